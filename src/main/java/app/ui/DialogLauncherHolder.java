/*
 * Global mutable slot for the dialog launcher; it stays null until some code assigns it.
 */
package app.ui;

public final class DialogLauncherHolder {
    public static DialogLauncher2 launcher;
}
