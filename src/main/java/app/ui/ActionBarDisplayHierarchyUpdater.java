/*
 * One-argument function that captures four hide flags. Each call stores a new
 * ActionBarDisplayHierarchyData built from those flags into the ValueBinding it receives.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionBarDisplayHierarchyUpdater extends LambdaBase implements Function1 {

    public final boolean hideWithPanelDisplay;
    public final boolean hideWithLongPress;
    public final boolean hideWithChatNotice;
    public final boolean hideWithReplyContent;

    public ActionBarDisplayHierarchyUpdater(boolean hideWithPanelDisplay, boolean hideWithLongPress, boolean hideWithChatNotice, boolean hideWithReplyContent) {
        super(1);
        this.hideWithPanelDisplay = hideWithPanelDisplay;
        this.hideWithLongPress = hideWithLongPress;
        this.hideWithChatNotice = hideWithChatNotice;
        this.hideWithReplyContent = hideWithReplyContent;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a ValueBinding. Its value is overwritten on every call with a fresh
        // object, and repeated calls yield objects that compare equal.
        ValueBinding binding = (ValueBinding) obj;
        binding.value = new ActionBarDisplayHierarchyData(this.hideWithPanelDisplay, this.hideWithLongPress, this.hideWithChatNotice, this.hideWithReplyContent);
        // Returns Unit because the only effect is the write to the binding.
        return Unit.INSTANCE;
    }
}
