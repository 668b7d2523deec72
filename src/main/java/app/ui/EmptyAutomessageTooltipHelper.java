/*
 * No-op implementation of the tooltip helper interface. The setter and the show and dismiss calls
 * do nothing, and both query methods return false.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.automessage.IAutomessageTooltipHelper;

import java.util.List;

public final class EmptyAutomessageTooltipHelper implements IAutomessageTooltipHelper {
    @Override
    public final void setConversationId(String conversationId) {
    }

    @Override
    public final void onMessagesUpdated(List<ChatMessage4> messageList) {
    }

    @Override
    public final boolean isTooltipShowing() {
        // Always false, which is consistent with showTooltip doing nothing.
        return false;
    }

    @Override
    public final void showTooltip() {
    }

    @Override
    public final boolean shouldShowTooltip() {
        // Always false, so callers checking here never go on to show a tooltip.
        return false;
    }

    @Override
    public final void dismissTooltip() {
    }
}
