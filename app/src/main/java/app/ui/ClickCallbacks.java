/*
 * Callback contract whose two methods the function-reference wrappers forward each invocation to.
 */
package app.ui;

public abstract interface ClickCallbacks
{
    public abstract void onAIEntranceClick();

    public abstract void onClick();
}
