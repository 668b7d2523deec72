/*
 * BooleanLiveData of Boolean values whose constructor hands false to super.
 */
package app.ui;

public final class FalseBooleanSettingB extends BooleanLiveData<Boolean> {
    public FalseBooleanSettingB() {
        super(false);
    }
}
