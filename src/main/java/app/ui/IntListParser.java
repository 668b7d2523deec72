/*
 * Turns a delimited string into a list of Integers, dropping pieces that do not parse.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.a0;

public final class IntListParser {
    // Parses a comma-separated list, skipping entries that are not integers.
    public static List parseIntList(String value) {
        List list;
        // Null and empty input both return the shared EmptyList, not a new list.
        if (value == null || value.length() == 0) {
            list = EmptyList.INSTANCE;
        } else {
            List parts = a0.LJJLI(value, new String[]{","}, 0, 6);
            ArrayList arrayList = new ArrayList<>();
            for (String part : (List<String>) parts) {
                Integer intOrNull = NumberParsingJvm.parseIntOrNull(a0.LJJZZI(part).toString());
                // A piece whose parse returns null, such as a word, is left out. The kept numbers
                // stay in their original order.
                if (intOrNull != null) {
                    arrayList.add(intOrNull);
                }
            }
            list = arrayList;
        }
        return list;
    }
}
