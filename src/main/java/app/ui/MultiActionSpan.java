/*
 * A clickable text span that runs the action at its own index in a shared list, so several spans
 * in one text can each trigger a different action. It draws in a theme color without underline.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionSpan extends BaseClickableSpan {
    public final List<Function0<Unit>> actionList;
    public final int listIndex;
    public final Context context;

    public MultiActionSpan(int i, Context context2, List list) {
        this.actionList = list;
        this.listIndex = i;
        this.context = context2;
    }

    @Override
    public final void onClick(View view) {
        // When getOrNull yields null, for example for an index outside the list, the tap does
        // nothing.
        Function0 function0 = (Function0) ListUtils.getOrNull(this.listIndex, this.actionList);
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
        // Without a context, or when the theme attribute does not resolve, the color that super
        // set stays.
        if (this.context != null) {
            Integer resolveAttr = ThemeAttrResolver.resolveAttr(R.attr.a0x, this.context);
            if (resolveAttr != null) {
                textPaint.setColor(resolveAttr.intValue());
            }
        }
    }
}
