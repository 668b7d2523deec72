/*
 * Binds beauty effect items and handles clicks on them. Binding sets the lock icon and may start a
 * fetch based on download state, dims unavailable items and applies the selected style. A click on
 * an available item moves the selection, stores it in AppSettings2.lastSelected and forwards it to
 * selectCallback. effectManager decides availability on both paths.
 */
package app.ui;

import Y.ARunnableS13S0101000_3;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.tiktok.lite.R;

public final class BeautyEffectAdapter extends BaseEffectAdapter2 {

    public final BeautyEffectManager effectManager;

    public BeautyEffectAdapter(BeautyEffectManager effectManager) {
        this.effectManager = effectManager;
    }

    @Override
    public final void onBindItem(int position, BeautyEffectViewHolder holder, LiveEffect item) {
        // When the item needs no download, is not built in and is not downloading, the lock icon
        // is shown (0 is View.VISIBLE) and a fetch starts with downloadCallback; otherwise it is
        // hidden (8 is View.GONE).
        if (!EffectDataFetcher.needsDownload(item) && !EffectUtils2.isBuiltIn(item) && !item.isDownloading()) {
            ViewUtils5.setVisibility(0, holder.lockIcon);
            EffectDataFetcher.fetch(item, downloadCallback);
        } else {
            ViewUtils5.setVisibility(8, holder.lockIcon);
            // Binding position 0 outside the lock case fires onClear on the callback.
            if (position == 0) {
                EffectSelectCallback callback = selectCallback;
                if (callback != null) {
                    callback.onClear();
                }
            }
        }
        if (EffectUtils2.isUnavailable(item, this.effectManager)) {
            ViewUtils5.setAlpha(holder.itemView, 0.4f);
        } else {
            ViewUtils5.setAlpha(holder.itemView, 1.0f);
        }
        // Holders are recycled, so the unselected style is set explicitly or a reused holder would
        // keep another item's highlight.
        if (selectedIndex == position) {
            setSelectedStyle(holder);
            return;
        }
        clearSelectedStyle(holder);
    }

    @Override
    public final void onEffectClicked(int position, LiveEffect item) {
        // Unavailable items show a toast and leave the selection unchanged.
        if (EffectUtils2.isUnavailable(item, this.effectManager)) {
            ToastUtils.showToast(R.string.neb);
            return;
        }
        if (!EffectDataFetcher.needsDownload(item) && !EffectUtils2.isBuiltIn(item)) {
            return;
        }
        // While the list scrolls, the style change is posted to the handler; selectedIndex is
        // still updated at once below.
        if (isScrolling()) {
            ViewUtils5.postRunnable(getHandler(), new ARunnableS13S0101000_3(position, this, 12));
        } else {
            unselectItem(selectedIndex);
            selectItem(position);
        }
        selectedIndex = position;
        AppSettings2.lastSelected.setValue(position);
        EffectSelectCallback callback = selectCallback;
        if (callback != null) {
            callback.onEffectSelected(position, item);
        }
    }
}
