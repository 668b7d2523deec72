/*
 * Turns bubble tip events into analytics events. For show, tab click and tab leave events, it
 * first checks that the scene is one of FeedBubbleManager's tooltip key values. It then builds a
 * named event through LiveEventFactory, fills it from the BubbleTip2's public fields and sends it.
 * Lifecycle and dismiss events do nothing.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import org.json.JSONObject;

public final class BubbleEventReporter implements BubbleTrackListener {
    @Override
    public final void onLifecycleEvent(Lifecycle.Event event) {
    }

    @Override
    public final void onBubbleDismiss(BubbleTip2 tip, String scene) {
    }

    @Override
    public final void onBubbleTabClick(BubbleTip2 tip, String scene) {
        // Dereferences the singleton before the static map is read, so a null instance throws
        // here.
        FeedBubbleManager.instance.getClass();
        // Only a scene that appears as a value in tooltipKeys is reported; any other scene sends
        // nothing.
        if (FeedBubbleManager.tooltipKeys.values().contains(scene)) {
            EventLogBuilder event = LiveEventFactory.createEvent("livesdk_instruction_bubble_tab_click");
            event.putValue(tip.key, "tooltips_key");
            event.putValue(tip.authorId, "author_id");
            event.putValue(tip.groupId, "group_id");
            TabType15 tabType = tip.tabType;
            EnterFromHelper helper = EnterFromHelper.INSTANCE;
            helper.getClass();
            // The position name comes from the tip's fixed tabType, not from currentTabType.
            event.putValue(EnterFromHelper.getPositionName(tabType), "tooltips_position_name");
            // On a tab click, click_state is always sent as 0.
            event.putValue(0, "click_state");
            event.putValue(tip.clickType, "click_type");
            event.putValue(tip.clickDuration, "click_duration");
            // Sends "0" or "1" as worked out by getDisappearState from displayState and clickable.
            event.putValue(tip.getDisappearState(), "is_tooltips_disappear");
            event.send();
        }
    }

    @Override
    public final void onBubbleEvent(String scene, BubbleTip2 tip, JSONObject extraParams) {
        FeedBubbleManager.instance.getClass();
        if (FeedBubbleManager.tooltipKeys.values().contains(scene)) {
            EventLogBuilder event = LiveEventFactory.createEvent("livesdk_instruction_bubble_tab_leave");
            // The extra params are optional, and a null object adds nothing to the event.
            if (extraParams != null) {
                event.putOrgJsonObject(extraParams);
            }
            // The leave event carries only the extra params, the position name and the key, with
            // no author or group id.
            TabType15 tabType = tip.tabType;
            EnterFromHelper helper = EnterFromHelper.INSTANCE;
            helper.getClass();
            event.putValue(EnterFromHelper.getPositionName(tabType), "tooltips_position_name");
            event.putValue(tip.key, "tooltips_key");
            event.send();
        }
    }

    @Override
    public final void onBubbleShow(BubbleTip2 tip, String scene) {
        FeedBubbleManager.instance.getClass();
        if (FeedBubbleManager.tooltipKeys.values().contains(scene)) {
            EventLogBuilder event = LiveEventFactory.createEvent("livesdk_instruction_bubble_show");
            event.putValue(tip.key, "tooltips_key");
            event.putValue(0, "click_state");
            event.putValue(tip.authorId, "author_id");
            event.putValue(tip.groupId, "group_id");
            TabType15 tabType = tip.tabType;
            EnterFromHelper helper = EnterFromHelper.INSTANCE;
            helper.getClass();
            event.putValue(EnterFromHelper.getPositionName(tabType), "tooltips_position_name");
            // Sends the duration given at construction unless a caller has since reassigned the
            // public field.
            event.putValue(tip.estimatedShowDuration, "estimated_show_duration");
            event.send();
        }
    }
}
