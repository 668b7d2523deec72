/*
 * Protection rules for the follow-live bubble: it gates the bubble on the config's experiment
 * group, logs a protection check, and dismisses the bubble through the controller the tooltip
 * holds. All state comes from the FollowLiveBubbleTooltip passed in, which is also handed to
 * TooltipProtectionBase along with the context reference.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.livesetting.other.FollowLiveBubbleConfig;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

public final class FollowLiveBubbleProtection extends TooltipProtectionBase {
    public final FollowLiveBubbleTooltip tooltip;
    public FollowLiveBubbleProtection(FollowLiveBubbleTooltip followLiveBubbleTooltip, WeakReference<Context> contextRef) {
        super(followLiveBubbleTooltip, contextRef);
        this.tooltip = followLiveBubbleTooltip;
    }

    @Override
    public final void logCheck() {
        // Logs the check event with the payload that getEventData returns for "2002".
        EventTracker43.trackEventAll("tooltip_protection_check", getEventData("2002").data);
    }

    @Override
    public final void dismiss(Function0<Unit> onDismiss) {
        // The controller is held weakly; if the reference is null or already cleared, nothing is
        // dismissed and onDismiss is not called here either.
        WeakReference<BubbleController2> controllerRef = this.tooltip.controllerRef;
        // isFollowLive only picks the Boolean passed to dismissBubble; both branches pass an empty
        // string first.
        if (this.tooltip.isFollowLive) {
            BubbleController2 bubbleController = controllerRef != null ? controllerRef.get() : null;
            if (bubbleController != null) {
                bubbleController.dismissBubble("", true);
            }
        } else {
            BubbleController2 bubbleController = controllerRef != null ? controllerRef.get() : null;
            if (bubbleController != null) {
                bubbleController.dismissBubble("", false);
            }
        }
    }

    // Only experiment groups 2 and 3 are eligible
    @Override
    public final boolean isEligible() {
        // IntRange is inclusive at both ends, and a missing config or expGroup is ineligible, e.g.
        // group 3 passes while 1 or 4 fails.
        IntRange intRange = new IntRange(2, 3);
        FollowLiveBubbleConfig followLiveBubbleConfig = this.tooltip.config;
        Integer expGroup = followLiveBubbleConfig != null ? followLiveBubbleConfig.expGroup : null;
        return expGroup != null && intRange.contains(expGroup);
    }
}
