package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Allocates error codes in [55000, 60000] derived from the name's hash,
 * memoizing the assignment so the same name always gets the same code.
 */
public final class CodeAllocator {
    public final Map<String, Integer> codeByName = new LinkedHashMap<>();

    /**
     * name must be non-null. A name already present returns its stored code, or 0 if null was
     * stored for it.
     */
    public static int allocateCode(CodeAllocator allocator, String name) {
        if (allocator.codeByName.containsKey(name)) {
            Integer code = allocator.codeByName.get(name);
            return code != null ? code : 0;
        }
        // Map the unsigned hash onto [55000, 60000].
        int candidate = (int) (55000 + (double) (name.hashCode() & 0xFFFFFFFFL) / 4294967295L * 5000);
        while (allocator.codeByName.containsValue(candidate)) {
            candidate++;
            if (candidate > 60000) {
                candidate = 55000;
            }
        }
        allocator.codeByName.put(name, candidate);
        return candidate;
    }
}
