/*
 * Reacts to the download outcome of one EffectDownloadInfo. It finds every controller effect item
 * whose downloadInfos list contains that info and refreshes those items in the data source. On
 * success it also calls updateEffect for each match. Success and failure first detach this
 * listener from the text style adapter, but cancel leaves it attached.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DependentEffectListener implements EffectDownloadCallback {
    public final EffectTextController controller;

    public DependentEffectListener(EffectTextController effectTextController) {
        this.controller = effectTextController;
    }

    @Override
    public final void onSuccess(Object obj) {
        EffectDownloadInfo effectDownloadInfo = (EffectDownloadInfo) obj;
        ((TextStyleDownloadAdapter) this.controller.getTextStyleAdapter()).removeDownloadListener(effectDownloadInfo, this);
        Iterable<EffectTextItem> iterable = this.controller.effectItems;
        Collection arrayList = new ArrayList();
        for (Object next : iterable) {
            EffectTextItem effectTextItem = (EffectTextItem) next;
            // contains uses equals, which EffectDownloadInfo does not override, so only items that
            // hold this same instance match.
            if (effectTextItem.downloadInfos.contains(effectDownloadInfo)) {
                arrayList.add(next);
            }
        }
        Iterable<EffectTextItem> matchingItems = (List) arrayList;
        EffectTextController effectTextController = this.controller;
        // Each matching item is refreshed in the data source before updateEffect runs on it; when
        // nothing matches, nothing happens.
        for (EffectTextItem matchingItem : matchingItems) {
            effectTextController.effectDataSource.update(matchingItem);
            effectTextController.updateEffect(matchingItem);
        }
    }

    @Override
    public final void onFail(Object obj, Integer num, String str, Exception exc) {
        EffectDownloadInfo effectDownloadInfo = (EffectDownloadInfo) obj;
        ((TextStyleDownloadAdapter) this.controller.getTextStyleAdapter()).removeDownloadListener(effectDownloadInfo, this);
        Iterable<EffectTextItem> iterable = this.controller.effectItems;
        Collection arrayList = new ArrayList();
        for (Object next : iterable) {
            EffectTextItem effectTextItem = (EffectTextItem) next;
            if (effectTextItem.downloadInfos.contains(effectDownloadInfo)) {
                arrayList.add(next);
            }
        }
        Iterable<EffectTextItem> matchingItems = (List) arrayList;
        EffectTextController effectTextController = this.controller;
        for (EffectTextItem matchingItem : matchingItems) {
            // A failed download only refreshes the item's entry; updateEffect is not called.
            effectTextController.effectDataSource.update(matchingItem);
        }
    }

    @Override
    public final void onCancel(Object obj) {
        // Unlike success and failure, cancel does not remove this listener from the adapter, so it
        // stays registered for that info.
        Iterable<EffectTextItem> iterable = this.controller.effectItems;
        Collection arrayList = new ArrayList();
        for (Object next : iterable) {
            EffectTextItem effectTextItem = (EffectTextItem) next;
            if (effectTextItem.downloadInfos.contains(obj)) {
                arrayList.add(next);
            }
        }
        Iterable<EffectTextItem> matchingItems = (List) arrayList;
        EffectTextController effectTextController = this.controller;
        for (EffectTextItem matchingItem : matchingItems) {
            effectTextController.effectDataSource.update(matchingItem);
        }
    }
}
