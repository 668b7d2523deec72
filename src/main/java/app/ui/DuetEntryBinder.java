/*
 * Routes clicks on the duet entry view to the controller and resets duetEntryEvent on each bind.
 */
package app.ui;

import lambdas.MergedClickListener;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

public final class DuetEntryBinder implements FeedItemBinder2 {
    public final DescBottomController controller;

    public DuetEntryBinder(DescBottomController controller) {
        this.controller = controller;
        View rootView = controller.rootView;
        // No view is kept: the entry is looked up once and only wired when the root view and the
        // id are present.
        View entry = rootView != null ? rootView.findViewById(R.id.fam) : null;
        if (entry != null) {
            ViewUtils5.bindClickOn(new MergedClickListener(controller, 73), entry);
        }
    }

    @Override
    public void bind(Aweme aweme) {
        controller.getViewModel().duetEntryEvent.setValue(null);
    }
}
