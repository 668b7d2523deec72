/*
 * Binds a guide row made of an optional start icon, a text and an optional end icon. Each icon is
 * shown only when its image model exists and is bound with the action handler from cardInfo, or
 * with none when there is no context. The guide's startPadding and endPadding, read as dp floats,
 * set the gap on the text side of each icon and both side paddings of the text. A click listener
 * goes on the end icon only.
 */
package app.ui;

import lambdas.MergedClickListener;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.pipo.stellar.base.adapter.internal.GuideDO;
import com.bytedance.pipo.stellar.base.model.ImageDO;
import com.bytedance.pipo.stellar.base.model.TextDO;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GuideCardBinder extends BaseCardHolder implements ClickBinder {
    /**
     * Only stored by bindClickListener; bindData hands this binder to the end icon's listener.
     */
    public Function1<? super View, Unit> clickListener;

    @Override
    public final void bindClickListener(Function1<? super View, Unit> function1) {
        this.clickListener = function1;
    }

    @Override
    public final void bindData(final View view, Object obj, CardTheme cardTheme) {
        GuideDO guideDO = (GuideDO) obj;
        super.bindData(view, guideDO, cardTheme);
        ImageView imageView = (ImageView) view.findViewById(R.id.vbd);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.gq9);
        final ImageDO imageDO = guideDO.startIcon;
        if (imageDO == null) {
            // 8 is View.GONE, so an absent icon takes no space; the 0 used below is View.VISIBLE,
            // which also shows again an icon hidden by an earlier bind.
            ViewUtils5.setVisibility(8, imageView);
        } else {
            ViewUtils5.setVisibility(0, imageView);
            StellarActionHandler stellarActionHandler = null;
            CardContext5 cardContext5 = cardInfo;
            if (cardContext5 != null) {
                stellarActionHandler = cardContext5.actionHandler;
            }
            StellarViewBinder.bindImage(imageView, imageDO, stellarActionHandler);
        }
        final ImageDO imageDO2 = guideDO.endIcon;
        if (imageDO2 == null) {
            ViewUtils5.setVisibility(8, imageView2);
        } else {
            ViewUtils5.setVisibility(0, imageView2);
            StellarActionHandler stellarActionHandler2 = null;
            CardContext5 cardContext5 = cardInfo;
            if (cardContext5 != null) {
                stellarActionHandler2 = cardContext5.actionHandler;
            }
            StellarViewBinder.bindImage(imageView2, imageDO2, stellarActionHandler2);
        }
        String startPadding = guideDO.startPadding;
        Float paddingValue;
        Integer startPaddingPx;
        // A value such as "4" becomes dpToPx(4f); null or a non-number gives null for that side.
        if (startPadding == null || (paddingValue = FloatParsing.toFloatOrNull(startPadding)) == null) {
            startPaddingPx = null;
        } else {
            startPaddingPx = DimensionUtils2.box(DpConverter2.dpToPx(paddingValue));
        }
        // startPadding goes in the end slot of the start icon, that is, between the icon and the
        // text.
        RtlUtils4.updatePaddingRelative(imageView, null, null, startPaddingPx, null, 27);
        String endPadding = guideDO.endPadding;
        Integer endPaddingPx = null;
        if (endPadding != null) {
            Float endValue = FloatParsing.toFloatOrNull(endPadding);
            if (endValue != null) {
                endPaddingPx = DimensionUtils2.box(DpConverter2.dpToPx(endValue));
            }
        }
        // Mirror case: endPadding goes in the start slot of the end icon, between it and the text.
        RtlUtils4.updatePaddingRelative(imageView2, endPaddingPx, null, null, null, 30);
        TuxTextView tuxTextView = (TuxTextView) view.findViewById(R.id.eir);
        TextDO textDO = guideDO.text;
        // With no text model the text view is left as it was.
        if (textDO != null) {
            StellarActionHandler stellarActionHandler4 = null;
            CardContext5 cardContext5 = cardInfo;
            if (cardContext5 != null) {
                stellarActionHandler4 = cardContext5.actionHandler;
            }
            StellarViewBinder.bindText(stellarActionHandler4, textDO, tuxTextView);
        }
        // The same two padding values are parsed again and set on the text's start and end, so
        // each gap appears on both the icon and the text.
        String textStartPadding = guideDO.startPadding;
        Float textStartValue;
        Integer textStartPx;
        if (textStartPadding == null || (textStartValue = FloatParsing.toFloatOrNull(textStartPadding)) == null) {
            textStartPx = null;
        } else {
            textStartPx = DimensionUtils2.box(DpConverter2.dpToPx(textStartValue));
        }
        String textEndPadding = guideDO.endPadding;
        Integer textEndPx = null;
        if (textEndPadding != null) {
            Float textEndValue = FloatParsing.toFloatOrNull(textEndPadding);
            if (textEndValue != null) {
                textEndPx = DimensionUtils2.box(DpConverter2.dpToPx(textEndValue));
            }
        }
        RtlUtils4.updatePaddingRelative(tuxTextView, textStartPx, null, textEndPx, null, 26);
        // Only the end icon is clickable; its listener gets this binder and the root view and is
        // set again on every bind.
        ViewUtils5.setClickListener(imageView2, new MergedClickListener(this, view, 38));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.aar;
    }
}
