/*
 * FrameLayout subclass that logs each child add and removal and then delegates to the superclass.
 * Adds are logged at debug level with the child, index and params. Each removal override logs at
 * error level with a fresh RuntimeException, so the log records the stack of whoever removed the
 * view.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class LinkMicSdkFrameLayout extends FixedSizeFrameLayout {
    public LinkMicSdkFrameLayout(Context context) {
        super(context, null, 6, 0);
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams layoutParams) {
        String str = "LinkMicSdkFrameLayout";
        // layoutParams may be null; the log then shows null in place of the formatted params.
        Logger26.d(str, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("addView, child: ").append(LiveUtilsKt.describeView(child)).append(", index:").append(index).append(", params: ").append(layoutParams != null ? LinkMicLayoutConverters.toLayoutParamsString(layoutParams) : null)));
        super.addView(child, index, layoutParams);
    }

    @Override
    public final void removeViews(int start, int count) {
        Logger26.e("LinkMicSdkFrameLayout", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("removeViews, start: ").append(start).append(", count:").append(count)), new RuntimeException());
        // The log entry is written before delegating, so it appears even if the superclass removal
        // throws.
        super.removeViews(start, count);
    }

    @Override
    public final void removeView(View view) {
        Logger26.e("LinkMicSdkFrameLayout", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("removeView, child: ").append(LiveUtilsKt.describeView(view))), new RuntimeException());
        super.removeView(view);
    }

    @Override
    public final void removeViewAt(int index) {
        // The child is fetched before removal so the log can still describe it; an out-of-range
        // index gives a null child here.
        View it = getChildAt(index);
        Logger26.e("LinkMicSdkFrameLayout", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("removeView, child: ").append(LiveUtilsKt.describeView(it)).append(", index:").append(index)), new RuntimeException());
        super.removeViewAt(index);
    }

    @Override
    public final void removeAllViews() {
        Logger26.e("LinkMicSdkFrameLayout", "removeAllViews", new RuntimeException());
        super.removeAllViews();
    }
}
