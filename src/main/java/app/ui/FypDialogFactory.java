/*
 * Builds the centered message view for the FYP page state. It creates a ContentView3, adds it to
 * the page state at sizes 113 and 103 (each passed through toDp, then toPx), sets its text from a
 * string resource and returns it.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.feed.platform.panel.pagestate.protorol.impl.baselist.FYPPageStateImp;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class FypDialogFactory extends LambdaBase implements Function0 {
    public final FYPPageStateImp imp;

    public FypDialogFactory(FYPPageStateImp fYPPageStateImp) {
        super(0);
        this.imp = fYPPageStateImp;
    }

    @Override
    public final Object invoke() {
        FYPPageStateImp imp = this.imp;
        View rootView = imp.rootView;
        // With no root view there is no context to build from, so invoke returns null and nothing
        // is added.
        if (rootView != null) {
            ContentView3 contentView3 = new ContentView3(rootView.getContext(), null, 6);
            imp.addCenteredView(DimensionUtils2.toPx(DpConverter2.toDp(113)), DimensionUtils2.toPx(DpConverter2.toDp(103)), contentView3);
            contentView3.setMessage(contentView3.getResources().getString(R.string.suq));
            return contentView3;
        }
        return null;
    }
}
