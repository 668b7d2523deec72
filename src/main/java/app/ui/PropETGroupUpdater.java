/*
 * Rebuilds the prop group list on a CreativeModel. refreshGroups calls each factory registered in
 * PropETGroupRegistry with the model. It then replaces the model's propETGroupModel items with the
 * results, in the order the registry's values iterate.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class PropETGroupUpdater {
    public static final int DEFAULT_FLAG = 0;
    public final CreativeModel creativeModel;

    public PropETGroupUpdater(CreativeModel creativeModel) {
        this.creativeModel = creativeModel;
    }

    public final void refreshGroups() {
        Map map = PropETGroupRegistry.entries;
        CreativeModel creativeModel = this.creativeModel;
        ArrayList arrayList = new ArrayList<>();
        Iterator it = PropETGroupRegistry.factories.values().iterator();
        // Results are collected before items is cleared, so a factory that throws leaves the
        // previous items unchanged.
        while (it.hasNext()) {
            arrayList.add(((Function1) it.next()).invoke(creativeModel));
        }
        PropETGroupModel propETGroupModel = this.creativeModel.propETGroupModel;
        propETGroupModel.items.clear();
        propETGroupModel.items.addAll(arrayList);
    }
}
