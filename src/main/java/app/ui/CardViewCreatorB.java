/*
 * Creates a cell's page data with the story camera helper, using the list view type resolved from
 * the params' fragment, casts it to PageInfo4, then binds the params' touch and page listeners to
 * it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CardViewCreatorB extends LambdaBase implements Function1<FeedCellParams, PageInfo4> {
    public CardViewCreatorB() {
        super(1);
    }

    @Override
    public final PageInfo4 invoke(FeedCellParams feedCellParams) {
        FeedCellParams params = feedCellParams;
        PageInfo4 createCardFromParams = (PageInfo4) StoryServiceDelegate.INSTANCE.getStoryCameraHelper().createCardFromParams(params, ListViewTypeResolver.resolve(params.fragment));
        // Binding comes after creation because it needs the created card.
        FeedSections.bindTouchListener(createCardFromParams, params.touchListener2, params.pageListener);
        return createCardFromParams;
    }
}
