/*
 * BooleanLiveData of Boolean; its constructor passes false to the superclass.
 */
package app.ui;

public final class FalseBooleanSettingF extends BooleanLiveData<Boolean> {
    public FalseBooleanSettingF() {
        super(false);
    }
}
