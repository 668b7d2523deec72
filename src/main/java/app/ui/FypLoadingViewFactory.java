/*
 * Builds the FYP page state's loading view: a LoadingDotsView added centered, with both sizes 36
 * passed through toDp, then toPx.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.feed.platform.panel.pagestate.protorol.impl.baselist.FYPPageStateImp;

import kotlin.jvm.functions.Function0;

public final class FypLoadingViewFactory extends LambdaBase implements Function0 {
    public final FYPPageStateImp imp;

    public FypLoadingViewFactory(FYPPageStateImp fYPPageStateImp) {
        super(0);
        this.imp = fYPPageStateImp;
    }

    @Override
    public final Object invoke() {
        FYPPageStateImp imp = this.imp;
        View rootView = imp.rootView;
        // Returns null and adds nothing while the page state has no root view.
        if (rootView != null) {
            LoadingDotsView view = new LoadingDotsView(rootView.getContext(), null, 6);
            imp.addCenteredView(DimensionUtils2.toPx(DpConverter2.toDp(36)), DimensionUtils2.toPx(DpConverter2.toDp(36)), view);
            return view;
        }
        return null;
    }
}
