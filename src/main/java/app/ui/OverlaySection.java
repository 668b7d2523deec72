/*
 * Attaches each overlay tool view to the container with match-parent width and wrap-content
 * height, using FrameLayout parameters. A null view or a missing container is skipped, and the
 * tool list itself is left unchanged.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Iterator;

public final class OverlaySection extends ToolSection {
    public final SectionType sectionType = SectionType.OVERLAY;

    public OverlaySection(CardContext context, ProfileViewFactory profileViewFactory) {
        super(context, profileViewFactory);
    }

    @Override
    public final void bindViews() {
        Iterator it = this.tools.iterator();
        while (it.hasNext()) {
            View createView = this.viewFactory.createView((ProfileCardSection) it.next());
            ViewGroup viewGroup;
            if (createView != null && (viewGroup = this.container) != null) {
                viewGroup.addView(createView, new FrameLayout.LayoutParams(-1, -2));
            }
        }
    }

    @Override
    public final SectionType getSectionType() {
        return this.sectionType;
    }
}
