/*
 * Capsule handler that mostly returns fixed answers. It never replaces or dismisses, reports
 * priority 0 and message priority -1, and leaves every parameter map unchanged. Visibility and
 * enablement are delegated to CapsuleStyleHelper. The only side effects are two log events, one
 * when the capsule is shown and one when it is clicked, which differ only in their click_type
 * value.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleItemConfig;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;

import java.util.Map;

public final class LiveCapsuleCallbackImpl implements CapsuleHandler {
    @Override
    public final boolean canReplace(MessageContext messageContext, CapsuleMessage capsuleMessage) {
        return false;
    }

    @Override
    public final void appendMessageParams(CapsuleMessage capsuleMessage, Map<String, String> map) {
    }

    @Override
    public final void appendExtraParams(CapsuleMessagePresenter capsuleMessagePresenter, Map<String, String> map) {
    }

    @Override
    public final void appendTrackParams(CapsuleMessagePresenter capsuleMessagePresenter, Map<String, String> map) {
    }

    @Override
    public final void appendReportParams(CapsuleMessagePresenter capsuleMessagePresenter, Map<String, String> map) {
    }

    @Override
    public final boolean isDismissible(CapsuleMessagePresenter capsuleMessagePresenter) {
        return false;
    }

    @Override
    public final boolean isEnabled(CapsuleMessagePresenter capsuleMessagePresenter) {
        return CapsuleStyleHelper.isCapsuleEnabled();
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final void onCapsuleShown(CapsuleMessagePresenter capsuleMessagePresenter) {
        // Sends livesdk_board_capsule_show with common params, board_source 2 and click_type show.
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_board_capsule_show");
        createEvent.putCommonParams();
        createEvent.putValue(2, "board_source");
        createEvent.putValue("show", "click_type");
        createEvent.send();
    }

    @Override
    public final boolean onCapsuleClick(CapsuleMessagePresenter capsuleMessagePresenter) {
        // Same event name as onCapsuleShown. Only click_type changes, to click, so that field is
        // what tells the two actions apart.
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_board_capsule_show");
        createEvent.putCommonParams();
        createEvent.putValue(2, "board_source");
        createEvent.putValue("click", "click_type");
        createEvent.send();
        return false;
    }

    @Override
    public final boolean shouldShow(CapsuleMessagePresenter capsuleMessagePresenter) {
        // Per-presenter decision left to CapsuleStyleHelper, whereas isEnabled asks the helper
        // without the presenter.
        return CapsuleStyleHelper.shouldShowCapsule(capsuleMessagePresenter);
    }

    @Override
    public final int getPriorityFor(CapsuleMessage capsuleMessage) {
        // Returns -1 for every message, the same value getMessagePriority returns.
        return -1;
    }

    @Override
    public final LiveCapsuleStyleItemConfig getStyleConfig() {
        return CapsuleStyleHelper.getDefaultStyleConfig();
    }

    @Override
    public final void onEnter(CapsuleMessagePresenter capsuleMessagePresenter) {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final int getMessagePriority(CapsuleMessage capsuleMessage) {
        return -1;
    }
}
