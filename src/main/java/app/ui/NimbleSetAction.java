/*
 * Handles the template event named "set": it resolves a path and a value from the event params,
 * gathers the current loop indices, and writes the value at that path into the template's model
 * data.
 */
package app.ui;

import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleModelAbility;
import com.ss.android.ugc.aweme.nimblecard.tako.model.LoopVariables;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class NimbleSetAction implements NimbleEventHandler {
    @Override
    public final String getName() {
        return "set";
    }

    @Override
    public final void handle(Map<String, ? extends Object> params, NimbleTemplateHost componentContext, Map<String, ? extends Object> map2, NimbleItemData event) {
        Object objG;
        Object objResolveValue;
        String string;
        Object objValue;
        List<LoopData> loopDataList;
        List list;
        // The path falls back to an empty string when params, the "path" entry, or its resolved
        // value is null.
        if (params == null || (objG = params.get("path")) == null || (objResolveValue = componentContext.resolveValue(objG)) == null || (string = objResolveValue.toString()) == null) {
            string = "";
        }
        // The value stays null when params or the "value" entry is missing, and is passed on as
        // null.
        Object objResolveValue2 = (params == null || (objValue = params.get("value")) == null) ? null : componentContext.resolveValue(objValue);
        // One (indexKey, index) pair per loop level, in loopDataList order; with no event or no
        // loop data the list is empty.
        if (event == null || (loopDataList = event.loopDataList) == null) {
            list = EmptyList2.INSTANCE;
        } else {
            ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(loopDataList, 10));
            for (LoopData loopData : loopDataList) {
                LoopVariables loopVariables = loopData.loopVariables;
                arrayList.add(new Pair(loopVariables != null ? loopVariables.indexKey : null, Integer.valueOf(loopData.index)));
            }
            list = arrayList;
        }
        // If the template has no INimbleModelAbility, the target map passed on is null.
        INimbleModelAbility ability = AbilityRegistry.getAbility(componentContext.getTemplateContext(), INimbleModelAbility.class, null);
        JsonPathInserter.putValueAtPath(string, (Map) (ability != null ? ability.getModelData() : null), list, objResolveValue2);
    }
}
