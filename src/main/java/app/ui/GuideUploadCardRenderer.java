/*
 * Builds a cell view of the fixed GUIDE_UPLOAD_CARD type through the story camera helper, using
 * the activity found from the context, the params' fragment and page params, and no parent.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class GuideUploadCardRenderer extends LambdaBase implements Function1<CellRequestParams, View> {
    public GuideUploadCardRenderer() {
        super(1);
    }

    @Override
    public final View invoke(CellRequestParams cellRequestParams) {
        CellRequestParams params = cellRequestParams;
        return StoryServiceDelegate.INSTANCE.getStoryCameraHelper().createCardView(ListViewType.GUIDE_UPLOAD_CARD, TuxDialogHelper.findActivity(params.context), null, params.fragment, params.pageParams);
    }
}
