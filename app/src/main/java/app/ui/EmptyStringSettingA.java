/*
 * BooleanLiveData of strings whose constructor passes an empty string to its superclass.
 */
package app.ui;

public final class EmptyStringSettingA extends BooleanLiveData<String> {
    public EmptyStringSettingA() {
        super("");
    }
}
