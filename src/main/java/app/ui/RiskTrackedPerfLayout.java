/*
 * Owns one FirstPaintTracker pointed at itself and forwards listeners to it. Attach registers the
 * pre-draw listener, and detach removes it and resets the detection state. The risk id is always
 * null, and alpha, visibility and animate are reported the same way as in RiskTrackedFrameView.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewPropertyAnimator;

import java.util.Map;

/**
 * 带风险事件跟踪 + 首帧渲染检测的布局。
 * <p>
 * 继承自 {@link GestureInterceptLinearLayout}，整合了以下能力：
 * <ul>
 *   <li>属性操作风险事件上报（alpha / visibility / animate）—— 同 RiskTrackedFrameView</li>
 *   <li>首帧渲染检测 —— 通过 ViewTreeObserver.OnPreDrawListener 监听，
 *       当子 View 首次有内容并可见时触发回调
 *       （由 {@link FirstPaintTracker} 驱动）</li>
 * </ul>
 * </p>
 *
 * @see RiskTrackedFrameView
 * @see GestureInterceptLinearLayout
 */
public final class RiskTrackedPerfLayout extends GestureInterceptLinearLayout implements RiskIdProvider, PerfListenerHost {

    public final FirstPaintTracker paintTracker = new FirstPaintTracker();

    // ---- RiskIdProvider ----

    @Override
    public String getRiskId() {
        return getCustomRiskId();
    }

    @Override
    public String getCustomRiskId() {
        return null;
    }

    public void setCustomRiskId(String id) {
        // no-op
    }

    // ---- PerfListenerHost ----

    @Override
    public void setOnPerfListener(FirstPaintListener listener) {
        paintTracker.setOnPerfListener(listener);
    }

    // ---- Lifecycle ----

    @Override
    public final void onAttachedToWindow() {
        // register runs before super.onAttachedToWindow here, the reverse of the order in
        // RiskTrackedInteractLayout and RiskTrackedPerfView.
        paintTracker.register();
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        // unregister likewise runs before super.onDetachedFromWindow.
        paintTracker.unregister();
        super.onDetachedFromWindow();
    }

    @Override
    public void setAlpha(float alpha) {
        // A disabled alpha is applied without a report.
        if (RiskIdHelper.isTrackingDisabled(ViewEventType.V_ALPHA, alpha)) {
            super.setAlpha(alpha);
            return;
        }
        Map map = RiskEventTracker.trackedEvents;
        RiskEventTracker.reportStart(ViewEventType.V_ALPHA, this, alpha);
        super.setAlpha(alpha);
        RiskEventTracker.reportEnd(ViewEventType.V_ALPHA, this, alpha);
    }

    @Override
    public void setVisibility(int visibility) {
        Map map = RiskEventTracker.trackedEvents;
        // Visibility changes are always reported, with no disable check.
        RiskEventTracker.reportStart(ViewEventType.V_VISIBLITY, this, visibility);
        super.setVisibility(visibility);
        RiskEventTracker.reportEnd(ViewEventType.V_VISIBLITY, this, visibility);
    }

    @Override
    public final ViewPropertyAnimator animate() {
        Map map = RiskEventTracker.trackedEvents;
        RiskEventTracker.reportStart(ViewEventType.V_ANIMATE, this, "");
        // Only creating the animator is bracketed, with an empty value.
        ViewPropertyAnimator animator = super.animate();
        RiskEventTracker.reportEnd(ViewEventType.V_ANIMATE, this, "");
        return animator;
    }

    public RiskTrackedPerfLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The container is set only when the flag is on at construction; a null container keeps
        // register and unregister away from the observer.
        if (FeedFlags2.isEnabled()) {
            this.paintTracker.container = this;
        }
    }
}
