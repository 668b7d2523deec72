/*
 * Shows a card under a root view, inflating it on the first bind and reusing it on later binds.
 * The first bind tries a ViewStub, falls back to a view with a fixed id already in the layout, and
 * caches the card, its content view and its loading-dots view in fields. It then sets the title
 * text and margin, a 32dp avatar and a top offset once. Every bind with a non-null root makes the
 * card visible and starts the loading dots.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.tiktok.lite.R;

public final class BotCardHolder {
    public View cardView;

    public LoadingDotsView loadingDots;

    public View contentView;

    public final View rootView;

    public BotCardHolder(final View view) {
        rootView = view;
    }

    public final void bind() {
        // With a null root, bind does nothing and every field stays null.
        if (rootView == null) {
            return;
        }
        View view = cardView;
        if (view == null) {
            Object inflate;
            // Inflating the stub is wrapped in a Kotlin Result, so a throw becomes a failure value
            // and is then turned into null instead of escaping bind.
            try {
                ViewStub stub = (ViewStub) rootView.findViewById(R.id.whv);
                if (stub != null) {
                    inflate = stub.inflate();
                } else {
                    inflate = null;
                }
                Result.constructor_impl(inflate);
            } catch (Throwable th) {
                inflate = new ResultFailure(th);
                Result.constructor_impl(inflate);
            }
            if (Result.isFailure_impl(inflate)) {
                inflate = null;
            }
            View card = (View) inflate;
            // When the stub gave no view, for example because it was already replaced by its
            // layout, the card is looked up directly by its own id.
            if (card == null) {
                card = rootView.findViewById(R.id.whu);
            }
            view = card;
            cardView = card;
            contentView = card.findViewById(R.id.wht);
            loadingDots = (LoadingDotsView) card.findViewById(R.id.whr);
            TextView textView = (TextView) card.findViewById(R.id.wos);
            if (textView != null) {
                textView.setText(TakoInfoHolder.INFO_MODEL.getBotName());
                RtlUtils4.setMarginsRelative(textView, DimensionUtils2.roundToInt(DpConverter2.dpToPx(8)), null, null, null, false, 30);
            }
            // The avatar is 32dp in pixels, for example 96px at density 3. That size goes into
            // both the layout params and the image size, so the loaded image matches the view.
            int i = DimensionUtils2.roundToInt(DpConverter2.dpToPx(32));
            SmartImageView smartImageView = (SmartImageView) card.findViewById(R.id.wot);
            final ViewGroup.LayoutParams layoutParams = smartImageView.getLayoutParams();
            layoutParams.width = i;
            layoutParams.height = i;
            ViewUtils5.setLayoutParams(smartImageView, layoutParams);
            ViewUtils9.setImageSize(smartImageView, i, i, false);
            // The card's margin is set from the status bar height of its context.
            RtlUtils4.setMarginsRelative(card, null, ScreenUtils.getStatusBarHeight(card.getContext()), null, null, false, 29);
        }
        // Visibility 0 is View.VISIBLE. This runs on every bind, including binds that reuse the
        // cached card.
        ViewUtils5.setVisibility(0, view);
        LoadingDotsView loadingDotsView = loadingDots;
        if (loadingDotsView != null) {
            loadingDotsView.startLoading();
        }
    }
}
