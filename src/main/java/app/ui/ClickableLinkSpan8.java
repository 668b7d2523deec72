/*
 * Clickable text span whose click action and look are picked by kind, with the three Object fields
 * meaning different things for each kind. Kinds 0 and 1 use host as a registration fragment,
 * argument as the Bundle for its login page, and color as an optional Integer text color. Kind 2
 * uses host as a content-sync popup fragment and argument as a Context for routing and theme
 * lookup; its color field holds the content bean whose schema URL is opened. Drawing always starts
 * from ClickableSpan's default look, and the kind-specific steps then override it.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.account.agegate.customdataforsdk.TTKRegistrationBaseFragment;
import com.ss.android.ugc.aweme.lemon.Lemon8ProfileContentSyncConfig;
import com.ss.android.ugc.aweme.lemon.profile.Lemon8PopupForContentSyncFragmentV2;
import com.ss.android.ugc.tiktok.lite.R;

public class ClickableLinkSpan8 extends ClickableSpan {
    public final int kind;
    public Object host;
    public Object argument;
    public Object color;

    public ClickableLinkSpan8(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.host = obj;
        this.argument = obj2;
        this.color = obj3;
    }

    /**
     * Setting the highlight color to 0 (fully transparent) hides the pressed-link background
     * before the login page opens. Kind 0 passes true to openLoginPage and kind 1 passes false;
     * that is the only difference between them.
     */
    private final void onClick$0(View view) {
        ((TTKRegistrationBaseFragment) this.host).getLinkText().setHighlightColor(0);
        ((TTKRegistrationBaseFragment) this.host).openLoginPage((Bundle) this.argument, true);
    }

    private final void onClick$1(View view) {
        ((TTKRegistrationBaseFragment) this.host).getLinkText().setHighlightColor(0);
        ((TTKRegistrationBaseFragment) this.host).openLoginPage((Bundle) this.argument, false);
    }

    private final void onClick$2(View view) {
        Lemon8SyncPopupManager manager = Lemon8SyncPopupManager.INSTANCE;
        Lemon8ProfileContentSyncConfig config = ((Lemon8PopupForContentSyncFragmentV2) this.host).syncConfig;
        manager.getClass();
        // The click is reported with the fragment's sync config before routing, so the report goes
        // out before navigation starts.
        Lemon8SyncPopupManager.reportLimitShow(config, "click", "learn_more");
        SmartRouter.buildRoute((Context) this.argument, ((L8ContentSyncContentBean) this.color).schemaUrl).open();
    }

    /**
     * The default span styling sets the link color and underline; this method then removes the
     * underline and applies color when it is non-null. It then switches to the typeface built from
     * text style 43. With a null color, the link color from the default styling stays.
     */
    private final void updateDrawState$0(TextPaint textPaint) {
        superUpdateDrawState(textPaint);
        TypefaceBuilder builder = new TypefaceBuilder();
        builder.setTextStyle(43);
        textPaint.setUnderlineText(false);
        Integer num = (Integer) this.color;
        if (num != null) {
            num.intValue();
            textPaint.setColor(num.intValue());
        }
        textPaint.setTypeface(builder.getTypeface());
    }

    /**
     * Gives the same result as kind 0. Only the order of the color and underline steps differs,
     * and that does not change the painted text.
     */
    private final void updateDrawState$1(TextPaint textPaint) {
        superUpdateDrawState(textPaint);
        TypefaceBuilder builder = new TypefaceBuilder();
        builder.setTextStyle(43);
        Integer num = (Integer) this.color;
        if (num != null) {
            num.intValue();
            textPaint.setColor(num.intValue());
        }
        textPaint.setUnderlineText(false);
        textPaint.setTypeface(builder.getTypeface());
    }

    private final void updateDrawState$2(TextPaint textPaint) {
        superUpdateDrawState(textPaint);
        // The color comes from a theme attribute resolved against the stored Context. If it cannot
        // be resolved, the default link color stays.
        Integer resolveColor = ThemeAttrResolver2.resolveColor(R.attr.a0x, (Context) this.argument);
        if (resolveColor != null) {
            textPaint.setColor(resolveColor.intValue());
        }
        textPaint.setUnderlineText(false);
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                onClick$0(view);
                return;
            case 1:
                onClick$1(view);
                return;
            case 2:
                onClick$2(view);
                return;
            default:
                return;
        }
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                updateDrawState$0(textPaint);
                return;
            case 1:
                updateDrawState$1(textPaint);
                return;
            case 2:
                updateDrawState$2(textPaint);
                return;
            default:
                super.updateDrawState(textPaint);
                return;
        }
    }

    /**
     * Runs ClickableSpan's own updateDrawState, which sets the paint color to the link color and
     * turns underlining on.
     */
    private void superUpdateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
    }
}
