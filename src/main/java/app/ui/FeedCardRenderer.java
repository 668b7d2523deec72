/*
 * Builds a cell view through the story camera helper, using the view type resolved from the
 * params' fragment, the activity found from the context, the page params and no parent view group.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FeedCardRenderer extends LambdaBase implements Function1<CellRequestParams, View> {
    public FeedCardRenderer() {
        super(1);
    }

    @Override
    public final View invoke(CellRequestParams cellRequestParams) {
        CellRequestParams params = cellRequestParams;
        return StoryServiceDelegate.INSTANCE.getStoryCameraHelper().createCardView(ListViewTypeResolver.resolve(params.fragment), TuxDialogHelper.findActivity(params.context), null, params.fragment, params.pageParams);
    }
}
