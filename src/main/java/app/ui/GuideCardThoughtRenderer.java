/*
 * Builds a cell view of the fixed GUIDE_CARD_THOUGHT type through the story camera helper, using
 * the activity found from the context, the params' fragment and page params, and no parent.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class GuideCardThoughtRenderer extends LambdaBase implements Function1<CellRequestParams, View> {
    public GuideCardThoughtRenderer() {
        super(1);
    }

    @Override
    public final View invoke(CellRequestParams cellRequestParams) {
        CellRequestParams params = cellRequestParams;
        return StoryServiceDelegate.INSTANCE.getStoryCameraHelper().createCardView(ListViewType.GUIDE_CARD_THOUGHT, TuxDialogHelper.findActivity(params.context), null, params.fragment, params.pageParams);
    }
}
