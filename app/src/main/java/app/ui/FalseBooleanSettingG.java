/*
 * BooleanLiveData of Boolean values, built by handing false to super.
 */
package app.ui;

public final class FalseBooleanSettingG extends BooleanLiveData<Boolean> {
    public FalseBooleanSettingG() {
        super(false);
    }
}
