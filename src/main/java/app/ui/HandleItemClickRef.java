/*
 * Function reference that binds handleOnItemClick on a given CutoutPanelPresenter2 as a
 * two-argument function. invoke casts the first argument to CutoutToolBarItem and unboxes the
 * second from Number, so arguments of other types throw. It always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HandleItemClickRef extends FunctionReferenceImpl implements Function2 {
    public HandleItemClickRef(CutoutPanelPresenter2 cutoutPanelPresenter2) {
        super(2, cutoutPanelPresenter2, CutoutPanelPresenter2.class, "handleOnItemClick", "handleOnItemClick(Lcom/ss/android/ugc/gamora/editorpro/bottom/panel/cutout/newstyle/adapter/CutoutToolBarItem;I)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((CutoutPanelPresenter2) this.receiver).handleOnItemClick((CutoutToolBarItem) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
