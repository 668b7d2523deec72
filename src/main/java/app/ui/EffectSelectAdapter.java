/*
 * Binds and handles clicks for a single-selection effect list. On bind, an effect that is not
 * downloaded shows its icon and starts a download, and an effect carrying composerTag is dimmed.
 * On click, tagged effects show a toast instead of being selected, and a downloaded effect takes
 * the selection and is passed to the change listener.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.tiktok.lite.R;

public final class EffectSelectAdapter extends EffectListAdapter2 {

    @Override
    public final void updateItemState(int position, EffectViewHolder3 holder, LiveEffect item) {
        if (EffectDataFetcher.isDownloaded(item)) {
            ViewUtils2.setVisibility(View.GONE, holder.iconView);
        } else {
            ViewUtils2.setVisibility(View.VISIBLE, holder.iconView);
            // The download is requested on every bind while the effect is still not downloaded.
            EffectDataFetcher.download(item, this.downloadListener);
        }

        if (ComposerConfigUtils.hasTag(item, this.composerTag)) {
            ViewUtils2.setAlpha(holder.itemView, 0.4f);
        } else {
            ViewUtils2.setAlpha(holder.itemView, 1.0f);
        }

        if (this.selectedPosition == position) {
            applySelectedStyle(holder);
        } else {
            applyUnselectedStyle(holder);
        }
    }

    @Override
    public final void onEffectClick(int position, LiveEffect item) {
        if (ComposerConfigUtils.hasTag(item, this.composerTag)) {
            ToastUtils.showToast(R.string.neb);
        } else if (EffectDataFetcher.isDownloaded(item)) {
            // The old position is cleared before the new one is styled, and selectedPosition is
            // updated last.
            deselectItem(this.selectedPosition);
            selectItem(position);
            this.selectedPosition = position;
            EffectChangeListener2 listener = this.effectChangeListener;
            if (listener != null) {
                listener.onEffectChanged(item);
            }
        }
    }
}
