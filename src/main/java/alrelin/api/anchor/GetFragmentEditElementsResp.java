/*
 * Response wrapper mapping string keys to EditElementResult under edit_element_result_map, keyed
 * by _0Cdb annotations; the map starts empty.
 */
package alrelin.api.anchor;

import X._0Cdb;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GetFragmentEditElementsResp {

    @_0Cdb("data")
    public ResponseData data;

    public static final class ResponseData {
        @_0Cdb("edit_element_result_map")
        public Map<String, EditElementResult> editElementResultMap = new LinkedHashMap<>();
    }
}
