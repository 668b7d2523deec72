/*
 * BooleanLiveData of Boolean values, constructed with false as its argument.
 */
package app.ui;

public final class FalseBooleanSettingE extends BooleanLiveData<Boolean> {
    public FalseBooleanSettingE() {
        super(false);
    }
}
