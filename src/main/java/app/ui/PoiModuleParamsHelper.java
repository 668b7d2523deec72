/*
 * Merges module-scope analytics parameters from a search tree entry into either an existing map or
 * a params builder; both paths use the same collection.
 */
package app.ui;

import java.util.Map;

public final class PoiModuleParamsHelper {
    public static final void addModuleParams(Map map, SearchTreeEntry searchTreeEntry) {
        map.putAll(PoiMobParamsUtils.collectParams(searchTreeEntry, ParamScope.MODULE));
    }

    public static final void addModuleBuilderParams(ParamsBuilder paramsBuilder, SearchTreeEntry searchTreeEntry) {
        paramsBuilder.putAllMap(PoiMobParamsUtils.collectParams(searchTreeEntry, ParamScope.MODULE));
    }
}
