/*
 * Capsule handler whose lifecycle callbacks (attach, refresh, update, hide, detach, clear, reset,
 * event) all do nothing. Its only live decisions are style, stickiness, visibility and a per-user
 * display cap. Style, stickiness and the show check go to CapsuleStyleHelper. Rank and sort order
 * are fixed at -1 and priority at 0, the handler is always enabled, and it is never replaceable or
 * dismissed by itself. shouldSkip reads and bumps a persisted counter, so each call that does not
 * skip counts as one display.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.level.FansClubCustomizedBenefitCapsuleConfig;
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleItemConfig;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;

import java.util.Map;

public final class CapsuleStrategy implements CapsuleHandler {
    @Override
    public final void onCapsuleEvent(CapsuleMessage capsuleMessage, Map<String, String> map) {
    }

    @Override
    public final int getRank(CapsuleMessage capsuleMessage) {
        return -1;
    }

    @Override
    public final LiveCapsuleStyleItemConfig getStyleConfig() {
        return CapsuleStyleHelper.getStyle();
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final void onAttach(CapsuleMessagePresenter capsuleMessagePresenter, Map<String, String> map) {
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void onDetach(CapsuleMessagePresenter capsuleMessagePresenter) {
    }

    @Override
    public final void onHide(CapsuleMessagePresenter capsuleMessagePresenter) {
    }

    @Override
    public final void onRefresh(CapsuleMessagePresenter capsuleMessagePresenter, Map<String, String> map) {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onUpdate(CapsuleMessagePresenter capsuleMessagePresenter, Map<String, String> map) {
    }

    @Override
    public final boolean isSticky(CapsuleMessagePresenter capsuleMessagePresenter) {
        return CapsuleStyleHelper.isDisplayEnabled();
    }

    @Override
    public final int getSortOrder(CapsuleMessage capsuleMessage) {
        return -1;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isReplaceable(CapsuleMessagePresenter capsuleMessagePresenter) {
        return false;
    }

    @Override
    public final boolean shouldDismiss(CapsuleMessagePresenter capsuleMessagePresenter) {
        return false;
    }

    @Override
    public final boolean shouldShow(CapsuleMessagePresenter capsuleMessagePresenter) {
        return CapsuleStyleHelper.shouldShowFor(capsuleMessagePresenter);
    }

    @Override
    public final boolean shouldSkip(MessageContext3 messageContext3, CapsuleMessage capsuleMessage) {
        // The counter lives in a shared preference, so the cap holds across calls and instances. A
        // stored null counts as zero.
        Preference<Integer> preference = SettingsHolder9.capsuleShownCount;
        int intValue = 0;
        Integer num = preference.get();
        if (num != null) {
            intValue = num.intValue();
        }
        // Skip once the capsule has been shown the configured number of times
        if (intValue >= FansClubCustomizedBenefitCapsuleConfig.INSTANCE.getValue()) {
            return true;
        }
        // Incrementing only on the non-skip path makes the count stop at the limit. With a limit
        // of 3, the first three calls see 0, 1 and 2 and pass; the fourth sees 3 and skips without
        // writing. A limit of 0 skips from the first call. Calling this twice for one message
        // counts it twice.
        preference.set(Integer.valueOf(intValue + 1));
        return false;
    }
}
