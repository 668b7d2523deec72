/*
 * Turns a batch of loaded bitmaps into guide icon items by pairing each bitmap with the spec at
 * the same index. It then builds a cancelable guide bubble anchored on the slot's current view and
 * shows it through GuideBubbleManager under the guide type given at construction. Priority and
 * index come from the IconTextSpec; title, delay and both callbacks come from the constructor. A
 * size mismatch, a missing view host or view, or a failed load shows nothing.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片批量加载完成后：生成图标条目，并在插槽视图上显示引导。
 */
public final class IconBitmapListCallback implements MultiIconLoadListener {
    public final List<IconBitmapSpec> items;
    public final GuideType4 scene;
    public final IconTextSpec textSpec;
    public final IntResultCallback resultCallback;
    public final long delayMs;
    public final String title;
    public final LiveToolbarSlot slot;
    public final RenderLifecycle2 callback;

    @Override
    public final void onImagesLoaded(List<Bitmap> bitmaps) {
        // For example, three specs with two bitmaps returns before any item is built, since
        // pairing is by index.
        if (bitmaps.size() != items.size()) {
            return;
        }
        ArrayList iconItems = new ArrayList<>();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            IconBitmapSpec spec = ListProtector.get(items, i);
            iconItems.add(new GuideIconItem(new BitmapDrawable(ListProtector.get(bitmaps, i)), spec.key, spec.text,
                    spec.width, spec.height, spec.style));
        }
        // Host and view are read when the images arrive, not at construction, so a slot that has
        // lost its view by then gets no guide.
        SlotViewHost host = slot.viewHost;
        if (host != null) {
            View view = host.getView();
            if (view != null) {
                String guideTitle = title;
                IconTextSpec iconText = textSpec;
                long delay = delayMs;
                RenderLifecycle2 lifecycle = callback;
                IntResultCallback onResult = resultCallback;
                GuideBubbleBuilder builder = new GuideBubbleBuilder(view);
                builder.items = iconItems;
                builder.title = guideTitle;
                // textSpec is read without a null check, so it must be non-null whenever a view
                // exists.
                builder.priority = iconText.priority;
                builder.index = iconText.index;
                builder.mode = 0;
                builder.lifecycleCallback = new LifecycleCallbackAdapter(lifecycle, 11);
                builder.resultCallback = new ResultCallbackAdapter(onResult, 8);
                builder.delayMs = delay;
                builder.cancelable = true;
                GuideBubble bubble = new GuideBubble(builder);
                GuideType4 guideType = scene;
                LiveToolbarSlot toolbarSlot = slot;
                GuideBubbleManager manager = GuideBubbleManager.INSTANCE;
                DataChannel channel = toolbarSlot.dataChannel;
                manager.show(bubble, guideType, channel == null ? null : channel);
            }
        }
    }

    @Override
    public final void onLoadFailed() {
    }

    public IconBitmapListCallback(List<IconBitmapSpec> list, LiveToolbarSlot liveToolbarSlot, String str, IconTextSpec iconTextSpec, long j, RenderLifecycle2 renderLifecycle2, IntResultCallback intResultCallback, GuideType4 guideType4) {
        this.items = list;
        this.slot = liveToolbarSlot;
        this.title = str;
        this.textSpec = iconTextSpec;
        this.delayMs = j;
        this.callback = renderLifecycle2;
        this.resultCallback = intResultCallback;
        this.scene = guideType4;
    }
}
