/*
 * Effect-list callbacks for GuestMediaManageFragment: they decide whether an effect can be
 * offered, react to a tap, and apply the chosen effect through the fragment's composer while
 * recording it for stats. An empty effect key counts as the no-effect choice: it is always
 * available and is never applied. onEffectSelected either notifies the adapter or starts applying
 * the effect with the fragment's effectCallback. onEffectChanged swaps the default-type effect and
 * stores the pick in the fragment's selectedEffect.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.previewv1.GuestMediaManageFragment;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public final class GuestEffectFilter implements EffectItemListener {
    public final GuestMediaManageFragment $fragment;

    public GuestEffectFilter(GuestMediaManageFragment guestMediaManageFragment) {
        this.$fragment = guestMediaManageFragment;
    }

    @Override
    public final boolean isEffectAvailable(LiveEffect liveEffect) {
        boolean z = true;
        if (liveEffect.getEffectKey().equals("")) {
            return z;
        }
        // Any exception from canUse, including one from a null stickerPresenter, is reported as
        // unavailable.
        try {
            return this.$fragment.stickerPresenter.canUse(liveEffect);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final void onEffectSelected(LiveEffect liveEffect) {
        if (this.$fragment.stickerPresenter != null && this.$fragment.stickerAdapter != null) {
            EffectSdk stickerPresenter = this.$fragment.stickerPresenter;
            // When canUse is true the adapter is notified with code 2; otherwise the presenter's
            // apply is started and reports to effectCallback.
            if (stickerPresenter.canUse(liveEffect)) {
                this.$fragment.stickerAdapter.notifyEffect(2, liveEffect, EffectConstants.DEFAULT_TYPE);
            } else {
                GuestMediaManageFragment guestMediaManageFragment = this.$fragment;
                guestMediaManageFragment.stickerPresenter.apply(EffectConstants.DEFAULT_TYPE, liveEffect, guestMediaManageFragment.effectCallback);
            }
        }
    }

    @Override
    public final void onEffectChanged(LiveEffect liveEffect) {
        ComposerManager2 composerManager = this.$fragment.composerManager;
        if (composerManager != null) {
            // Clearing first means an empty key leaves no default-type effect applied.
            composerManager.clearEffect(EffectConstants.DEFAULT_TYPE);
        }
        if (!TextUtils.equals(liveEffect.getEffectKey(), "")) {
            ComposerManager2 composerManager2 = this.$fragment.composerManager;
            if (composerManager2 != null) {
                composerManager2.applyEffect(liveEffect, EffectConstants.DEFAULT_TYPE);
            }
        }
        // Stats below read the effect id and resource id from this stored selection.
        this.$fragment.selectedEffect = liveEffect;
        String valueOf = String.valueOf(liveEffect.getEffectId());
        AudienceStats.setEffectId(valueOf);
        String resourceId = this.$fragment.selectedEffect.getResourceId();
        AudienceStats.setResourceId(resourceId);
        AudienceStats.reportEffect(this.$fragment.selectedEffect, false);
    }
}
