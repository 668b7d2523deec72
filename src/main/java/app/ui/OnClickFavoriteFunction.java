/*
 * One-argument function reference bound to a BaseCarouselBottomFuncComponent. invoke casts its
 * argument to Context, calls onClickFavorite with it and returns Unit; an argument that is not a
 * Context fails the cast.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnClickFavoriteFunction extends FunctionReferenceBase implements Function1 {
    public OnClickFavoriteFunction(BaseCarouselBottomFuncComponent component) {
        super(1, component, BaseCarouselBottomFuncComponent.class, "onClickFavorite", "onClickFavorite(Landroid/content/Context;)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        Context context = (Context) value;
        ((BaseCarouselBottomFuncComponent) this.receiver).onClickFavorite(context);
        return Unit.INSTANCE;
    }
}
