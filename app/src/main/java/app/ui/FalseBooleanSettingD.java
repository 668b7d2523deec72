/*
 * BooleanLiveData of Boolean values; the constructor supplies false to super.
 */
package app.ui;

public final class FalseBooleanSettingD extends BooleanLiveData<Boolean> {
    public FalseBooleanSettingD() {
        super(false);
    }
}
