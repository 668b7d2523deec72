/*
 * Product summary row holding a star icon, a rating shown as e.g. "4.5" beside "/ 5", a divider,
 * and a sales line whose number is coloured and restyled with spans.
 * setSales$ecommerce_video_release and updateRating set the visibility and text of their parts,
 * then call refreshVisibility. refreshVisibility hides the whole row once neither the sales text
 * nor the star is visible. bindShowTextInfo prefers preformatted text from a ShowTextInfo and
 * otherwise falls back to setSales. Child views are found by id on first access and cached in the
 * public fields.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.model.ShowTextInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

import kotlin.text.a0;

public final class ProductRatingView extends FrameLayout {
    public TuxTextView sales;
    public TuxTextView ratingNumberReal;
    public View dividerExtra;
    public TuxIconView star;
    public TuxTextView ratingNumberFull;

    public ProductRatingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // Inflates layout aty with this view as parent and attaches the result, so the id lookups
        // below search this view's own tree.
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.aty, this, true);
    }

    /**
     * Non-positive sales hide the sales text and the divider. Positive sales show this row and the
     * sales text, then format the count into a resource string and highlight the count inside it.
     */
    public final void setSales$ecommerce_video_release(long sales) {
        if (sales > 0) {
            ViewVisibilityUtils3.show(this);
            ViewVisibilityUtils3.show(getSalesFromXml());
            // The divider appears only when both the sales text and the rating number are shown.
            // updateRating applies the same rule from the other side, so whichever call runs later
            // decides.
            if(getRatingNumberRealFromXml().getVisibility() == View.VISIBLE) {
                ViewVisibilityUtils3.show(getDividerExtraFromXml());
            }
            String countText =  CountFormatter5.format(sales);
            var baseText = ViewUtils5.format(getContext().getResources().getString(R.string.hj_), Arrays.copyOf(new Object[]{countText}, 1));
            if(baseText != null) {
                // When baseText is null or the returned index is negative, no text is set and the
                // sales view keeps its previous text.
                var index = a0.LJJIL(baseText, countText,0, false, 6);
                if(index >= 0) {
                    var targeTextView = getSalesFromXml();
                    var spannableString = new SpannableString(baseText);
                    // The colour span is skipped when theme attribute a0r does not resolve to a
                    // colour; the font span below is still applied.
                    var textColor = ThemeAttrResolver2.resolveColor(R.attr.a0r, getContext());
                    if (textColor != null) {
                        int color = textColor;
                        var forgroundSpan = new ForegroundColorSpan(color);
                        try {
                            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The span covers just
                            // the count, so index 5 with a count text of length 3 gives the range
                            // 5 to 8.
                            spannableString.setSpan(forgroundSpan, index, index + countText.length(), 33);
                        } catch (Throwable e) {
                            // An invalid span range is ignored
                        }
                    }

                    var style = new FontAttrSpan(52, true);
                    try {
                        spannableString.setSpan(style, index, index + countText.length(), 33);
                    } catch (Throwable e) {
                        // An invalid span range is ignored
                    }
                    targeTextView.setText(spannableString);
                }
            }
        } else {
            ViewUtils5.setTextVisibility(getSalesFromXml(), View.GONE);
            ViewUtils5.setViewVisibility(View.GONE, getDividerExtraFromXml());
        }

        // Runs on both paths so the row collapses when the sales text and the star are both
        // hidden.
        refreshVisibility();
    }

    /**
     * Shows this row when either the sales text or the star is visible, otherwise sets it GONE,
     * and reports the old and new visibility to AttachInfoRecomputeHelper.
     */
    public final void refreshVisibility() {
        var targetVisibility = (getSalesFromXml().getVisibility() == View.VISIBLE
                || getStarFromXml().getVisibility() == View.VISIBLE) ?
                View.VISIBLE : View.GONE;
        int oldvisibility = getVisibility();
        setVisibility(targetVisibility);
        AttachInfoRecomputeHelper.onVisibilityChanged(oldvisibility, targetVisibility, this);
    }

    /**
     * Looks the divider up by id on first use and caches it in the field. The other getters follow
     * the same pattern, and the setters overwrite these caches.
     */
    public final View getDividerExtraFromXml() {
        View cached = dividerExtra;
        if (cached == null) {
            cached = findViewById(R.id.fmh);
            dividerExtra = cached;
        }
        return cached;
    }

    public final TuxTextView getRatingNumberFullFromXml() {
        View cached = ratingNumberFull;
        if (cached == null) {
            cached = findViewById(R.id.s33);
            ratingNumberFull = (TuxTextView) cached;
        }
        return (TuxTextView) cached;
    }

    public final TuxTextView getRatingNumberRealFromXml() {
        View cached = ratingNumberReal;
        if (cached == null) {
            cached = findViewById(R.id.s34);
            ratingNumberReal = (TuxTextView) cached;
        }
        return (TuxTextView) cached;
    }

    public final TuxTextView getSalesFromXml() {
        View cached = sales;
        if (cached == null) {
            cached = findViewById(R.id.t_8);
            sales = (TuxTextView) cached;
        }
        return (TuxTextView) cached;
    }

    public final TuxIconView getStarFromXml() {
        View cached = star;
        if (cached == null) {
            cached = findViewById(R.id.v_s);
            star = (TuxIconView) cached;
        }
        return (TuxIconView) cached;
    }

    public static void updateRating(ProductRatingView ratingView, float rating) {
        // Only an exact 0.0f hides the rating. Any other value, including a negative one, shows
        // the star and both numbers.
        if(rating == 0.0f) {
            ViewUtils5.setIconVisibility(ratingView.getStarFromXml(), View.GONE);
            ViewUtils5.setViewVisibility(View.GONE, ratingView.getDividerExtraFromXml());
            ViewUtils5.setTextVisibility(ratingView.getRatingNumberRealFromXml(), View.GONE);
            ViewUtils5.setTextVisibility(ratingView.getRatingNumberFullFromXml(), View.GONE);
        } else {
            ViewUtils5.setIconVisibility(ratingView.getStarFromXml(), View.VISIBLE);
            if(ratingView.getSalesFromXml().getVisibility() == View.VISIBLE) {
                 ViewUtils5.setViewVisibility(View.VISIBLE,  ratingView.getDividerExtraFromXml());
            }
            ViewUtils5.setTextVisibility(ratingView.getRatingNumberRealFromXml(),  View.VISIBLE);
            ViewUtils5.setTextVisibility(ratingView.getRatingNumberFullFromXml(),  View.VISIBLE);
            // The rating is printed with String.valueOf, so 4.5f becomes "4.5", shown next to a
            // fixed "/ 5".
            ratingView.getRatingNumberRealFromXml().setText(String.valueOf(rating));
            ratingView.getRatingNumberFullFromXml().setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("/ ").append(5)));
        }

        ratingView.refreshVisibility();
    }

    /**
     * Uses the format text with its highlight when present; otherwise formats salesNumber through
     * setSales$ecommerce_video_release.
     */
    public final void bindShowTextInfo(ShowTextInfo info, long salesNumber) {
        if (info != null) {
            String formatText = info.getFormatText();
            String highlightText = info.getHighlightText();
            // This path returns without calling refreshVisibility, and salesNumber is ignored.
            if (formatText != null && !a0.LJJJ(formatText)) {
                ViewVisibilityUtils3.show(this);
                ViewVisibilityUtils3.show(getSalesFromXml());
                if (getRatingNumberRealFromXml().getVisibility() == View.VISIBLE) {
                    ViewVisibilityUtils3.show(getDividerExtraFromXml());
                }

                // A null highlight is searched as an empty string, which gives a zero-length span
                // range starting at startIndex.
                int startIndex = a0.LJJIL(formatText, highlightText == null ? "" : highlightText, 0, false, 6);
                if (startIndex >= 0) {
                    int endIndex = startIndex + (highlightText != null ? highlightText.length() : 0);
                    TuxTextView salesView = getSalesFromXml();
                    SpannableString spannableText = new SpannableString(formatText);
                    Integer num = ThemeAttrResolver2.resolveColor(R.attr.a0r, getContext());
                    if (num != null) {
                        int textColor = num;
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
                        try {
                            spannableText.setSpan(colorSpan, startIndex, endIndex, 33);
                        } catch (Throwable e) {
                            // An invalid span range is ignored
                        }
                    }
                    FontAttrSpan fontSpan = new FontAttrSpan(52, true);
                    try {
                        spannableText.setSpan(fontSpan, startIndex, endIndex, 33);
                    } catch (Throwable e) {
                        // An invalid span range is ignored
                    }
                    salesView.setText(spannableText);
                }
                return;
            }
        }
        setSales$ecommerce_video_release(salesNumber);
    }

    /**
     * Replaces the cached divider reference, which getDividerExtraFromXml then returns without a
     * new lookup.
     */
    public final void setDividerExtraFromXml(View view) {
        dividerExtra = view;

    }

    public final void setRatingNumberFullFromXml(TuxTextView view) {
        ratingNumberFull = view;

    }

    public final void setRatingNumberRealFromXml(TuxTextView view) {
        ratingNumberReal = view;

    }

    public final void setSalesFromXml(TuxTextView view) {
        sales = view;

    }

    public final void setStarFromXml(TuxIconView tuxIconView) {
        star = tuxIconView;

    }
}
