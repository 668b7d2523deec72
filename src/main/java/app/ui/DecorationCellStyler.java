/*
 * Styles the TuxButton passed to invoke as a capsule with a themed solid background, then returns
 * Unit.
 */
package app.ui;

import android.view.ContextThemeWrapper;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveDecorationCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DecorationCellStyler extends LambdaBase implements Function1 {
    public final LiveDecorationCell cell;

    public DecorationCellStyler(LiveDecorationCell cell) {
        super(1);
        this.cell = cell;
    }

    @Override
    public final Object invoke(Object obj) {
        TuxButton tuxButton = (TuxButton) obj;
        // Theme values come from the cell's secondary button context wrapped in a shared theme
        // resource, not from the button passed in, so the background color follows that theme
        // whichever button is styled.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this.cell.getSecondaryButton().getContext(), StaticInstanceHolder.instance.getThemeResId());
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.defaultColor = ThemeAttributeResolver.resolveAttr(com.ss.android.ugc.tiktok.lite.R.attr.c6z, contextThemeWrapper);
        tuxButton.setBackground(gradientDrawableBuilder.build(contextThemeWrapper));
        tuxButton.setCapsule(true);
        return Unit.INSTANCE;
    }
}
