/*
 * Turns a fragment type id into that type's description, falling back to "unknown".
 */
package app.ui;

import java.util.Map;

public final class NujIdDescriber {
    public static String describe(Integer num) {
        // A null id, or one missing from FragmentType.map, gives "unknown". A known id returns
        // getDesc of its type.
        if (num != null) {
            int intValue = num;
            Map<Integer, FragmentType> map = FragmentType.map;
            if (map.get(intValue) != null) {
                FragmentType type = map.get(num.intValue());
                // The value is looked up a second time, and a null result there throws
                // IllegalArgumentException.
                if (type == null) {
                    "Required value was null.".toString();
                    throw new IllegalArgumentException("Required value was null.");
                }
                return type.getDesc();
            }
        }
        return "unknown";
    }
}
