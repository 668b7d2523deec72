/*
 * Attaches each enigma tool view to the container at full width. The height is wrap-content when
 * the card context's wrapContent flag is set, and match-parent otherwise. A null view or a missing
 * container is skipped.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Iterator;

public final class EnigmaSection extends ToolSection {
    public final SectionType sectionType = SectionType.ENIGMA;

    public EnigmaSection(CardContext context, ProfileViewFactory profileViewFactory) {
        super(context, profileViewFactory);
    }

    @Override
    public final void bindViews() {
        Iterator it = this.tools.iterator();
        while (it.hasNext()) {
            View createView = this.viewFactory.createView((ProfileCardSection) it.next());
            ViewGroup viewGroup;
            if (createView != null && (viewGroup = this.container) != null) {
                viewGroup.addView(createView, new LinearLayout.LayoutParams(-1, this.context.wrapContent ? -2 : -1));
            }
        }
    }

    @Override
    public final SectionType getSectionType() {
        return this.sectionType;
    }
}
