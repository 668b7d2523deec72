/*
 * A two-argument function bound to a NoticeBoardPresenter. It forwards a draft and a completion
 * callback to saveDraft and returns Unit, because the target method returns nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DraftSaveAdapter extends FunctionReferenceBase implements Function2 {
    public DraftSaveAdapter(ResultCallback69 presenter) {
        super(2, presenter, NoticeBoardPresenter.class, "saveDraft", "saveDraft(Lcom/bytedance/android/live/liveinteract/multiguestv3/main/multicanvas/draft/DraftItem;Lkotlin/jvm/functions/Function1;)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        DraftItem2 draftItem = (DraftItem2) p1;
        Function1 callback = (Function1) p2;
        ((NoticeBoardPresenter) this.receiver).saveDraft(draftItem, callback);
        return Unit.INSTANCE;
    }
}
