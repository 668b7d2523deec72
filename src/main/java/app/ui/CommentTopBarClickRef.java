/*
 * Bound two-argument reference to CommentTopBarPresenter2's onClick, given to CommentTopBarView as
 * its click listener. Invoking it ignores both arguments, passes the presenter's current aweme and
 * enter-from to CommentEventHelper.handleClick, and returns Boolean.FALSE.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class CommentTopBarClickRef extends FunctionReferenceBase implements Function2 {
    public CommentTopBarClickRef(Object receiver) {
        super(2, receiver, CommentTopBarPresenter2.class, "onClick", "onClick(Landroid/view/View;Lcom/ss/android/ugc/aweme/feed/model/CommentTopBarStruct;)Z", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The receiver is the presenter passed to the constructor; the cast fails if anything else
        // was bound.
        CommentTopBarPresenter2 commentTopBarPresenter2 = (CommentTopBarPresenter2) this.receiver;
        CommentEventHelper.handleClick(commentTopBarPresenter2, commentTopBarPresenter2.currentAweme, commentTopBarPresenter2.currentEnterFrom);
        return Boolean.FALSE;
    }
}
