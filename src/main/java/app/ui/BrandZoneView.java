/*
 * Header view for a brand zone that inflates a layout and fills two rows of five BrandCardView
 * cards, one in the youSee container and one in the cards container. Card width comes from the
 * screen width, and the background height is derived from that width once at construction. Both
 * exit views run the single callback given to setExitListener.
 */
package app.ui;

import listeners.ExitClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrandZoneView extends LinearLayout {
  public final LinearLayout cardsContainer;
  public final LinearLayout youSeeContainer;
  public final View headerView;
  public final View closeView;
  public final View dismissView;
  public final List<Integer> cardLevels;

  public final void setExitListener(Function0<Unit> listener) {
    // The dismiss and close views get separate listener instances that wrap the same callback, so
    // a tap on either view reaches it.
    ExitClickListener dismissListener = new ExitClickListener(listener, 93);
    View dismiss = dismissView;
    ViewUtils5.setClickListener(dismissListener, (View) dismiss);
    ExitClickListener closeListener = new ExitClickListener(listener, 94);
    View close = closeView;
    ViewUtils5.setClickListener(closeListener, (View) close);
  }

  public BrandZoneView(Context context) {
    super(context, (AttributeSet) null, 0);
    LayoutInflater inflater = ViewUtils5.getLayoutInflater(context);
    headerView = ViewUtils5.inflateLayout(R.layout.t0, inflater, this);
    dismissView = headerView.findViewById(R.id.h1_);
    closeView = headerView.findViewById(R.id.edi);
    youSeeContainer = (LinearLayout) headerView.findViewById(R.id.you_see_container);
    cardsContainer = (LinearLayout) headerView.findViewById(R.id.p9x);
    // Each level supplies the duration of the card in the same position in both rows.
    cardLevels = ListUtils16.listOf(1, 2, 3, 4, 5);
    int screenWidth = ScreenUtils.getScreenWidth(context);
    float spacing = ViewVisibility4.dpToPx(4.0f, context);
    // Five cards share the screen width left after a 56dp reserve. For example, a 1080 px screen
    // at 3 px per dp gives (1080 - 168) / 5 = 182.4.
    float cardWidth = (float) ((screenWidth - ViewVisibility4.dpToPx(56.0f, context)) / 5);
    // Background height keeps a 9:16 ratio of the card's inner width
    int height = (int) (((cardWidth - (spacing * 2.0f)) / 9.0f) * 16.0f);

    // First row: every card is filled and shows a check mark. The three middle cards are checked
    // and the two end cards are not.
    List<BrandCardView> row1 = ListUtils16.listOf(
        new BrandCardView(getContext(),
            new BrandCardConfig(true, ((Number) ListProtector.get(cardLevels, 0)).intValue(), false, true)),
        new BrandCardView(getContext(),
            new BrandCardConfig(true, ((Number) ListProtector.get(cardLevels, 1)).intValue(), true, true)),
        new BrandCardView(getContext(),
            new BrandCardConfig(true, ((Number) ListProtector.get(cardLevels, 2)).intValue(), true, true)),
        new BrandCardView(getContext(),
            new BrandCardConfig(true, ((Number) ListProtector.get(cardLevels, 3)).intValue(), true, true)),
        new BrandCardView(getContext(),
            new BrandCardConfig(true, ((Number) ListProtector.get(cardLevels, 4)).intValue(), false, true)));
    for (Object element : row1) {
      View view = (View) element;
      // Each card gets the computed width, truncated to int, and wrap-content height (-2).
      youSeeContainer.addView(view, new LinearLayout.LayoutParams((int) cardWidth, -2));
    }
    // Heights are set after the cards are added. All of these cards are filled, so their checked
    // indicators, made visible by refreshState, are resized too.
    for (Object element : row1) {
      ((BrandCardView) element).setBgHeight(height);
    }

    // Second row: no check marks. Only the first and last cards are filled, so only their checked
    // indicators show and are resized.
    List<BrandCardView> row2 = ListUtils16.listOf(
        new BrandCardView(getContext(),
            new BrandCardConfig(true, ((Number) ListProtector.get(cardLevels, 0)).intValue(), false, false)),
        new BrandCardView(getContext(),
            new BrandCardConfig(false, ((Number) ListProtector.get(cardLevels, 1)).intValue(), false, false)),
        new BrandCardView(getContext(),
            new BrandCardConfig(false, ((Number) ListProtector.get(cardLevels, 2)).intValue(), false, false)),
        new BrandCardView(getContext(),
            new BrandCardConfig(false, ((Number) ListProtector.get(cardLevels, 3)).intValue(), false, false)),
        new BrandCardView(getContext(),
            new BrandCardConfig(true, ((Number) ListProtector.get(cardLevels, 4)).intValue(), false, false)));
    for (Object element : row2) {
      View view = (View) element;
      cardsContainer.addView(view, new LinearLayout.LayoutParams((int) cardWidth, -2));
    }
    for (Object element : row2) {
      ((BrandCardView) element).setBgHeight(height);
    }
  }
}
