/*
 * A one-argument Kotlin lambda that styles a TuxButton for a LiveBoardCell. It builds a rounded
 * background whose color comes from the board theme, not the button's own theme. It then marks the
 * button as a capsule. The cell's more button supplies the base context that the theme is layered
 * on.
 */
package app.ui;

import android.view.ContextThemeWrapper;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardCell;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardCellBackgroundSetter extends LambdaBase implements Function1 {
    public final LiveBoardCell cell;

    public BoardCellBackgroundSetter(LiveBoardCell liveBoardCell) {
        super(1);
        this.cell = liveBoardCell;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TuxButton tuxButton = (TuxButton) obj;
        // Wraps the more button's context with the board theme id from StaticInstanceHolder, so
        // R.attr.c6z resolves to that theme's value.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this.cell.getMoreButton().getContext(), StaticInstanceHolder.instance.getBoardThemeResId());
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        // The corner radius is 10 in DpConverter2 units.
        gradientDrawableBuilder.cornerRadius = DpConverter2.toDp((Number) 10);
        // The fill color is resolved through the themed wrapper context, not the button's context.
        gradientDrawableBuilder.defaultColor = ThemeAttributeResolver.resolveThemeColor(R.attr.c6z, contextThemeWrapper);
        tuxButton.setBackground(gradientDrawableBuilder.build(contextThemeWrapper));
        tuxButton.setCapsule(true);
        return Unit.INSTANCE;
    }
}
