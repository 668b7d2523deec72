/*
 * When onResult2 is called, pushes each bitmap from the view model's animationImages map into the
 * slot's animation view under its key. The argument is not read. Nothing happens when the view
 * model is null or the map is null or empty.
 */
package app.ui;

import X._154m;
import X._155I;

import android.graphics.Bitmap;

import com.bytedance.android.live.slot.IIconSlot;

import java.util.Map;

/**
 * 加载完成回调：将 ViewModel 中的 Bitmap 按键更新到插槽的动画视图。
 */
public final class IconBitmapUpdater implements ResultListener11 {
    public final IIconSlot.SlotViewModel viewModel;
    public final LiveToolbarSlot slot;

    @Override
    public final void onResult2(_155I composition) {
        if (this.viewModel != null) {
            Map<String, Bitmap> images = this.viewModel.animationImages;
            if (images != null && !images.isEmpty()) {
                if (this.viewModel != null) {
                    Map<String, Bitmap> images2 = this.viewModel.animationImages;
                    if (images2 != null) {
                        Iterable iterable = images2.entrySet();
                        if (iterable != null) {
                            LiveToolbarSlot toolbarSlot = this.slot;
                            // The animation view is reread for each entry, and an exception from
                            // one update is swallowed so the remaining keys are still applied.
                            for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
                                try {
                                    _154m animation = toolbarSlot.animationView;
                                    if (animation != null) {
                                        animation.updateBitmap((String) entry.getKey(), (Bitmap) entry.getValue());
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public IconBitmapUpdater(IIconSlot.SlotViewModel slotViewModel, LiveToolbarSlot slot) {
        this.viewModel = slotViewModel;
        this.slot = slot;
    }
}
