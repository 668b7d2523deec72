/*
 * Turns a JSON object into a shape-only template: the keys and nesting stay, while each leaf value
 * becomes the simple name of its class. sanitize first deep-copies the input through copyObject
 * and copyArray, which call each other recursively, so the input itself is never modified. It then
 * walks the copy with an explicit stack, rewriting leaves in place and pushing nested objects and
 * arrays to visit later.
 */
package app.ui;

import java.util.Iterator;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils5 {
    public static final JsonUtils5 INSTANCE = new JsonUtils5();

    // Returns a deep copy whose leaf values are replaced by their type's simple name ("empty" for null);
    // on any failure the original object is returned.
    public static JSONObject sanitize(JSONObject raw) {
        try {
            // Later writes go only to the copy, so the caller's object is left unchanged.
            JSONObject copyObject = copyObject(raw);
            // The visit order doesn't matter, since each container's leaves are rewritten on their
            // own.
            Stack stack = new Stack();
            stack.push(copyObject);
            while (!stack.isEmpty()) {
                Object current = stack.pop();
                if (current instanceof JSONObject) {
                    Iterator keys = ((JSONObject) current).keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        Object value = ((JSONObject) current).opt(key);
                        // Example: parsed from {"a":"x","b":null,"c":true} this yields
                        // {"a":"String","b":"empty","c":"Boolean"}.
                        if (value == null || value == JSONObject.NULL) {
                            ((JSONObject) current).put(key, "empty");
                        } else if (value instanceof JSONObject) {
                            stack.push(value);
                        } else if (value instanceof JSONArray) {
                            stack.push(value);
                        } else {
                            ((JSONObject) current).put(key, value.getClass().getSimpleName());
                        }
                    }
                } else if (current instanceof JSONArray) {
                    // The length is read once; put(index, ...) below replaces elements in place
                    // and never changes it.
                    int index = 0;
                    int length = ((JSONArray) current).length();
                    while (index < length) {
                        int next = index + 1;
                        Object element = ((JSONArray) current).opt(index);
                        if (element instanceof JSONObject) {
                            stack.push(element);
                        } else if (element instanceof JSONArray) {
                            stack.push(element);
                        } else {
                            ((JSONArray) current).put(index, element.getClass().getSimpleName());
                        }
                        index = next;
                    }
                }
            }
            return copyObject;
        } catch (Throwable th) {
            OutcomeFailure failure = new OutcomeFailure(th);
            Outcome.constructor_impl(failure);
            Outcome.exceptionOrNull_impl(failure);
            return raw;
        }
    }

    /**
     * Nested objects and arrays are copied recursively so that sanitize can overwrite the copy's
     * leaves; other values are put as they are.
     */
    public static JSONObject copyObject(JSONObject source) throws JSONException {
        JSONObject copy = new JSONObject();
        Iterator keys = source.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            Object obj = source.get(key);
            if (obj instanceof JSONObject) {
                JSONObject nestedObject = (JSONObject) obj;
                obj = copyObject(nestedObject);
            } else if (obj instanceof JSONArray) {
                JSONArray nestedArray = (JSONArray) obj;
                obj = copyArray(nestedArray);
            }
            copy.put(key, obj);
        }
        return copy;
    }

    /**
     * Appends in index order, so each element of the copy sits at the same index as in the source.
     */
    public static JSONArray copyArray(JSONArray source) throws JSONException {
        JSONArray copy = new JSONArray();
        IndexIterator it = MathUtils4.until(0, source.length()).iterator();
        while (it.hasNext) {
            Object obj = source.get(it.nextInt());
            if (obj instanceof JSONObject) {
                obj = copyObject((JSONObject) obj);
            } else if (obj instanceof JSONArray) {
                obj = copyArray((JSONArray) obj);
            }
            copy.put(obj);
        }
        return copy;
    }
}
