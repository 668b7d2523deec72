/*
 * Notify item for the follow-guide bottom card, built from a guide message and the widget that
 * shows it. It feeds the resume logic in DurationControl. Total active time is the message
 * duration captured at construction, and elapsed time is read live from the widget. The maximum
 * duration is the message duration, raised to at least five seconds. The widget also serves as
 * display info and provides focus and root view.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.widget.followguide.FollowGuideBottomCardWidget;
import com.bytedance.android.livesdk.model.message.GuideMessage;
import com.bytedance.android.livesdkapi.message.CommonMessageData;

public final class FollowGuideBottomCard extends DurationControl {
    public final long createTime;
    public final long duration;
    public final GuideMessage message;
    public final FollowGuideBottomCardWidget widget;

    // The message duration, but never less than 5 seconds.
    @Override
    public final long getMaxDuration() {
        FollowGuideBottomCardWidget followGuideBottomCardWidget = this.widget;
        GuideMessage message = this.message;
        // getClass() only forces a null check on the widget; its result is not used.
        followGuideBottomCardWidget.getClass();
        long maxDuration = message.duration;
        // Example: a 3000 ms message yields 5000, and an 8000 ms message yields 8000.
        if (maxDuration < 5000) {
            maxDuration = 5000;
        }
        return maxDuration;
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
    public final boolean isPinned() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final NotifyDisplayInfo getDisplayInfo() {
        return this.widget;
    }

    @Override
    public final PcsToggle getFocusState() {
        View view = this.widget.getView();
        // A widget without a view reports no window focus.
        return new PcsToggle(view != null ? view.hasWindowFocus() : false);
    }

    @Override
    public final View getRootView() {
        View view = this.widget.getView();
        if (view != null) {
            return view.getRootView();
        }
        return null;
    }

    @Override
    public final long getElapsedMs() {
        return this.widget.elapsedDurationMs;
    }

    @Override
    public final long getTotalActiveMs() {
        return this.duration;
    }

    @Override
    public final String getBusinessName() {
        return "follow";
    }

    @Override
    public final String getSceneKey() {
        return String.valueOf(this.message.getMessageId());
    }

    public FollowGuideBottomCard(FollowGuideBottomCardWidget followGuideBottomCardWidget, GuideMessage guideMessage) {
        this.widget = followGuideBottomCardWidget;
        this.message = guideMessage;
        CommonMessageData baseMessage = guideMessage.baseMessage;
        // Falls back to the current time when there is no base message, so the entry time is fixed
        // once at construction.
        this.createTime = baseMessage != null ? baseMessage.createTime : TimeUtils.currentTimeMillis();
        // Copied once, so getTotalActiveMs does not follow later changes to message.duration;
        // getMaxDuration reads the message on each call.
        this.duration = guideMessage.duration;
    }
}
