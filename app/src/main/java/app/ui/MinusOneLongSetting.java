/*
 * BooleanLiveData of Long values, constructed by passing -1L to its superclass.
 */
package app.ui;

public final class MinusOneLongSetting extends BooleanLiveData<Long> {
    public MinusOneLongSetting() {
        super(-1L);
    }
}
