/*
 * Reacts to a photo's image request and resolved size for a smart image holder. A resolved size is
 * smoothed against the last one and applied to the holder. It then toggles pinch, times the first
 * photo, and may start a new layoutJob. Items that are not current also pass the request builder
 * and photo info to the slides ability's photo-state callback.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility;
import com.ss.android.ugc.aweme.services.IMainSAFLifecycleKt;
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.SmartImagePhotoViewHolderV2;

import X._02mF;
import X._03Ki;
import X._0RIO;
import X._0hmN;
import X._0nC6;
import X._0nDm;

import kotlinx.coroutines.JobSupport;

/**
 * Photo size resolved callback for smart image holder
 */
public final class PhotoSizeChangeListener implements PhotoSizeCallback2 {
    public final SmartImagePhotoViewHolderV2 holder;
    public final VideoItemHost itemHost;

    public PhotoSizeChangeListener(SmartImagePhotoViewHolderV2 holder, VideoItemHost itemHost) {
        this.holder = holder;
        this.itemHost = itemHost;
    }

    @Override
    public void onRequestBuilt(LightenImageRequestBuilder loader) {
        // Only non-current items hand the request builder on. Any null link in the ability chain
        // skips the call.
        if (!itemHost.isCurrentItem()) {
            IPhotoSlidesAbility ability = holder.getPhotoSlidesAbility();
            if (ability != null) {
                FeedLayoutCallback callback = ability.getPhotoState();
                if (callback != null) {
                    callback.setImageRequest(loader);
                }
            }
        }
    }

    @Override
    public void onSizeResolved(int width, int height) {
        // Keep the previous size when the new one differs by less than 3 pixels
        if (holder.lastImageWidth != 0 && holder.lastImageHeight != 0
                && Math.abs(holder.lastImageWidth - width) < 3
                && Math.abs(holder.lastImageHeight - height) < 3) {
            // For example, last 1080x1920 and new 1081x1918 differ by 1 and 2, so 1080x1920 stays.
            // A new width of 1083 differs by 3, so the new size is used. A zero last width or
            // height always takes the new size.
            holder.bitmapWidth = holder.lastImageWidth;
            holder.bitmapHeight = holder.lastImageHeight;
        } else {
            holder.bitmapWidth = width;
            holder.bitmapHeight = height;
        }
        holder.applyImageSize(holder.bitmapWidth, holder.bitmapHeight, null);
        boolean allowScale = false;
        NestHeaderView nestScroller = holder.pinchView;
        if (holder.isPinchSupported()) {
            VisibilityCallback4 vcb = holder.visibilityCallback;
            if (vcb == null || vcb.canScroll()) {
                allowScale = true;
            }
        }
        // Pinch is set on every call, so it is turned off when the holder stops supporting it or
        // the visibility callback refuses scrolling. A missing callback allows it.
        nestScroller.setPinchEnabled(allowScale);
        if (holder.photoIndex == 0 && itemHost.isCurrentItem()) {
            PerfTransitionMonitor perfMon = PerfTransitionMonitor.instance;
            // The first-image cost is recorded once, as milliseconds since
            // PerfTransitionMonitor.startTime. report still runs on every resolve of photo 0 on
            // the current item.
            if (PerfTransitionMonitor.firstImageCostTime == null) {
                PerfTransitionMonitor.firstImageCostTime = System.currentTimeMillis()
                        - PerfTransitionMonitor.startTime;
            }
            perfMon.report();
        }
        boolean needUpdate = IntConfig977.getLevel() != 0
                || PhotoBackgroundGradientHolder.isGradientEnabled();
        if (!needUpdate) {
            IPhotoSlidesAbility ability = holder.getPhotoSlidesAbility();
            if (ability != null) {
                FeedLayoutCallback callback = ability.getPhotoState();
                if (callback != null && callback.isEnabled()) {
                    needUpdate = true;
                }
            }
        }
        if (!needUpdate) {
            // This check uses the holder's own itemHost, not the listener's.
            needUpdate = holder.itemHost.isCurrentItem();
        }
        if (needUpdate) {
            JobSupport existingJob = holder.layoutJob;
            if (existingJob != null) {
                // Any earlier layoutJob gets LIZ(null) before a new value replaces it in
                // layoutJob.
                existingJob.LIZ(null);
            }
            LifecycleOwner owner = IMainSAFLifecycleKt.findSAFExpLifecycleOwner(holder.context, null);
            _02mF scope = null;
            if (owner != null) {
                scope = LifecycleOwnerKt.getLifecycleScope(owner);
            }
            // Without a lifecycle owner, the scope falls back to one built by _03Ki.LIZ.
            if (scope == null) {
                _0nDm dispatcher = _0RIO.LIZ;
                scope = _03Ki.LIZ(_0hmN.LIZ);
            }
            holder.layoutJob = _0nC6.LIZLLL(
                    scope, null, null, new HolderCoroutineBlock(holder, null), 3);
        }
        if (!itemHost.isCurrentItem()) {
            IPhotoSlidesAbility ability = holder.getPhotoSlidesAbility();
            if (ability != null) {
                FeedLayoutCallback callback = ability.getPhotoState();
                if (callback != null) {
                    callback.onPhotoSizeResolved(holder.photoInfo);
                }
            }
        }
    }
}
