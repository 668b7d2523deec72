/*
 * Times one pop card image load and reports the outcome: onSubmitted stamps the start time into
 * the shared loadTimer holder, and onFailed or onFinalImageSet compute elapsed milliseconds and
 * pass them, with success false or true, the card and both flags, to the view's callback.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO;

public final class PopCardImageListener extends BaseImageListener3 {
    /**
     * Mutable holder shared with the creator; duration is measured from whatever value it holds
     * when a result arrives.
     */
    public final ElapsedTime loadTimer;
    public final HorizontalPopCardView2 popCardView;
    public final PopupCardVO card;
    public final boolean flipEnabled;
    public final boolean isMain;

    public PopCardImageListener(ElapsedTime loadTimer, HorizontalPopCardView2 popCardView, PopupCardVO card, boolean flipEnabled, boolean isMain) {
        super();
        this.loadTimer = loadTimer;
        this.popCardView = popCardView;
        this.card = card;
        this.flipEnabled = flipEnabled;
        this.isMain = isMain;
    }

    @Override
    public final void onSubmitted(Uri uri, View view) {
        // Wall-clock time, so both result handlers subtract the same clock.
        loadTimer.element = System.currentTimeMillis();
    }

    @Override
    public final void onFailed(Uri uri, View view, Throwable error) {
        // Example: submitted at 1000 and failed at 1250 gives a duration of 250.
        long duration = System.currentTimeMillis() - loadTimer.element;
        PopCardViewCallback2 callback = popCardView.getPopCardViewCallback();
        if (callback != null) {
            // Failure and success report through the same callback, differing only in the success
            // flag.
            callback.onImageLoaded(card, flipEnabled, isMain, false, duration);
        }
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageInfo, Animatable animatable) {
        long duration = System.currentTimeMillis() - loadTimer.element;
        PopCardViewCallback2 callback = popCardView.getPopCardViewCallback();
        if (callback != null) {
            callback.onImageLoaded(card, flipEnabled, isMain, true, duration);
        }
    }
}
