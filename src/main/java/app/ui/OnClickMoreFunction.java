/*
 * Three-argument function reference bound to a BaseCarouselBottomFuncComponent. invoke casts its
 * arguments to Context, View and List in that order, forwards them to onClickMore and returns
 * Unit. The arity of 3 given to the base constructor matches these three casts.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import java.util.List;

import kotlin.Unit;

public final class OnClickMoreFunction extends FunctionReferenceBase implements ThreeArgCallback {
    public OnClickMoreFunction(BaseCarouselBottomFuncComponent component) {
        super(3, component, BaseCarouselBottomFuncComponent.class, "onClickMore", "onClickMore(Landroid/content/Context;Landroid/view/View;Ljava/util/List;)V", 0);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Context context = (Context) first;
        View view = (View) second;
        List list = (List) third;
        ((BaseCarouselBottomFuncComponent) this.receiver).onClickMore(context, view, list);
        return Unit.INSTANCE;
    }
}
