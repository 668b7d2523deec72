/*
 * Inbox entry for the AI assistant: it supplies string keys, a title resource and an icon, is
 * enabled only in pro-creator mode once the assistant controller reports ready, and on click
 * resolves the host Activity and asks that controller to show the AI entry. isVisible returns
 * false whatever isEnabled returns.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class AiAssistantOption implements InboxEntryProvider {
    @Override
    public final String getSubtitle() {
        return "ai_assistant_option";
    }

    @Override
    public final int getTitleResId() {
        return R.string.so_;
    }

    @Override
    public final Integer getBadgeCount() {
        // Returns the raw icon resource id, boxed as an Integer.
        return Integer.valueOf(R.raw.icon_bubble_ai_ltr);
    }

    @Override
    public final StreakReminderListener createListener(String enterFrom) {
        // Listener creation is handed to FrequencyControlQuery with the entry source.
        return FrequencyControlQuery.create(enterFrom);
    }

    @Override
    public final String getTitle() {
        return "click_ai_assistant";
    }

    @Override
    public final boolean isEnabled() {
        // Mode is checked first, so the controller is only consulted in pro-creator mode.
        return InboxModeManager.INSTANCE.isProCreatorMode() && AiServiceLocator.getService().getAssistantController().isAiAssistantReady();
    }

    @Override
    public final boolean isVisible() {
        return false;
    }

    @Override
    public final void onActionClick(Context context) {
        Activity activity = ActivityResolver2.findActivity(context);
        // When no Activity can be found from the context, the click does nothing.
        if (activity == null) {
            return;
        }
        AiServiceLocator.getService().getAssistantController().showAiEntry(activity, false);
    }

    @Override
    public final void onShow() {
    }
}
