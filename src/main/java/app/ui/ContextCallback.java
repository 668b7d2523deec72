/*
 * Click handler that, on each click, passes its stored context to the owner's onContextAction
 * function; both are fixed at construction.
 */
package app.ui;

import android.content.Context;

public final class ContextCallback implements ClickHandler {
    public final PauseInteractionsBannerState owner;
    public final Context context;

    public ContextCallback(PauseInteractionsBannerState owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onClick() {
        owner.onContextAction.invoke(context);
    }
}
