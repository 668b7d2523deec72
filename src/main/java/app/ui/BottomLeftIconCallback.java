/*
 * Reacts to a finished batch image load by pairing each bitmap with the spec at the same index,
 * wrapping both as guide icon items, and handing a cancelable guide bubble to GuideBubbleManager
 * as the bottom-left icon click guide. The widget supplies the anchor container view and the data
 * channel; title, delay and both callbacks come from the constructor. A failed load does nothing.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bytedance.android.live.slot.BottomLeftSlotWidget;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量加载完成后：
 * - 生成图标条目
 * - 设置生命周期与结果回调
 * - 显示左下角图标点击引导
 */
public final class BottomLeftIconCallback implements MultiIconLoadListener {
    public final BottomLeftSlotWidget widget;
    public final RenderLifecycle2 callback;
    public final List items;
    public final String title;
    public final IntResultCallback resultCallback;
    public final long delayMs;

    @Override
    public final void onImagesLoaded(List<Bitmap> list) {
        // Pairing is by index, so a size mismatch, e.g. two bitmaps for three specs, drops the
        // whole guide instead of misaligning icons.
        if (list.size() != items.size()) {
            return;
        }
        ArrayList iconItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // items is a raw List; each element must be an IconBitmapSpec or the cast throws.
            IconBitmapSpec spec = (IconBitmapSpec) ListProtector.get(items, i);
            iconItems.add(new GuideIconItem(new BitmapDrawable(ListProtector.get(list, i)), spec.key, spec.text,
                    spec.width, spec.height, spec.style));
        }
        GuideBubbleManager manager = GuideBubbleManager.INSTANCE;
        GuideBubbleBuilder builder = new GuideBubbleBuilder(widget.containerView);
        builder.items = iconItems;
        builder.title = title;
        RenderLifecycle2 lifecycle = callback;
        builder.lifecycleCallback = new LifecycleCallbackAdapter(lifecycle, 10);
        IntResultCallback onResult = resultCallback;
        builder.resultCallback = new ResultCallbackAdapter(onResult, 9);
        builder.delayMs = delayMs;
        builder.cancelable = true;
        manager.show(new GuideBubble(builder), GuideType4.BOTTOM_LEFT_ICON_CLICK_GUIDE, widget.dataChannel);
    }

    @Override
    public final void onLoadFailed() {
    }

    public BottomLeftIconCallback(BottomLeftSlotWidget widget, List items, String title, RenderLifecycle2 callback, IntResultCallback resultCallback, long delayMs) {
        this.widget = widget;
        this.items = items;
        this.title = title;
        this.callback = callback;
        this.resultCallback = resultCallback;
        this.delayMs = delayMs;
    }
}
