/*
 * Reacts to each emitted list of image URLs by updating a PreviewMediator. For video panels it
 * first tells the listener about the list. It then rebuilds the two preview cards in the
 * mediator's previewSizer. Last, it ends any prompt-loading job from an earlier list and launches
 * a new one. The mediator's loadJob is shared state: each emit reads it and then replaces it, so
 * only the latest list owns the live job.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import X._02e8;
import X._03KS;

import kotlin.Unit;

import kotlinx.coroutines.JobSupport;

public final class ImageListCollector<T> implements _02e8 {
    public final CoroutineContextHolder scope;
    public final PreviewMediator mediator;

    @Override
    public final Object emit(Object obj, _03KS continuation) {
        List list2 = (List) obj;
        PreviewMediator previewMediator = this.mediator;
        // Only video panels forward the list to the listener. For other media types, or when no
        // listener is set, onListChanged is skipped.
        if (previewMediator.panelConfig.mediaType == ImageMediaType.VIDEO) {
            ImageListListener imageListListener = previewMediator.listener;
            if (imageListListener != null) {
                imageListListener.onListChanged(list2);
            }
        }
        // The size is read before the cards change and is later passed to PreviewPromptsLoader
        // with the list itself.
        int size = list2.size();
        AigcPreviewSizer aigcPreviewSizer = this.mediator.previewSizer;
        // Both cards are cleared before any binding, so nothing from an earlier list survives. For
        // example, going from two URLs to none leaves both cards empty, because neither bind
        // branch below runs for size 0.
        aigcPreviewSizer.firstCard.clear();
        aigcPreviewSizer.secondCard.clear();
        aigcPreviewSizer.imageUrls = list2;
        // The single-image path runs only when the flag is on and the list has exactly one entry.
        // That makes index 0 always in range here.
        if (FeatureFlags67.isEnabled() && list2.size() == 1) {
            aigcPreviewSizer.showSingleImage((String) ListProtector.get(list2, 0));
        }
        aigcPreviewSizer.refresh();
        int size2 = list2.size();
        // Size 0 binds no card. Size 1 binds only the first card, with false. Size 2 or more binds
        // the first two URLs to both cards, each with true, a visible icon and a title string.
        // URLs past index 1 appear on no card but still reach the loader.
        if (size2 != 0) {
            if (size2 != 1) {
                ImageCardHolder2 imageCardHolder2 = aigcPreviewSizer.firstCard;
                imageCardHolder2.bind((String) ListProtector.get(list2, 0), true);
                String string = aigcPreviewSizer.rootView.getContext().getString(R.string.iot);
                ViewUtils.setViewVisibility(0, (View) imageCardHolder2.iconView.getValue());
                ((TextView) imageCardHolder2.titleView.getValue()).setText(string);
                ImageSelectorItemViewHolder imageSelectorItemViewHolder = aigcPreviewSizer.secondCard;
                ((AnimatedIconView) imageSelectorItemViewHolder.lazyView.getValue()).setAnimation(R.raw.tux_lottie_common_creation_icon_ai_transition_arrow);
                imageSelectorItemViewHolder.bind((String) ListProtector.get(list2, 1), true);
                String string2 = aigcPreviewSizer.rootView.getContext().getString(R.string.ios);
                ViewUtils.setViewVisibility(0, (View) imageSelectorItemViewHolder.iconView.getValue());
                ((TextView) imageSelectorItemViewHolder.titleView.getValue()).setText(string2);
            } else {
                aigcPreviewSizer.firstCard.bind((String) ListProtector.get(list2, 0), false);
            }
        }
        // An earlier job, if any, gets LIZ(null) before loadJob is overwritten below. On the first
        // emit there is none, so this is skipped.
        JobSupport job = this.mediator.loadJob;
        if (job != null) {
            job.LIZ(null);
        }
        PreviewMediator previewMediator2 = this.mediator;
        // The new job's handle is stored back on the mediator, so the next emit can reach it. With
        // two quick emits, the second one finds and handles the first one's job.
        previewMediator2.loadJob = CoroutineLauncher6.launch(this.scope, null, null, new PreviewPromptsLoader(list2, previewMediator2, size, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * The scope stored here is the one every later launch in emit runs in.
     */
    public ImageListCollector(PreviewMediator previewMediator, CoroutineContextHolder coroutineContextHolder) {
        this.mediator = previewMediator;
        this.scope = coroutineContextHolder;
    }
}
