/*
 * Shows a single operation tool that fills the container. bindViews keeps only the first tool,
 * dropping the rest from the inherited list, and attaches its view at full size. When that tool is
 * observable, a ToolShowObserver for this section subscribes to its live data. With no tools,
 * nothing is bound.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OperationSection extends ToolSection {
    public Map<String, Integer> toolVisibility = new LinkedHashMap<>();
    public final SectionType sectionType = SectionType.OPERATION;

    public OperationSection(CardContext context, ProfileViewFactory profileViewFactory) {
        super(context, profileViewFactory);
    }

    @Override
    public final void bindViews() {
        ProfileCardSection profileCardSection = ListQueries.firstOrNull(this.tools);
        if (profileCardSection != null) {
            List list = this.tools;
            list.clear();
            list.add(profileCardSection);
            View createView = this.viewFactory.createView(profileCardSection);
            ViewGroup viewGroup;
            if (createView != null && (viewGroup = this.container) != null) {
                viewGroup.addView(createView, new FrameLayout.LayoutParams(-1, -1));
            }
            if (profileCardSection instanceof ObservableProfileTool) {
                ObservableProfileTool observableProfileTool = (ObservableProfileTool) profileCardSection;
                if (observableProfileTool != null) {
                    // Tying the observer to the card's lifecycle owner means updates stop reaching
                    // it once that owner is destroyed.
                    observableProfileTool.liveData.observe(this.context.lifecycleOwner, new ToolShowObserver(this));
                }
            }
        }
    }

    @Override
    public final SectionType getSectionType() {
        return this.sectionType;
    }
}
