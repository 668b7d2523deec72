/*
 * Holds the display state of an action: its text, ButtonStyle6 style and enabled and visible
 * flags. Defaults are empty text, PRIMARY, enabled and visible, and setAction wraps a Kotlin
 * callback in ActionRunnable2.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EventState extends NavAction {

    public String text = "";

    public ButtonStyle6 buttonStyle = ButtonStyle6.PRIMARY;

    public boolean enabled = true;

    public boolean visible = true;

    public final void setAction(Function0 function0) {
        this.action = new ActionRunnable2(function0);
    }
}
