/*
 * Effect-list callbacks for MultiGuestPreviewFragment that mirror the guest media version but
 * apply the pick through the fragment's own applySticker. Availability and selection go through
 * mStickerPresenter, and an empty effect key is treated as always available. After a change, the
 * chosen effect's id and resource id are recorded and reported.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.previewv1.MultiGuestPreviewFragment;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public final class PreviewEffectListener implements EffectItemListener {
    public final MultiGuestPreviewFragment $fragment;

    public PreviewEffectListener(MultiGuestPreviewFragment multiGuestPreviewFragment) {
        this.$fragment = multiGuestPreviewFragment;
    }

    @Override
    public final boolean isEffectAvailable(LiveEffect liveEffect) {
        boolean z = true;
        if (liveEffect.getEffectKey().equals("")) {
            return z;
        }
        try {
            // A null presenter, or any failure inside canUse, yields false.
            return this.$fragment.mStickerPresenter.canUse(liveEffect);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final void onEffectSelected(LiveEffect liveEffect) {
        // Unless both presenter and adapter are present, a tap is ignored.
        if (this.$fragment.mStickerPresenter != null && this.$fragment.mStickerAdapter != null) {
            EffectSdk mStickerPresenter = this.$fragment.mStickerPresenter;
            if (mStickerPresenter.canUse(liveEffect)) {
                this.$fragment.mStickerAdapter.notifyEffect(2, liveEffect, EffectConstants.DEFAULT_TYPE);
            } else {
                MultiGuestPreviewFragment multiGuestPreviewFragment = this.$fragment;
                // The download listener is passed wrapped in a weak proxy from WeakProxyFactory.
                multiGuestPreviewFragment.mStickerPresenter.apply(EffectConstants.DEFAULT_TYPE, liveEffect, WeakProxyFactory.createWeakProxy(multiGuestPreviewFragment.mDownloadListener));
            }
        }
    }

    @Override
    public final void onEffectChanged(LiveEffect liveEffect) {
        this.$fragment.applySticker(liveEffect);
        // Stats use the effect passed in, not a stored selection.
        String valueOf = String.valueOf(liveEffect.getEffectId());
        AudienceStats.setEffectId(valueOf);
        String resourceId = liveEffect.getResourceId();
        AudienceStats.setResourceId(resourceId);
        AudienceStats.reportEffect(liveEffect, false);
    }
}
