/*
 * Styles a pager page by its offset from center: the page at position 0 is full size and opaque,
 * and pages further away shrink, fade and slide down. Pages more than one page away are held at
 * the minimum scale and alpha. The held context is used only to convert dp values to pixels.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class CardPageTransformer {

    public final Context context;

    public CardPageTransformer(Context context) {
        this.context = context;
    }

    public final void transformPage(View view, float position) {
        float scale;
        float alpha;
        float radius;
        float translationY;

        if (position >= -1.0F) {
            // Beyond +1, only scale and alpha are set; translation and the card radius keep
            // whatever values they already had.
            if (!(position <= 1.0F)) {
                scale = 0.9F;
                alpha = 0.34F;
                ViewUtils5.setScaleX(view, scale);
                ViewUtils5.setScaleY(view, scale);
                ViewUtils5.setAlpha(view, alpha);
                return;
            }
            float abs = Math.abs(position);
            // Interpolates linearly. Scale runs from 1.0 at center to 0.9 at |position| 1, and
            // alpha from 1.0 to 0.34; for example, position 0.5 gives scale 0.95 and alpha 0.67.
            scale = (1 - abs) * 0.100000024F + 0.9F;
            float abs2 = Math.abs(position);
            alpha = (1 - abs2) * 0.65999997F + 0.34F;
            float abs3 = Math.abs(position);
            // Corner radius goes from 8 dp at center to 7 dp at the edges, and downward
            // translation from 0 to 12 dp; at position 0.5 these are 7.5 dp and 6 dp.
            radius = 7 + (1 * (1 - abs3));
            float abs4 = Math.abs(position);
            translationY = 12 * abs4;
            ViewUtils5.setScaleX(view, scale);
            ViewUtils5.setScaleY(view, scale);
            ViewUtils5.setAlpha(view, alpha);
            ViewUtils5.setTranslationY(view, ViewVisibility4.dpToPx(translationY, context));
            RoundedCardView cardView = (RoundedCardView) view.findViewById(R.id.en7);
            // The radius is applied only when the page contains the card view, and the pixel value
            // is truncated to an int.
            if (cardView != null) {
                cardView.setRadius((int) ViewVisibility4.dpToPx(radius, context));
                return;
            }
            return;
        }
        // Positions below -1 get the same minimum scale and alpha as positions above +1.
        scale = 0.9F;
        alpha = 0.34F;
        ViewUtils5.setScaleX(view, scale);
        ViewUtils5.setScaleY(view, scale);
        ViewUtils5.setAlpha(view, alpha);
    }
}
