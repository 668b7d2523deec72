/*
 * Callback that receives an optional view for the font-select component: a non-null view is stored
 * on the BoardItemView, and initFontSelectView runs in every case, including when the view is
 * null.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FontSelectLambda extends LambdaBase implements Function1 {
    public final BoardItemView $this_createFontSelectComponentPresenter;

    public FontSelectLambda(BoardItemView boardItemView) {
        super(1);
        this.$this_createFontSelectComponentPresenter = boardItemView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        if (view != null) {
            this.$this_createFontSelectComponentPresenter.setFontSelectView(view);
        }
        // Runs even when no new view arrived, so it works with whatever font-select view the item
        // already holds.
        this.$this_createFontSelectComponentPresenter.initFontSelectView();
        return Unit.INSTANCE;
    }
}
