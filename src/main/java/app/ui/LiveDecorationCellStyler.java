/*
 * Styling function run on a button in a decoration cell, giving it a capsule background and a text
 * color that swap according to the captured selected flag. Each theme attribute is resolved
 * through a context wrapped with the same style overlay, so the values come from that style.
 */
package app.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveDecorationCell;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveDecorationCellStyler extends Lambda implements Function1 {
    public final Context context;
    /**
     * When true the background takes an attribute id and the text the c76 color; when false the
     * background takes c76 and the text c3n, so the two states invert that color.
     */
    public final boolean $isSelected;
    public final LiveDecorationCell $this_apply;

    public LiveDecorationCellStyler(Context $context, boolean $z, LiveDecorationCell $receiver) {
        super(1);
        this.context = $context;
        this.$isSelected = $z;
        this.$this_apply = $receiver;
    }

    @Override
    public final Object invoke(Object p) {
        TuxButton dataHolderView = (TuxButton) p;
        boolean isSelected = this.$isSelected;
        Context context = this.context;
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        if (isSelected) {
            gradientDrawableBuilder.defaultColorRes = R.attr.eqf;
        } else {
            // A null lookup skips the assignment, leaving the builder's default fill.
            Integer resolveAttr = ThemeAttrResolver2.resolveAttr(R.attr.c76, new ContextThemeWrapper(context, R.style.y5));
            if (resolveAttr != null) {
                gradientDrawableBuilder.defaultColor = resolveAttr.intValue();
            }
        }
        dataHolderView.setBackground(gradientDrawableBuilder.build(context));
        dataHolderView.setCapsule(true);
        if (this.$isSelected) {
            Integer resolveAttr2 = ThemeAttrResolver2.resolveAttr(R.attr.c76, new ContextThemeWrapper(this.context, R.style.y5));
            if (resolveAttr2 != null) {
                dataHolderView.setTextColor(resolveAttr2.intValue());
            }
        } else {
            // Resolved against the cell's context instead of the captured context; when unresolved
            // the text color stays as it was.
            Integer resolveAttr3 = ThemeAttrResolver2.resolveAttr(R.attr.c3n, new ContextThemeWrapper(this.$this_apply.getContext(), R.style.y5));
            if (resolveAttr3 != null) {
                dataHolderView.setTextColor(resolveAttr3.intValue());
            }
        }
        return Unit.INSTANCE;
    }
}
