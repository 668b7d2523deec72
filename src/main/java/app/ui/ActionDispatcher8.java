/*
 * Forwards toolbar item events to whatever handler the shared AtomicReference holds at the moment
 * each event arrives. Because the reference is read on every call, the target can be swapped or
 * cleared after construction. While it is null, events are dropped silently. Interception is never
 * claimed.
 */
package app.ui;

import app.event.ToolbarItemConfig;

import java.util.concurrent.atomic.AtomicReference;

public final class ActionDispatcher8 implements ItemEventListener2 {

    public final AtomicReference<ToolbarAction2> targetRef;

    public ActionDispatcher8(AtomicReference<ToolbarAction2> targetRef) {
        this.targetRef = targetRef;
    }

    @Override
    public void onEnter(ToolbarViews itemView, boolean selected, ToolbarItemConfig config) {
        // The selected flag is not passed on, so onEnter receives only the view and config.
        ActionHandler12<ToolbarItemConfig> target8 = targetRef.get();
        if (target8 != null) {
            target8.onEnter(itemView, config);
        }
    }

    @Override
    public void onToggle(ToolbarViews itemView, boolean selected, ToolbarItemConfig config) {
        // A toggle to selected calls onSelect and a toggle off calls onLeave, each with the same
        // view and config.
        if (selected) {
            ActionHandler12<ToolbarItemConfig> target8 = targetRef.get();
            if (target8 != null) {
                target8.onSelect(itemView, config);
            }
        } else {
            ActionHandler12<ToolbarItemConfig> target8 = targetRef.get();
            if (target8 != null) {
                target8.onLeave(itemView, config);
            }
        }
    }

    @Override
    public boolean onIntercept(ToolbarViews itemView, ToolbarItemConfig config) {
        // Always returns false, whatever the view or config.
        return false;
    }
}
