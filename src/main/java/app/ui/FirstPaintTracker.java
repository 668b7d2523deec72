/*
 * Holds the shared state for first-paint detection of one host view: the container, the listener,
 * a painted flag and the ids seen, plus the single pre-draw listener that reads and updates them.
 * Hosts set container in their constructor, pass a listener through setOnPerfListener, call
 * register on attach and call unregister on detach. register does nothing until both container and
 * listener are set, and every entry point returns early when FeedFlags2 is off.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 首帧检测基础设施，通过 {@link ViewTreeObserver.OnPreDrawListener}
 * 监听容器内内容 View 首次可见并触发 {@link FirstPaintListener} 回调。
 *
 * @see RiskTrackedPerfView
 * @see RiskTrackedInteractLayout
 */
public final class FirstPaintTracker implements PerfListenerHost {

    /**
     * When this is null, register and unregister skip the observer.
     */
    public ViewGroup container;
    public FirstPaintListener paintListener;
    public boolean hasPainted = false;
    public final Set<Integer> paintedIds = new LinkedHashSet<>();
    /**
     * There is one instance per tracker, so the listener that is removed is the same object that
     * was added.
     */
    public final FirstPaintPreDrawListener preDrawListener = new FirstPaintPreDrawListener(this);

    @Override
    public final void setOnPerfListener(FirstPaintListener listener) {
        if (!FeedFlags2.isEnabled()) {
            return;
        }
        // The listener is stored only while the flag is on, and a later call replaces the earlier
        // one.
        paintListener = listener;
    }

    /**
     * 注册 {@link FirstPaintPreDrawListener} 到容器的 ViewTreeObserver。
     * <p>
     * 需要同时满足：
     * <ul>
     *   <li>{@link FeedFlags2} 开关开启</li>
     *   <li>已设置监听器且尚未检测到首帧</li>
     * </ul>
     * </p>
     */
    public final void register() {
        if (!FeedFlags2.isEnabled()) {
            return;
        }
        // hasPainted blocks re-adding after a paint. Because unregister clears it, each attach
        // after a detach reports a fresh first paint.
        if (FeedFlags2.isEnabled() && paintListener != null && !hasPainted) {
            View view = container;
            if (view != null) {
                ViewTreeObserver observer = view.getViewTreeObserver();
                if (observer != null) {
                    observer.addOnPreDrawListener(preDrawListener);
                    // The registry is updated alongside the observer, and both unregister and the
                    // pre-draw listener remove the listener from both.
                    ViewTreeObserverRegistry.registerObserver(observer, preDrawListener, ViewTreeObserver.OnPreDrawListener.class);
                }
            }
        }
    }

    /**
     * 注销 {@link FirstPaintPreDrawListener}。
     * <p>
     * 并重置内部状态（hasPainted = false, paintedIds cleared）。
     * </p>
     */
    public final void unregister() {
        if (!FeedFlags2.isEnabled()) {
            return;
        }
        if (FeedFlags2.isEnabled()) {
            View view = container;
            if (view != null) {
                ViewTreeObserver observer = view.getViewTreeObserver();
                if (observer != null) {
                    observer.removeOnPreDrawListener(preDrawListener);
                    ViewTreeObserverRegistry.unregisterObserver(observer, preDrawListener, ViewTreeObserver.OnPreDrawListener.class);
                }
            }
        }
        // 重置检测状态
        if (FeedFlags2.isEnabled()) {
            hasPainted = false;
            paintedIds.clear();
        }
    }

    /**
     * 判断 View 是否有可见内容。
     * <p>
     * 需可见且宽高大于 0，并有文本、drawable 或有内容的子 View。
     * </p>
     *
     * @param view 待检测的 View
     * @return true 如果 View 已渲染可见内容
     */
    public static boolean hasVisibleContent(View view) {
        // 0 is View.VISIBLE, so INVISIBLE and GONE views count as empty, as do views that have no
        // size yet.
        if (view.getVisibility() != 0) {
            return false;
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // 有文本或者有 compound drawable → 视为有内容
            if (tv.getText().length() > 0) {
                return true;
            }
            Drawable[] drawables = tv.getCompoundDrawablesRelative();
            for (Drawable drawable : drawables) {
                if (drawable != null) {
                    return true;
                }
            }
            return false;
        } else if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        } else if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            int childCount = vg.getChildCount();
            // The check is recursive: a group has content when any descendant does, so a
            // FrameLayout holding only an empty TextView gives false.
            for (int i = 0; i < childCount; i++) {
                if (FirstPaintTracker.hasVisibleContent(vg.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        // Any other visible, sized view counts as content.
        return true;
    }
}
