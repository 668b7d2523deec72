/*
 * Sizes the image view of a detail fragment once that fragment's root view has been laid out. It
 * records the root's width and height on the fragment and detaches itself from the observer. It
 * then reads an optional "scene" value from the host's shared data map. The scene chooses which
 * axis is fitted first. The result is a width and height at a 16:9 or 9:16 ratio that fits inside
 * the root, and it is applied to the fragment's avatar view.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.ImageDetailFragment;

import java.util.concurrent.ConcurrentHashMap;

public final class ImageDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImageDetailFragment fragment;

    public ImageDetailLayoutListener(ImageDetailFragment imageDetailFragment) {
        this.fragment = imageDetailFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int scaledPrimarySize;
        int scaledAlternateSize;
        View view = this.fragment.view;
        if (view != null) {
            // The measured width is stored in the field named position; the later sizing code
            // compares widths against it.
            this.fragment.position = view.getWidth();
            this.fragment.height = view.getHeight();
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer != null) {
                // Removing the listener here makes the measurement run once per registration
                // instead of on every later layout pass.
                observer.removeOnGlobalLayoutListener(this);
                ViewTreeObserverRegistry.registerObserver(observer, this, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
        ImageModel imageModel = this.fragment.imageModel;
        // With no image model, type 1 is assumed, which gives a view height of 9/16 of its width.
        int resolvedType = imageModel != null ? imageModel.getImageType() : 1;
        // Reads the "scene" value shared through the data handle of the host.
        Integer scene = null;
        MixDataContext context = this.fragment.host;
        if (context != null) {
            MixDataHandle handle = MixDataHelper.getShareHandle(context);
            if (handle != null) {
                MixDataContext handleContext = handle.context;
                String key = handle.key;
                Object sceneValue = null;
                if (handleContext != null) {
                    Object stored = handleContext.getDataStore().getData(key);
                    // Only a ConcurrentHashMap is read; any other stored value leaves the scene
                    // null.
                    ConcurrentHashMap map = stored instanceof ConcurrentHashMap ? (ConcurrentHashMap) stored : null;
                    if (map != null) {
                        sceneValue = map.get("scene");
                    }
                }
                if (sceneValue instanceof Integer) {
                    scene = (Integer) sceneValue;
                }
            }
        }
        // Height first: with type 1 and height 600, the width is 600*16/9=1066. If the root is
        // only 1000 wide, the width becomes 1000 and the height becomes 1000*0.5625=562.
        if (ActiveSkuChecker.isActive(scene)) {
            int height = this.fragment.height;
            scaledAlternateSize = AspectRatioUtil.scaleByAlternateRatio(resolvedType, height);
            if (scaledAlternateSize > this.fragment.position) {
                scaledPrimarySize = AspectRatioUtil.scaleByPrimaryRatio(resolvedType, this.fragment.position);
                scaledAlternateSize = this.fragment.position;
            } else {
                scaledPrimarySize = height;
            }
        } else {
            // Width first: with type 1 and width 1080, the height is 607. If the root is only 500
            // tall, the height becomes 500 and the width becomes 500*16/9=888.
            scaledAlternateSize = this.fragment.position;
            scaledPrimarySize = AspectRatioUtil.scaleByPrimaryRatio(resolvedType, scaledAlternateSize);
            if (scaledPrimarySize > this.fragment.height) {
                scaledAlternateSize = AspectRatioUtil.scaleByAlternateRatio(resolvedType, this.fragment.height);
                scaledPrimarySize = this.fragment.height;
            } else {
                scaledAlternateSize = this.fragment.position;
            }
        }
        AvatarView6 avatarView = this.fragment.avatarView;
        if (avatarView != null) {
            // The avatar view is read again before each setter, so a null view skips only that
            // dimension.
            LiveUtilsKt.setHeight(scaledPrimarySize, avatarView);
        }
        AvatarView6 avatarView2 = this.fragment.avatarView;
        if (avatarView2 != null) {
            LiveUtilsKt.setWidth(scaledAlternateSize, avatarView2);
        }
    }
}
