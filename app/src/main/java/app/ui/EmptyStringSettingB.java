/*
 * BooleanLiveData of strings, constructed by handing an empty string to super.
 */
package app.ui;

public final class EmptyStringSettingB extends BooleanLiveData<String> {
    public EmptyStringSettingB() {
        super("");
    }
}
