/*
 * Attaches each header tool view to the container, filling it in both directions with FrameLayout
 * parameters. A null view or a missing container is skipped.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Iterator;

public final class HeaderSection extends ToolSection {
    public final SectionType sectionType = SectionType.HEADER;

    public HeaderSection(CardContext context, ProfileViewFactory profileViewFactory) {
        super(context, profileViewFactory);
    }

    @Override
    public final void bindViews() {
        Iterator it = this.tools.iterator();
        while (it.hasNext()) {
            View createView = this.viewFactory.createView((ProfileCardSection) it.next());
            ViewGroup viewGroup;
            if (createView != null && (viewGroup = this.container) != null) {
                viewGroup.addView(createView, new FrameLayout.LayoutParams(-1, -1));
            }
        }
    }

    @Override
    public final SectionType getSectionType() {
        return this.sectionType;
    }
}
