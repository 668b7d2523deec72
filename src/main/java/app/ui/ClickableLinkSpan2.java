/*
 * Defines a clickable text span for PrivacyPermissionSheet that runs a stored action on tap. It
 * draws the link without an underline, in the theme color resolved from the sheet's context.
 */
package app.ui;

import android.text.TextPaint;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickableLinkSpan2 extends BaseClickableSpan {
    public final Function0<Unit> $clickAction;
    public final PrivacyPermissionSheet this$0;

    public ClickableLinkSpan2(Function0<Unit> function0, PrivacyPermissionSheet privacyPermissionSheet) {
        this.$clickAction = function0;
        this.this$0 = privacyPermissionSheet;
    }

    @Override
    public final void onClick(View view) {
        this.$clickAction.invoke();
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
        // If the attribute does not resolve, the paint keeps the color that the parent span set.
        Integer resolveAttr = ThemeAttrResolver2.resolveAttr(R.attr.a0x, this.this$0.context);
        if (resolveAttr != null) {
            textPaint.setColor(resolveAttr.intValue());
        }
    }
}
