/*
 * Mutable result of the cover-edit bridge call, holding a file path and an edit-info map and
 * offering two serialised forms. convert gives an ordered map for the bridge, or null when both
 * fields are empty. toJSON gives an object with both keys, using JSON null for a missing path and
 * an empty object for a missing map.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class EditVideoCoverResult implements EditVideoCoverResultModel {
    public String filePath;
    public Map<String, ? extends Object> editInfo;

    public EditVideoCoverResult(String filePath, Map<String, ? extends Object> editInfo) {
        this.filePath = filePath;
        this.editInfo = editInfo;
    }

    @Override
    public final Map<String, Object> convert() {
        // Flag stays 1, meaning empty, unless the map has entries or the path has characters. For
        // example, path "" with a null map stays 1 and convert returns null, while path "a" with a
        // null map becomes 0.
        int isEmpty;

        Map map = this.editInfo;
        isEmpty = 1;
        if (map != null && !(map.isEmpty())) {
            isEmpty = 0;
        }
        Object item = this.filePath;
        if (item != null) {
            if (((String) item).length() != 0) {
                isEmpty = 0;
            }
        }
        if (isEmpty == 0) {

            // Insertion order puts filePath before editInfo in the returned map.
            Map<String, Object> backMap = new LinkedHashMap<String, Object>();
            Object item2 = this.filePath;
            if (item2 == null) {
                // A null path is stored as JSONObject.NULL so the key is still present; this is
                // reached only when the map alone is non-empty.
                item2 = JSONObject.NULL;
            }
            backMap.put("filePath", item2);
            Map<String, ? extends Object> item3 = this.editInfo;
            if (item3 == null) {
                // A null map becomes an empty map, reached only when the path alone is non-empty.
                item3 = MapUtilsKt.emptyMap();
            }
            backMap.put("editInfo", item3);
            return backMap;
        }
        return null;
    }

    @Override
    public final Map<String, Object> getEditInfo() {
        return (Map<String, Object>) this.editInfo;
    }

    @Override
    public final String getFilePath() {
        return this.filePath;
    }

    @Override
    public final List<String> provideResultList() {
        // No extra result keys are declared; the list is empty.
        return EmptyList.INSTANCE;
    }

    @Override
    public final void setEditInfo(Map<String, ? extends Object> param1) {
        this.editInfo = param1;
    }

    @Override
    public final void setFilePath(String param1) {
        this.filePath = param1;
    }

    @Override
    public final JSONObject toJSON() {
        try {
            JSONObject jsonObject = new JSONObject();
            Object item = this.filePath;
            if (item == null) {
                item = JSONObject.NULL;
            }
            jsonObject.put("filePath", item);
            Map<String, ? extends Object> item2 = this.editInfo;
            JSONObject jSONObject2 = null;
            if (item2 != null) {
                // The map is wrapped by JSONObject's map constructor; a null map falls through to
                // an empty object, so editInfo is never absent or null.
                jSONObject2 = new JSONObject((Map) item2);
            }
            if (jSONObject2 == null) {
                jSONObject2 = new JSONObject();
            }
            jsonObject.put("editInfo", jSONObject2);
            return jsonObject;
        } catch (Throwable thrown) {
            // A failure while building the object leaves as the original throwable, not wrapped in
            // another exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
