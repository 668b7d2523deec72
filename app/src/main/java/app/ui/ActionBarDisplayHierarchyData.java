/*
 * Immutable value of four boolean hide flags, with equality, hashing and a readable string form
 * all based on those flags. ActionBarDisplayHierarchyUpdater builds one from its own captured
 * flags and stores it in a ValueBinding.
 */
package app.ui;

public final class ActionBarDisplayHierarchyData implements MarkerInterfaceA {

    public final boolean hideWithPanelDisplay;
    public final boolean hideWithLongPress;
    public final boolean hideWithChatNotice;
    public final boolean hideWithReplyContent;

    public ActionBarDisplayHierarchyData(boolean hideWithPanelDisplay, boolean hideWithLongPress, boolean hideWithChatNotice, boolean hideWithReplyContent) {
        this.hideWithPanelDisplay = hideWithPanelDisplay;
        this.hideWithLongPress = hideWithLongPress;
        this.hideWithChatNotice = hideWithChatNotice;
        this.hideWithReplyContent = hideWithReplyContent;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuit; an object is always equal to itself without comparing fields.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and because the class is final, no subclass can make
        // equality asymmetric.
        if (!(obj instanceof ActionBarDisplayHierarchyData)) {
            return false;
        }
        ActionBarDisplayHierarchyData data = (ActionBarDisplayHierarchyData) obj;
        if (this.hideWithPanelDisplay != data.hideWithPanelDisplay) {
            return false;
        }
        if (this.hideWithLongPress != data.hideWithLongPress) {
            return false;
        }
        if (this.hideWithChatNotice != data.hideWithChatNotice) {
            return false;
        }
        // Equal only when all four flags match pairwise.
        return this.hideWithReplyContent == data.hideWithReplyContent;
    }

    @Override
    public final int hashCode() {
        // Each flag is hashed by ViewUtils5.hashBoolean and folded in field order with multiplier
        // 31, so objects that equals accepts always hash alike and field order affects the result.
        return (((((ViewUtils5.hashBoolean(this.hideWithPanelDisplay) * 31) + ViewUtils5.hashBoolean(this.hideWithLongPress)) * 31) + ViewUtils5.hashBoolean(this.hideWithChatNotice)) * 31) + ViewUtils5.hashBoolean(this.hideWithReplyContent);
    }

    @Override
    public final String toString() {
        // Example output: ActionBarDisplayHierarchyData(hideWithPanelDisplay=true,
        // hideWithLongPress=false, hideWithChatNotice=false, hideWithReplyContent=true).
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("ActionBarDisplayHierarchyData(hideWithPanelDisplay=");
        builder.append(this.hideWithPanelDisplay);
        builder.append(", hideWithLongPress=");
        builder.append(this.hideWithLongPress);
        builder.append(", hideWithChatNotice=");
        builder.append(this.hideWithChatNotice);
        builder.append(", hideWithReplyContent=");
        builder.append(this.hideWithReplyContent);
        builder.append(')');
        return StringBuilderUtils.finish(builder);
    }
}
