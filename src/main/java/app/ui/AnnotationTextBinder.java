/*
 * On bind, replaces the container's labelKeys with the non-null keys of the selection's nodes, in
 * node order; release does nothing.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.info.annotation.InfoBarContainerAssem;

import java.util.ArrayList;
import java.util.List;

public final class AnnotationTextBinder implements AnnotationListener {

    public final InfoBarContainerAssem container;

    public AnnotationTextBinder(InfoBarContainerAssem infoBarContainerAssem) {
        this.container = infoBarContainerAssem;
    }

    @Override
    public final void bind(ComponentSelection componentSelection) {
        ((ArrayList) this.container.labelKeys).clear();
        // labelKeys is cleared before this check, so a null selection or null node list leaves it
        // empty rather than holding keys from an earlier bind.
        if (componentSelection != null) {
            List<ComponentNode2> list = componentSelection.nodes;
            if (list != null) {
                // Nodes with a null key are skipped: keys a, null, b give [a, b]. labelKeys must
                // be an ArrayList at runtime because it is cast before clear and addAll.
                ArrayList<String> arrayList = new ArrayList<>();
                for (ComponentNode2 componentNode2 : list) {
                    String key = componentNode2.key;
                    if (key != null) {
                        arrayList.add(key);
                    }
                }
                ((ArrayList) this.container.labelKeys).addAll(arrayList);
            }
        }
    }

    @Override
    public final void release() {
    }
}
