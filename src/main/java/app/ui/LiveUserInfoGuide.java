/*
 * Notify item for a follow guide shown on the room's user info widget. The guide message supplies
 * the id and scene key. The widget supplies display info and component type. A separate anchor
 * view supplies focus and root view. Entry time is fixed at construction. The item is not pinned
 * and uses the same "follow" business name as the bottom card.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.model.message.GuideMessage;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;
import com.bytedance.android.livesdkapi.message.CommonMessageData;

import java.util.Map;

public final class LiveUserInfoGuide implements NotifyItem {
    public final View anchorView;
    public final long createTime;
    public final NotifyDisplayInfo displayInfo;
    public final GuideMessage message;

    @Override
    public final boolean isFocusLocked() {
        return true;
    }

    @Override
    public final boolean isOnScreen() {
        return true;
    }

    @Override
    public final long getEnterTime() {
        return this.createTime;
    }

    @Override
    public final String getId() {
        return String.valueOf(this.message.getMessageId());
    }

    @Override
    public final String getGuideTag() {
        return null;
    }

    @Override
    public final NotifyDisplayInfo getDisplayInfo() {
        return this.displayInfo;
    }

    @Override
    public final boolean isPinned() {
        return false;
    }

    @Override
    public final boolean isAllowedToShow() {
        return true;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final PcsToggle getFocusState() {
        View view = this.anchorView;
        // A null anchor reports no window focus.
        return new PcsToggle(view != null ? view.hasWindowFocus() : false);
    }

    @Override
    public final Boolean isInView() {
        return null;
    }

    @Override
    public final ConsumeType getConsumeType() {
        return EffectRouteHelper.routeFor(this);
    }

    @Override
    public final View getRootView() {
        View view = this.anchorView;
        if (view != null) {
            return view.getRootView();
        }
        return null;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final int getComponentType() {
        // Delegates to the widget, whereas FeatureGuideItem reports a fixed type.
        return getDisplayInfo().getComponentType();
    }

    @Override
    public final void dismiss() {
    }

    @Override
    public final String getSceneKey() {
        return String.valueOf(this.message.getMessageId());
    }

    @Override
    public final String getBusinessName() {
        return "follow";
    }

    @Override
    public final Map<String, String> getExtras() {
        return null;
    }

    public LiveUserInfoGuide(GuideMessage guideMessage, LiveRoomUserInfoWidget liveRoomUserInfoWidget, View view) {
        this.message = guideMessage;
        // The widget is kept only as display info; the anchor view is stored separately.
        this.displayInfo = liveRoomUserInfoWidget;
        this.anchorView = view;
        CommonMessageData baseMessage = guideMessage.baseMessage;
        // Uses the base message's creation time, or the current time when the message has none.
        this.createTime = baseMessage != null ? baseMessage.createTime : TimeUtils.currentTimeMillis();
    }
}
