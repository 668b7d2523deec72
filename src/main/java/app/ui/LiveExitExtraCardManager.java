/*
 * Exit-card manager built on ExtraCardManager that reports the current widget's card style and
 * whether a card is loaded. On showExitCard it either animates the card in or, for the two
 * inner-feed mock widgets, marks the host page to exit and swipe the feed instead. The mark goes
 * through HostPageUtil when FeatureToggle14 is enabled. Otherwise it is an
 * intent_exit_and_swipe_feed extra on the hosting activity's intent. After marking, a
 * RoomControlState(6) event goes to the EventBus10 instance.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.ILiveExitParentCardWidget;
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.ILiveNewStyleCardWidget;
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LiveExitInnerFeedCardMockWidget;
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LiveFYPExitInnerFeedCardMockWidget;
import com.bytedance.android.livesdk.setting.LiveInnerSurveyExitSwipe;
import com.bytedance.android.widget.WidgetManager;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;

/**
 * 直播间流卡片 UI 管理和控制
 *
 * @param context 上下文
 * @param container 卡片展示容器 ViewGroup
 */
public final class LiveExitExtraCardManager extends ExtraCardManager {

    public LiveExitExtraCardManager(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Returns the style from the widget's cardConfig only when the current widget is an
     * ILiveExitParentCardWidget; a null or different widget gives 0.
     */
    public final int getCardStyle() {
        ILiveNewStyleCardWidget cardWidget = currentWidget;
        if (cardWidget instanceof ILiveExitParentCardWidget) {
            ILiveExitParentCardWidget parentCard = (ILiveExitParentCardWidget) cardWidget;
            ILiveExitParentCardWidget exitWidget = null;
            if (parentCard != null) {
                exitWidget = parentCard;
                return exitWidget.cardConfig.style;
            }
            return 0;
        }
        return 0;
    }

    public final boolean hasCard() {
        return currentWidget != null;
    }

    @Override
    public final void loadWidget(ILiveNewStyleCardWidget widget, RecyclableWidgetManager widgetManager) {
        super.loadWidget(widget, widgetManager);
        Logger26.logDebug("LiveExitExtraCardManager", "cardContainer translationY:" + getContainerHeight());
    }

    public final void showExitCard() {
        // Set before the loaded check, so a show request is recorded even when the widget isn't
        // registered and nothing is shown.
        cardRequested = true;
        Logger26.logDebug("LiveExitExtraCardManager", "showCard");
        WidgetManager manager = widgetManager;
        // Acts only when the widget manager has registered the current widget; otherwise the
        // method just logs.
        if (manager != null && manager.widgets != null && manager.widgets.contains(currentWidget)) {
            if (currentWidget instanceof LiveExitInnerFeedCardMockWidget) {
                // With the toggle on, the method marks the host page and returns without showing
                // the card. A FeedSwipeToNextEvent follows only when the survey exit-swipe setting
                // is enabled.
                if (FeatureToggle14.isEnabled()) {
                    HostPageUtil.markExitAndSwipeFeed(container);
                    EventBus10.getInstance().post(new RoomControlState(6));
                    if (LiveInnerSurveyExitSwipe.INSTANCE.enable()) {
                        EventBus3.post(new FeedSwipeToNextEvent(0));
                    }
                    return;
                }
                // With the toggle off, the flag goes on the activity's intent. If no activity or
                // intent is found, control falls through to the checks below.
                Intent intent = null;
                Context context = container.getContext();
                Activity activity = context != null ? TuxDialogHelper.findActivity(context) : null;
                if (activity != null) {
                    intent = activity.getIntent();
                }
                if (intent != null) {
                    intent.putExtra("intent_exit_and_swipe_feed", true);
                    EventBus10.getInstance().post(new RoomControlState(6));
                    if (LiveInnerSurveyExitSwipe.INSTANCE.enable()) {
                        EventBus3.post(new FeedSwipeToNextEvent(0));
                    }
                    return;
                }
            }
            // Unlike the inner-feed branch, RoomControlState(6) is posted and the method returns
            // even when no intent could be marked, and no swipe event is sent.
            if (currentWidget instanceof LiveFYPExitInnerFeedCardMockWidget) {
                if (FeatureToggle14.isEnabled()) {
                    HostPageUtil.markExitAndSwipeFeed(container);
                } else {
                    Intent intent2 = null;
                    Context context2 = container.getContext();
                    Activity activity2 = context2 != null ? TuxDialogHelper.findActivity(context2) : null;
                    if (activity2 != null) {
                        intent2 = activity2.getIntent();
                    }
                    if (intent2 != null) {
                        intent2.putExtra("intent_exit_and_swipe_feed", true);
                    }
                }
                EventBus10.getInstance().post(new RoomControlState(6));
                return;
            }
            // Any other loaded widget is animated in normally.
            showCardAnimated();
            return;
        }
        Logger26.logDebug("LiveExitExtraCardManager", "cardWidget didn't loaded");
    }
}
