/*
 * Runs before each frame on the tracker's container and reports the first contentful paint. It
 * first checks the feature flag, a listener, that nothing has painted yet and a container. It then
 * scans the direct children in order, skipping ids already in paintedIds. The first child with
 * visible content is recorded, hasPainted is set, a log line is written and the listener gets the
 * wall-clock time once. The listener then removes itself from the observer and the registry, and
 * every path returns true, so no frame is cancelled.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * {@link ViewTreeObserver.OnPreDrawListener} 实现，
 * 每次绘制前遍历容器的子 View，
 * 检测是否有内容 View 首次变为可见。
 *
 * @see FirstPaintTracker
 */
public final class FirstPaintPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final FirstPaintTracker tracker;

    public FirstPaintPreDrawListener(FirstPaintTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public boolean onPreDraw() {
        if (!FeedFlags2.isEnabled()) {
            return true;
        }
        if (tracker.paintListener == null) {
            return true;
        }
        // 已经检测到 FCP，跳过后续检查
        if (tracker.hasPainted) {
            return true;
        }
        ViewGroup group = tracker.container;
        if (group == null) {
            return true;
        }
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            // Ids are added only together with setting hasPainted, so between resets the set holds
            // at most one id.
            int id = child.getId();
            // 只对第一次出现的内容 View 进行检测
            if (tracker.paintedIds.contains(id)) {
                continue;
            }
            if (FirstPaintTracker.hasVisibleContent(child)) {
                tracker.paintedIds.add(id);
                if (!tracker.hasPainted) {
                    long timestampMillis = System.currentTimeMillis();
                    tracker.hasPainted = true;
                    FirstPaintListener paintListener = tracker.paintListener;
                    if (paintListener != null) {
                        StringBuilder logBuilder = StringBuilderUtils.newBuilder()
                                .append("First Contentful Paint detected at: ")
                                .append(timestampMillis)
                                .append(" ns, ");
                        ViewGroup container = tracker.container;
                        logBuilder.append(container != null ? ViewResourceUtils.getResourceName(container) : null)
                                .append(' ');
                        View c = tracker.container;
                        logBuilder.append(c != null ? c.getVisibility() : null);
                        StringBuilderUtils.log(logBuilder);
                        paintListener.onFirstPaint(timestampMillis);
                    }
                }
                // Stops at the first painted child; later children are not examined.
                if (tracker.hasPainted) {
                    break;
                }
            }
        }
        // 上报完毕后主动注销，释放监听器
        if (tracker.hasPainted && FeedFlags2.isEnabled()) {
            View v = tracker.container;
            if (v != null) {
                ViewTreeObserver observer = v.getViewTreeObserver();
                if (observer != null) {
                    observer.removeOnPreDrawListener(tracker.preDrawListener);
                    ViewTreeObserverRegistry.unregisterObserver(observer, tracker.preDrawListener, ViewTreeObserver.OnPreDrawListener.class);
                }
            }
        }
        return true;
    }
}
