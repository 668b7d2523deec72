/*
 * Styling function applied to a button in a board cell: it gives the button a capsule-shaped
 * background and a text color, both chosen by the captured selected flag. Colors come from theme
 * attributes resolved through a context wrapped in one style overlay.
 */
package app.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardCell;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveBoardCellStyler extends Lambda implements Function1 {
    public final Context context;
    /**
     * Drives both branches below: selected uses an attribute id for the background and the c76
     * attribute for text, while unselected uses c76 for the background and c3n for text.
     */
    public final boolean $isSelected;
    public final LiveBoardCell $this_apply;

    public LiveBoardCellStyler(Context $context, boolean $z, LiveBoardCell $receiver) {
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
            // If the attribute does not resolve, no color is assigned and the builder keeps its
            // own default.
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
            // This lookup uses the cell's own context, not the captured one; a null result leaves
            // the button's current text color.
            Integer resolveAttr3 = ThemeAttrResolver2.resolveAttr(R.attr.c3n, new ContextThemeWrapper(this.$this_apply.getContext(), R.style.y5));
            if (resolveAttr3 != null) {
                dataHolderView.setTextColor(resolveAttr3.intValue());
            }
        }
        return Unit.INSTANCE;
    }
}
