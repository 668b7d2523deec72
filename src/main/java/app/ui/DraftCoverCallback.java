/*
 * Handles a video cover result for a music draft item. On success it stops the footer skeleton
 * loading, makes the loading view visible, rounds the retry image view using a dimension resource,
 * and shows the bitmap in that view. When shouldLaunch is set, it then launches a
 * CoverDelayContinuation on the IO dispatcher with the draft, the cover config and the assem.
 * Failed cover requests leave everything unchanged.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;

import com.bytedance.tux.skeleton.TuxSkeletonLayout;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.music.v2.assem.MusicDraftAssem;
import com.ss.android.ugc.aweme.services.effect.IEffectService;
import com.ss.android.ugc.aweme.shortvideo.model.VideoCoverConfig;
import com.ss.android.ugc.tiktok.lite.R;

public final class DraftCoverCallback implements IEffectService.OnVideoCoverCallback {
    public final VideoCoverConfig config;
    public final AwemeDraft draft;
    public final boolean shouldLaunch;
    public final MusicDraftAssem assem;

    public DraftCoverCallback(MusicDraftAssem musicDraftAssem, boolean z, AwemeDraft awemeDraft, VideoCoverConfig videoCoverConfig) {
        this.assem = musicDraftAssem;
        this.shouldLaunch = z;
        this.draft = awemeDraft;
        this.config = videoCoverConfig;
    }

    @Override
    public final void onGetVideoCoverSuccess(Bitmap bitmap) {
        // Any RuntimeException during the view updates or the launch is swallowed, so steps
        // already done stay applied and the rest are skipped.
        try {
            TuxSkeletonLayout tuxSkeletonLayout = (TuxSkeletonLayout) this.assem.footerViewLazy.getValue();
            if (tuxSkeletonLayout != null) {
                tuxSkeletonLayout.setLoading(false);
            }
            View view = (View) this.assem.loadingViewLazy.getValue();
            if (view != null) {
                // Visibility 0 equals View.VISIBLE.
                ViewUtils.setVisibility(0, view);
            }
            Context context = this.assem.getContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    // The radius is applied only when a context and its resources exist, and the
                    // bitmap below is set either way.
                    float dimension = resources.getDimension(R.dimen.b1);
                    RadiusClipImageView radiusClipImageView = (RadiusClipImageView) this.assem.retryViewLazy.getValue();
                    if (radiusClipImageView != null) {
                        radiusClipImageView.setRadius(dimension);
                    }
                }
            }
            RadiusClipImageView radiusClipImageView2 = (RadiusClipImageView) this.assem.retryViewLazy.getValue();
            if (radiusClipImageView2 != null) {
                radiusClipImageView2.setImageBitmap(bitmap);
            }
            // The follow-up coroutine starts only when the caller asked for it, and only after the
            // image has been shown.
            if (this.shouldLaunch) {
                LaunchScope scope = (LaunchScope) this.assem.ioDispatcherLazy.getValue();
                BaseDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
                CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new CoverDelayContinuation(this.draft, this.config, this.assem, null), 2);
            }
        } catch (RuntimeException unused) {
        }
    }

    /**
     * A failure leaves the views as they were, including the skeleton's loading state.
     */
    @Override
    public final void onGetVideoCoverFailed(int i) {
    }
}
