/*
 * BooleanLiveData of strings; its constructor supplies an empty string to super.
 */
package app.ui;

public final class EmptyStringSettingD extends BooleanLiveData<String> {
    public EmptyStringSettingD() {
        super("");
    }
}
