/*
 * On bind, pushes a component selection into an InfoBarContainerAssem and then refreshes that
 * container's annotation ability, but only while the captured label list is non-empty; release
 * does nothing.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.info.annotation.AnnotationContainerAbility;
import com.ss.android.ugc.feed.platform.cell.interact.info.annotation.InfoBarContainerAssem;

import java.util.List;

public final class AnnotationContainerBinder implements AnnotationListener {

    public final List<String> labels;
    public final InfoBarContainerAssem container;

    public AnnotationContainerBinder(List<String> list, InfoBarContainerAssem infoBarContainerAssem) {
        this.labels = list;
        this.container = infoBarContainerAssem;
    }

    @Override
    public final void bind(ComponentSelection componentSelection) {
        // With an empty label list the selection is not stored and nothing is refreshed.
        if (ListUtils6.isNotEmpty(this.labels)) {
            InfoBarContainerAssem infoBarContainerAssem = this.container;
            // The selection is updated before refresh so the refresh sees the new selection.
            infoBarContainerAssem.updateSelection(componentSelection);
            // The ability is read through getValue on each bind; if it is null the selection is
            // still stored but no refresh happens.
            AnnotationContainerAbility annotationContainerAbility = (AnnotationContainerAbility) infoBarContainerAssem.annotationAbility.getValue();
            if (annotationContainerAbility != null) {
                annotationContainerAbility.refresh();
            }
        }
    }

    @Override
    public final void release() {
    }
}
