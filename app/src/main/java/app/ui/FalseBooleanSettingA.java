/*
 * BooleanLiveData of Boolean values, constructed by passing false to super.
 */
package app.ui;

public final class FalseBooleanSettingA extends BooleanLiveData<Boolean> {
    public FalseBooleanSettingA() {
        super(false);
    }
}
