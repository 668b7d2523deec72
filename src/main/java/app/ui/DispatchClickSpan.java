/*
 * A ClickableSpan whose text style and click action are selected by kind 0, 1 or 2. Each kind
 * pairs a static draw helper with a static click helper, and both cast the two stored objects to
 * the types that kind expects. Kind 0 invokes a view callback, kind 1 opens the advertiser's
 * profile for a commerce sticker, and kind 2 invokes a no-argument callback. Other kinds use
 * ClickableSpan's defaults.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.sticker.model.CommerceSticker;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class DispatchClickSpan extends ClickableSpan {

    public final int kind;

    /**
     * Holds the constructor's second argument: the callback for kinds 0 and 2, and the AdTagLayout
     * for kind 1.
     */
    @Nullable public Object owner;
    /**
     * Holds the constructor's first argument: a Context for kind 0, a CommerceSticker for kind 1
     * and a SharePanelTopContainer for kind 2.
     */
    @Nullable public Object sticker;

    public DispatchClickSpan(@Nullable Object owner, @Nullable Object sticker, int kind) {
        super();
        this.kind = kind;
        // Stored crosswise, as the callers pass them: the first argument goes to sticker and the
        // second to owner.
        this.owner = sticker;
        this.sticker = owner;
    }

    /**
     * None of the three helpers calls ClickableSpan's default, so each kind sets its own color and
     * leaves the text without an underline.
     */
    @Override
    public final void updateDrawState(@Nullable TextPaint tp) {
        int i = this.kind;
        if (i == 0) {
            updateDrawState0(this, tp);
        } else if (i == 1) {
            updateDrawState1(this, tp);
        } else if (i == 2) {
            updateDrawState2(this, tp);
        } else {
            super.updateDrawState(tp);
        }
    }

    /**
     * An attribute that does not resolve yields color 0, which is fully transparent, rather than
     * keeping the paint's previous color.
     */
    public static final void updateDrawState0(@Nullable DispatchClickSpan dispatchClickSpan, @Nullable TextPaint textPaint) {
        Integer resolveColorOrNull = ThemeAttrResolver2.resolveColorOrNull(R.attr.a11, (Context) dispatchClickSpan.sticker);
        textPaint.setColor(resolveColorOrNull == null ? 0 : resolveColorOrNull.intValue());
        textPaint.setUnderlineText(false);
    }

    public static final void updateDrawState1(@Nullable DispatchClickSpan dispatchClickSpan, TextPaint textPaint) {
        textPaint.setUnderlineText(false);
        textPaint.setColor(ThemeUtils.getColor(R.attr.a0u, ((AdTagLayout) dispatchClickSpan.owner).getContext()));
    }

    public static final void updateDrawState2(@Nullable DispatchClickSpan dispatchClickSpan, TextPaint textPaint) {
        Integer resolveColorOrNull = ThemeAttrResolver2.resolveColorOrNull(R.attr.a0x, ((SharePanelTopContainer) dispatchClickSpan.sticker).getContext());
        textPaint.setColor(resolveColorOrNull == null ? 0 : resolveColorOrNull.intValue());
        textPaint.setUnderlineText(false);
    }

    @Override
    public final void onClick(@Nullable View view) {
        int i = this.kind;
        if (i == 0) {
            onClick0(this, view);
        } else if (i == 1) {
            onClick1(this, view);
        } else if (i == 2) {
            onClick2(this, view);
        } else {
            super.onClick(view);
        }
    }

    public static final void onClick0(@Nullable DispatchClickSpan dispatchClickSpan, @Nullable View view) {
        @SuppressWarnings("unchecked")
        Function1<View, Unit> function1 = (Function1<View, Unit>) dispatchClickSpan.owner;
        function1.invoke(view);
    }

    public static final void onClick1(@Nullable DispatchClickSpan dispatchClickSpan, @Nullable View view) {
        Context context = ((AdTagLayout) dispatchClickSpan.owner).getContext();
        // The profile path is the sticker's ad owner id appended to a fixed profile prefix. The
        // secure owner id is added as the sec_user_id parameter, and the built URL is then routed
        // with the layout's context.
        final UrlBuilder2 urlBuilder2 = new UrlBuilder2(new StringBuilder().append("aweme://user/profile/").append(((CommerceSticker) dispatchClickSpan.sticker).getAdOwnerId()).toString());
        urlBuilder2.addParam("sec_user_id", ((CommerceSticker) dispatchClickSpan.sticker).getSecAdOwnerId());
        SmartRouter.buildRoute(context, urlBuilder2.build()).open();
    }

    public static final void onClick2(@Nullable DispatchClickSpan dispatchClickSpan, @Nullable View view) {
        @SuppressWarnings("unchecked")
        Function0<Unit> function0 = (Function0<Unit>) dispatchClickSpan.owner;
        function0.invoke();
    }
}
