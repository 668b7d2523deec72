/*
 * Clickable text for a platform discount cell. A tap opens a tracked link when one can be built,
 * then dispatches an event carrying the promotion's extra data. The text is drawn in a theme color
 * without underline.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.discount.PlatformDiscountsCell;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;

import kotlin.text.StringsKt;

public final class PlatformDiscountSpan extends BaseClickableSpan {
    public final PlatformDiscountsCell cell;
    public final Context context;
    public final String key;

    public PlatformDiscountSpan(PlatformDiscountsCell platformDiscountsCell, String str, Context context2) {
        this.cell = platformDiscountsCell;
        this.key = str;
        this.context = context2;
    }

    @Override
    public final void onClick(View view) {
        // The tracker adds its token to the link for this key. A null or blank result skips
        // navigation, but the event below is still sent.
        String appendTokenToUrl = this.cell.getViewModel().bcmTracker.appendTokenToUrl("c1196.d19683", this.key, null);
        if (appendTokenToUrl != null && !StringsKt.isBlank(appendTokenToUrl)) {
            SchemaRouter.buildRoute(this.context, appendTokenToUrl, MapUtilsKt.emptyMap(), false).open();
        }
        PromotionInfo promotionInfo = (PromotionInfo) this.cell.getItem();
        HashMap<String, Object> extraMap = null;
        // extraInfo holds JSON. When the item or that string is missing, the event gets a null
        // map.
        if (promotionInfo != null) {
            String str = promotionInfo.extraInfo;
            if (str != null) {
                extraMap = JsonMapUtils.parseMap(str);
            }
        }
        ViewEventBinder.dispatch(view, new ActionParams(), new OspLambda(this.cell, extraMap, 73));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
        // The color stays as super set it when the theme attribute does not resolve.
        Integer resolveAttr = ThemeAttrResolver.resolveAttr(R.attr.a0x, this.context);
        if (resolveAttr != null) {
            textPaint.setColor(resolveAttr.intValue());
        }
    }
}
