/*
 * Gathers event param objects in insertion order and returns the ones whose exact runtime class
 * appears in a given class list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ParamsList implements EventParamsCollector {
    public final List<EventParam3> params = new ArrayList<>();

    @Override
    public List<EventParam3> collectEventParams(List<? extends Class<? extends ExtraParamsProvider>> dropKeyEvents) {
        List<EventParam3> list = this.params;
        List<EventParam3> outputList = new ArrayList<>();

        for (EventParam3 param : list) {
            // The match uses the object's exact class, so an instance of a subclass of a listed
            // class is not returned. The output keeps the order of params.
            if (CollectionsKt.contains(dropKeyEvents, param.getClass())) {
                outputList.add(param);
            }
        }
        return outputList;
    }

    public void addParam(EventParam3 element) {
        // Null elements are skipped, so params never holds null.
        if (element != null) {
            this.params.add(element);
        }
    }
}
