/*
 * Layout strategy whose hooks act only while isAudienceLayout is false. applyLayoutParams either
 * pins the params to a fixed gravity or, when the top margin is negative, sets audienceLayout.
 * resetLayoutParams clears the stored gravity on a negative top margin and recomputes
 * audienceLayout from the left margin. The override getters then hide sizeOverride and
 * gravityOverride while floatMode or audienceLayout is set. applyLayout does nothing and
 * getFitGravity returns null, so fitVideo never changes gravity for this strategy.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicRtcRatioOptimize;

import kotlin.Pair;

public final class AudienceLayoutStrategy extends LiveLayoutStrategy {

    @Override
    public final boolean isAudienceLayout() {
        int i;
        if (LinkMicRtcRatioOptimize.isAudienceEnable()) {
            i = 1;
        } else {
            i = 0;
        }
        if (forceFullScreen) {
            i = 1;
        }
        if (layoutType != 2) {
            i = 1;
        }
        // True if forceFit or forceFullScreen is set, if isAudienceEnable reports true, or if
        // layoutType differs from its initial 2.
        return forceFit || i != 0;
    }

    @Override
    public final void resetLayoutParams(ViewGroup.LayoutParams layoutParams) {
        if (isAudienceLayout()) {
            return;
        }
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
            if (layoutParams2.topMargin < 0) {
                gravityOverride = null;
            }
            audienceLayout = layoutParams2.leftMargin < 0;
        }
    }

    /**
     * Distinct from isAudienceLayout(): it is set only by the two params hooks and read only by
     * the two override getters.
     */
    public boolean audienceLayout;

    @Override
    public final void applyLayoutParams(ViewGroup.LayoutParams layoutParams, ViewGroup viewGroup, int width, int height) {
        if (isAudienceLayout()) {
            return;
        }
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
            if (layoutParams2.topMargin < 0) {
                this.audienceLayout = true;
            } else {
                // The same value is stored in gravityOverride so that getGravityOverride later
                // reports the gravity just applied.
                layoutParams2.gravity = 48;
                gravityOverride = 48;
            }
        }
    }

    @Override
    public final void applyLayout(ViewGroup viewGroup, int width, int height) {
    }

    @Override
    public final Pair<Integer, Integer> getSizeOverride() {
        if (isAudienceLayout()) {
            return null;
        }
        if (floatMode || audienceLayout) {
            return null;
        }
        return sizeOverride;
    }

    @Override
    public final Integer getFitGravity() {
        return null;
    }

    @Override
    public final Integer getGravityOverride() {
        if (isAudienceLayout()) {
            return null;
        }
        if (floatMode || audienceLayout) {
            return null;
        }
        return gravityOverride;
    }
}
