/*
 * BooleanLiveData of String values, built by passing an empty string upward.
 */
package app.ui;

public final class EmptyStringSettingC extends BooleanLiveData<String> {
    public EmptyStringSettingC() {
        super("");
    }
}
