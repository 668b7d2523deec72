/*
 * Builds the set of comment components handed to the comment panel. Each call creates nine fresh
 * instances, one per component class, starting with CommentTopBarPresenter2, and wraps them with
 * SetUtils.setOf.
 */
package app.ui;

import java.util.Set;

public final class CommentTopBarHandlers {
    public static Set createComponents() {
        return SetUtils.setOf(new CommentComponent[]{
                new CommentTopBarPresenter2(),
                new CommentEventHolderD(),
                new CommentEventHolderC(),
                new CommentEventHolderB(),
                new ECommerceAnchorComponent(),
                new CommentEventHolderF(),
                new CommentEventHolderE(),
                new TakoCommentSugProvider(),
                new CommentEventHolderA(),
        });
    }
}
