/*
 * Custom layout that inflates a disclosure label, sets its own margins and caps the inner card's
 * width when it is built, then fits the label text into that width on each layout pass.
 * setViewDataString parses JSON into viewData, and onLayout reads it. When the full display text
 * is too wide, only its truncatable part is cut, and "..." goes between that part and the suffix.
 * Child views are found by id and cached in fields.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.tux.input.TuxTextView;
import com.google.gson.Gson;
import com.google.gson.s;
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.PanelTopDisclosureViewData;
import com.ss.android.ugc.aweme.feed.model.PanelTopDisclosureLabel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class PanelTopDisclosureView extends ConstraintLayout {
    public TuxTextView anchorPinCardTitleView;
    public PanelTopDisclosureViewData viewData;
    public ConstraintLayout anchorPinCardPortableView;

    public PanelTopDisclosureView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflation must come first, because the getters below find their children by id and would
        // find none before this layout is added.
        ViewGroup.inflate(getContext(), R.layout.panel_top_disclosure_view, this);
        ViewGroup.MarginLayoutParams layoutParams = new CompatMarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int pxValue = 8;
        layoutParams.setMarginStart(DimensionUtils2.roundToInt(ScreenUtils9.dpToPx(pxValue)));
        layoutParams.setMarginEnd(DimensionUtils2.roundToInt(ScreenUtils9.dpToPx(pxValue)));
        layoutParams.bottomMargin = DimensionUtils2.roundToInt(ScreenUtils9.dpToPx(pxValue));
        ViewAttachTracker.track(this);
        setLayoutParams(layoutParams);
        // The card's max width is the screen width minus two equal margins. For example, on a 1080
        // px screen where dpToPx(8) rounds to 24, the cap is 1080 - 24 - 24 = 1032.
        if (getAnchorPinCardPortableView() != null) {
            ConstraintLayout constraintLayout = getAnchorPinCardPortableView();
            int screenWidth = ScreenUtils3.getScreenWidth(getContext());
            int margin = DimensionUtils2.roundToInt(ScreenUtils9.dpToPx(pxValue));
            constraintLayout.setMaxWidth(screenWidth - margin - DimensionUtils2.roundToInt(ScreenUtils9.dpToPx(pxValue)));
        }

    }

    /**
     * Finds the card once and caches it. A null result is not cached, so later calls search again.
     */
    private ConstraintLayout getAnchorPinCardPortableView() {
        ConstraintLayout view = anchorPinCardPortableView;
        if (view == null) {
            view = findViewById(R.id.anchor_pin_card_portable_view);
            anchorPinCardPortableView = view;
        }
        return view;
    }

    private TuxTextView getAnchorPinCardTitle() {
        TuxTextView view = anchorPinCardTitleView;
        if (view == null) {
            view = findViewById(R.id.anchor_pin_card_title);
            anchorPinCardTitleView = view;
        }
        return view;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ConstraintLayout panelLabelView = getAnchorPinCardPortableView();
        TextView titleView = getAnchorPinCardTitle();
        // The width budget is the card's max width from the constructor minus its horizontal
        // padding, not its measured width. With a cap of 1032 and padding of 12 on each side, the
        // budget is 1008.
        int availableWidth = panelLabelView.getMaxWidth() - (panelLabelView.getPaddingStart() + panelLabelView.getPaddingEnd());
        if (availableWidth > 0) {
            PanelTopDisclosureLabel label = null;
            if (viewData != null) {
                label = viewData.getLabel();
            }
            int start = 0;
            // A missing label or missing texts become empty strings, so measuring and substring
            // below never receive null.
            String displayText = label == null ? "" :
                    (label.getDisplayText() == null ? "" :
                            label.getDisplayText());
            String truncatable = "";
            if (label != null) {
                truncatable = label.getTruncatableText() == null ? "" :
                        label.getTruncatableText();
            }
            float measuredText = titleView.getPaint().measureText(displayText);
            // Shorten only the truncatable part so prefix, "..." and suffix fit the available width
            if (measuredText > ((float) availableWidth) && a0.LJJIIJZLJL(((CharSequence) displayText),
                    ((CharSequence) truncatable), false)) {
                // start splits the text: the prefix is everything before it, and the suffix begins
                // truncatable.length() characters later. For example, start 8 with a 13-character
                // truncatable gives an 8-character prefix and a suffix from index 21.
                start = a0.LJJIL(((CharSequence) displayText), truncatable, 0, false, 6);
                int end = truncatable.length() + start;
                String prefix = displayText.substring(0, start);
                String suffix = displayText.substring(end);
                float prefixWidth = titleView.getPaint().measureText(prefix);
                float ellipsisWidth = titleView.getPaint().measureText("...");
                measuredText = titleView.getPaint().measureText(suffix);
                // This is the width left for the cut part once the fixed pieces are placed. With a
                // budget of 1008, a prefix of 200, a suffix of 150 and an ellipsis of 30, 628 px
                // remain.
                float remainingWidth = ((((float) availableWidth)) - prefixWidth - measuredText - ellipsisWidth);
                // If the prefix, suffix and ellipsis already fill the budget, nothing is cut and
                // the full text is used unchanged.
                if (remainingWidth > 0f) {
                    // breakText measuring forwards returns how many leading characters fit in
                    // remainingWidth, so the cut keeps the start of the truncatable text.
                    truncatable = truncatable.substring(0, titleView.getPaint().breakText(((CharSequence) truncatable), 0,
                            truncatable.length(), true, remainingWidth, new float[]{0f}));
                    displayText = StringBuilderUtils2.release(StringBuilderUtils2.obtain().append(prefix).append(truncatable).append("...")
                            .append(suffix));
                }
            }

            // The text is applied only when the max width or the shown text changes. This avoids
            // requesting layout again on every layout pass.
            if (titleView.getMaxWidth() != availableWidth || !displayText.contentEquals(titleView.getText())) {
                titleView.setMaxWidth(availableWidth);
                titleView.setText(displayText);
            }
        }
    }

    /**
     * Replaces viewData on every call. Null input, an exception of type s, or a parse result of
     * another type all leave it null, which clears any earlier label.
     */
    public final void setViewDataString(String content) {
        PanelTopDisclosureViewData parsedData = null;
        if (content != null) {
            try {
                Object parsed;
                Gson gson = JsonMapUtils6.getGson();
                var initConfig = ServiceLocator9.getInitConfig();
                // When kotlinTypeOfEnable is set, the target type comes from
                // ReflectionFactoryHolder.typeOf; otherwise it comes from the Gson type token.
                // Both name PanelTopDisclosureViewData.
                if (initConfig != null && initConfig.kotlinTypeOfEnable) {
                    parsed = GsonProtectorUtils.fromJson(gson, content, TypeUtils.toJavaType(ReflectionFactoryHolder.typeOf(PanelTopDisclosureViewData.class)));
                } else {
                    parsed = GsonProtectorUtils.fromJson(gson, content, new PanelTopDisclosureViewDataTypeToken().getType());
                }
                if (parsed instanceof PanelTopDisclosureViewData) {
                    parsedData = ((PanelTopDisclosureViewData) parsed);
                }
            } catch (s ignore) {

            }
        }
        // No layout is requested here; the new data appears the next time onLayout runs.
        viewData = parsedData;
    }
}
