/*
 * BooleanLiveData of Boolean, built by passing false to its superclass.
 */
package app.ui;

public final class FalseBooleanSettingC extends BooleanLiveData<Boolean> {
    public FalseBooleanSettingC() {
        super(false);
    }
}
