/*
 * Makes a span of text clickable, and kind chooses both the click action and the drawing. On
 * click, kinds 0 and 1 pass the clicked view to a Function1 held in target, and kind 2 calls an
 * optional Function0. Kind 3 opens the term link from the stored ArticleStickerConfigResponse
 * through SmartRouter. Other kinds fall back to ClickableSpan's default. When drawing, kinds 0, 1
 * and 3 remove the underline, and kind 3 also recolours the text from a theme attribute, reading
 * target as a Context. So for kind 3, target must be a Context even though the click path ignores
 * it.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerConfigResponse;
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerStorage;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A {@link ClickableSpan} for link texts
 */
public class LinkSpan2 extends ClickableSpan {
    public final int kind;

    /**
     * A Function1, a Function0 or a Context depending on kind. On click, null is tolerated only
     * for kinds 2 and 3.
     */
    public Object target;

    public LinkSpan2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public static final void onClickInvoke(LinkSpan2 span, View v) {
        Function1<? super View, Unit> f;
        f = (Function1) span.target;
        f.invoke(v);
    }

    public static final void onClickInvokeAlt(LinkSpan2 span, View v) {
        Function1<? super View, Unit> f;
        f = (Function1) span.target;
        f.invoke(v);
    }

    /**
     * With a null target the click does nothing.
     */
    public static final void onClickOptionalCallback(LinkSpan2 span, View v) {
        Function0<? extends Object> f;
        f = (Function0) span.target;
        if (f != null) {
            f.invoke();
        }
    }

    public static final void onClickOpenTerm(LinkSpan2 span, View view) {
        ArticleStickerStorage.INSTANCE.getClass();
        ArticleStickerConfigResponse response = ArticleStickerStorage.getConfig();
        // The click does nothing when no config is stored or when the config has no termLink.
        if (response == null) {
            return;
        }
        String str = response.termLink;
        if (str != null) {
            // The route is built from the clicked view's context, not from target.
            SmartRoute buildRoute = SmartRouter.buildRoute(view.getContext(), str);
            buildRoute.withParam("use_spark", true);
            buildRoute.open();
        }
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                onClickInvoke(this, view);
                break;
            case 1:
                onClickInvokeAlt(this, view);
                break;
            case 2:
                onClickOptionalCallback(this, view);
                break;
            case 3:
                onClickOpenTerm(this, view);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * super runs first, so the default link colour and underline are applied before any of them is
     * overridden.
     */
    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (kind) {
            case 0:
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                break;
            case 1:
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                break;
            case 3:
                super.updateDrawState(ds);
                Context context = (Context) target;
                // resolveColor returns a nullable Integer. When it is null, the colour set by
                // super stays.
                Integer color = ThemeAttrResolver2.resolveColor(R.attr.a11, context);
                if (color != null) {
                    ds.setColor(color.intValue());
                }
                ds.setUnderlineText(false);
                break;
            // Kind 2 and unknown kinds keep ClickableSpan's default styling, underline included.
            default:
                super.updateDrawState(ds);
                break;
        }
    }
}
