/*
 * A view host over a root whose content sits behind a view stub. getView inflates that stub with a
 * fixed layout on first use and then searches the root. isInflated checks the root for a marker
 * view id.
 */
package app.ui;

import android.view.View;
import android.view.ViewStub;

import com.ss.android.ugc.tiktok.lite.R;

public final class InlineLazyView implements ViewHost2 {
    public final View root;

    public InlineLazyView(View root) {
        this.root = root;
    }

    @Override
    public final void setVisibility(int i) {
        // Before the marker view exists, the call does nothing. The int is a child view id, and a
        // found child is set to visibility 8, which is GONE.
        if (isInflated()) {
            View child = this.root.findViewById(i);
            if (child != null) {
                ViewUtils5.setVisibility(8, child);
            }
        }
    }

    @Override
    public final <T extends View> T getView(int i) {
        // Inflating removes the stub from the hierarchy, so later lookups get null and skip
        // inflating again.
        ViewStub viewStub = (ViewStub) this.root.findViewById(R.id.o1t);
        if (viewStub != null) {
            viewStub.setLayoutResource(R.layout.cro);
            viewStub.inflate();
        }
        return this.root.findViewById(i);
    }

    @Override
    public final boolean isInflated() {
        return this.root.findViewById(R.id.osz) != null;
    }
}
