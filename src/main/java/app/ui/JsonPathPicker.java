/*
 * Builds a flat JSON object from selected paths into a source object. For each path, pickFields
 * gets its segments from splitPath and walks the source one segment at a time. It then stores
 * whatever it reaches under a single name taken from that path. splitPath returns null for a null
 * path or when any segment is empty, and such paths are skipped. Any throwable is rethrown
 * unchanged.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Pair;
import kotlin.text.a0;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonPathPicker {
    public static final int NONE = 0;

    public static JSONObject pickFields(List<String> list, JSONObject jSONObject) {
        try {
            JSONObject jSONObject2 = new JSONObject();
            for (String str : list) {
                List<String> splitPath = splitPath(str);
                if (splitPath != null && !splitPath.isEmpty()) {
                    Object obj2 = jSONObject;
                    // Objects are read by key and arrays by the segment parsed as an int; anything
                    // else, including a missing value, makes the rest of the walk yield null. For
                    // example, segments [a, b, 0] on {a:{b:[5,6]}} reach 5.
                    for (String str2 : splitPath) {
                        if (obj2 instanceof JSONObject) {
                            obj2 = ((JSONObject) obj2).opt(str2);
                        } else if (obj2 instanceof JSONArray) {
                            Integer parseIntOrNull = NumberParsingJvm.parseIntOrNull(str2);
                            obj2 = parseIntOrNull != null ? ((JSONArray) obj2).opt(parseIntOrNull.intValue()) : null;
                        } else {
                            obj2 = null;
                        }
                    }
                    // The value is stored under the last segment that is not an array index.
                    ListIterator<String> reversed = splitPath.listIterator(splitPath.size());
                    // Continuing the example, 0 parses as an int and is passed over, so 5 is
                    // stored under b; a path made only of numbers stores nothing.
                    while (reversed.hasPrevious()) {
                        String previous = reversed.previous();
                        if (NumberParsingJvm.parseIntOrNull(previous) != null) {
                            continue;
                        }
                        if (previous != null) {
                            Pair pair = new Pair<>(previous, obj2);
                            if (jSONObject2.has((String) pair.getFirst())) {
                            }
                            // org.json's put removes the key when the value is null, so an
                            // unresolved path leaves no entry and erases a value an earlier path
                            // stored under the same name; a later resolved path with that name
                            // overwrites it.
                            jSONObject2.put((String) pair.getFirst(), pair.getSecond());
                        }
                        break;
                    }
                }
            }
            return jSONObject2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static List<String> splitPath(String str) {
        List parts;
        if (str != null && (parts = a0.LJJLI(str, new String[]{"."}, 0, 6)) != null && !parts.isEmpty()) {
            if (parts.isEmpty()) {
                return parts;
            }
            Iterator it = parts.iterator();
            do {
                if (!it.hasNext()) {
                    return parts;
                }
            } while (((String) it.next()).length() != 0);
        }
        return null;
    }

    // Rethrows checked exceptions from JSONObject.put without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
