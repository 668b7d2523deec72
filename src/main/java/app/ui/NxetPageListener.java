/*
 * Page-event listener that records the page being shown into NxetFeatureProducer's feature store.
 * Only SHOW events for nodes that are pages or subpages are handled; all other events are ignored.
 * Each handled event overwrites the current page oid, the current page spm and the page spm list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class NxetPageListener implements EventDispatcher14 {
    @Override
    public final void onPageEvent(ClickType10 eventType, ViewTreeNode pageInfo, String token) {
        if (eventType == ClickType10.SHOW && pageInfo.isPageOrSubpage()) {
            NxetFeatureProducer.INSTANCE.getClass();
            NxetFeatureProducer.getFeatureStore().setFeature("nxet_cur_page_oid", pageInfo.getOidValue());
            NxetFeatureProducer.getFeatureStore().setFeature("nxet_cur_page_spm", pageInfo.getSpmValue());
            List multirefers = pageInfo.getMultirefers();
            // Copies the refer list so that appending does not change the node's own list. For
            // example, refers [a, b] with spm c store [a, b, c].
            ArrayList arrayList = new ArrayList(multirefers);
            arrayList.add(pageInfo.getSpmValue());
            NxetFeatureProducer.getFeatureStore().setFeature("nxet_page_spm_list", arrayList);
        }
    }
}
