/*
 * Property reference over a FocusOwnerState's activeFocusTargetNode. The get method reads the
 * field directly from the receiver, while set goes through setActiveFocusTargetNode after casting
 * the value to FocusTargetNode.
 */
package app.ui;

import androidx.compose.ui.focus.FocusTargetNode;

public final class ActiveFocusTargetNodeProperty extends PropertyReference4 {
    public ActiveFocusTargetNodeProperty(Object obj) {
        super(obj, FocusOwnerState.class, "activeFocusTargetNode", "getActiveFocusTargetNode()Landroidx/compose/ui/focus/FocusTargetNode;", 0);
    }

    @Override
    public final Object get() {
        return ((FocusOwnerState) this.receiver).activeFocusTargetNode;
    }

    @Override
    public final void set(Object obj) {
        ((FocusOwnerState) this.receiver).setActiveFocusTargetNode((FocusTargetNode) obj);
    }
}
