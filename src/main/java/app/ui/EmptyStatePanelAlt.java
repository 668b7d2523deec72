/*
 * Same panel behaviour as EmptyStatePanel, differing only in the inflated layout and the content
 * view id. show reveals the root and content and hides the animated loading footer; hide hides
 * just the root and leaves the children as they were.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class EmptyStatePanelAlt implements StepToggle {
    public final View rootView;
    public final View contentView;
    public final AdvertiserFooter loadingView;

    @Override // app.ui.StepToggle
    public final void hide() {
        ViewUtils5.setVisibility(8, this.rootView);
    }

    @Override // app.ui.StepToggle
    public final void show() {
        ViewUtils5.setVisibility(0, this.rootView);
        ViewUtils5.setVisibility(8, this.loadingView);
        this.loadingView.startAnimation();
        ViewUtils5.setVisibility(0, this.contentView);
    }

    public EmptyStatePanelAlt(Context context) {
        // The null parent and false flag keep the inflated view detached until someone adds
        // rootView.
        View view = ViewUtils5.inflate(ViewUtils5.from(context), R.layout.auv, null, false);
        this.rootView = view;
        this.contentView = view.findViewById(R.id.ssg);
        this.loadingView = (AdvertiserFooter) view.findViewById(R.id.n1o);
    }
}
