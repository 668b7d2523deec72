/*
 * SpanMatcher that picks out description text extras and decorates each with one styled
 * HashTagSpan2. matches accepts an extra of type 0 that has an aweme id or subtype 2 and whose
 * start offset lands on an '@' in the folded hashtag description, or any extra CreditVideoManager
 * reports as a credit tag. addSpan then appends the span to the item's span list. Both methods
 * return without effect when the item has no holder or no text extra.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.tiktok.lite.R;

public final class AwemeTagMatcher implements SpanMatcher {
    public final Aweme aweme;
    public final Context context;
    public final DescTextBinder2 host;
    /**
     * Passed straight through as the fourth HashTagSpan2 constructor argument.
     */
    public final int index;

    public AwemeTagMatcher(DescTextBinder2 descTextBinder2, Aweme aweme, Context context, int i) {
        this.host = descTextBinder2;
        this.aweme = aweme;
        this.context = context;
        this.index = i;
    }

    @Override
    public final void addSpan(DisplayItem<TextExtraHolder> displayItem) {
        DescTextBinder2 descTextBinder2 = this.host;
        Context context = this.context;
        int i = this.index;
        descTextBinder2.getClass();
        TextExtraHolder textExtraHolder = displayItem.holder;
        if (textExtraHolder == null) {
            return;
        }
        TextExtraStruct textExtraStruct = textExtraHolder.textExtra;
        if (textExtraStruct != null) {
            // The theme colour from R.attr.bq and a 13 dp text size are the defaults; with
            // FeatureGate61 on, the colour becomes 0, the boolean passed to the span becomes true
            // and the text size rises to 15 dp.
            int attrColor = ThemeUtils.getAttrColor(R.attr.bq, context);
            float f = 13.0f;
            boolean z = false;
            if (FeatureGate61.isEnabled()) {
                attrColor = 0;
                z = true;
                f = 15.0f;
            }
            // The span's width argument is the screen width rounded to whole pixels.
            HashTagSpan2 hashTagSpan2 = new HashTagSpan2(context, DimensionUtils2.roundToPixels(ViewVisibility4.getScreenWidth(context)), attrColor, i, textExtraStruct, true, null, true, z, null, 1600);
            float dpToPx = ViewVisibility4.dpToPx(12.0f, context);
            // Horizontal padding is 12 dp, or 8 dp under the same gate; vertical padding is 2 dp
            // in both cases.
            if (FeatureGate61.isEnabled()) {
                dpToPx = ViewVisibility4.dpToPx(8.0f, context);
            }
            hashTagSpan2.horizontalPadding = dpToPx;
            hashTagSpan2.verticalPadding = ViewVisibility4.dpToPx(2.0f, context);
            hashTagSpan2.textSize = ViewVisibility4.dpToPx(f, context);
            displayItem.spans.add(hashTagSpan2);
            // Debug log of the extra's start and end offsets, written only when a span was added.
            LongTextLogger.logDebug(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("addTypeAtMatcher: start:").append(textExtraStruct.getStart()).append(", end: ").append(textExtraStruct.getEnd())));
        }
    }

    @Override
    public final boolean matches(DisplayItem<TextExtraHolder> displayItem) {
        DescTextBinder2 descTextBinder2 = this.host;
        TextExtraHolder textExtraHolder = displayItem.holder;
        Aweme aweme = this.aweme;
        descTextBinder2.getClass();
        if (textExtraHolder != null && textExtraHolder.textExtra != null) {
            TextExtraStruct textExtraStruct = textExtraHolder.textExtra;
            // The start offset must lie inside the folded description or charAt throws; when the
            // type, id or '@' test fails, the credit-tag check still decides the match.
            if ((textExtraStruct.getType() == 0 && ((!TextUtils.isEmpty(textExtraStruct.getAwemeId()) || 2 == textExtraStruct.getSubtype()) && AwemeExtKt.getFoldedHashTagDesc(aweme).charAt(textExtraStruct.getStart()) == '@')) || CreditVideoManager.INSTANCE.isCreditTag(textExtraStruct)) {
                return true;
            }
        }
        return false;
    }
}
