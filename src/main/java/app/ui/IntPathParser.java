/*
 * Parses a string into a list of integers, one for each piece that a0.LJJLI returns for the "/"
 * separator. It returns null as soon as any piece is not an integer.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.a0;

public final class IntPathParser implements ValueParser {
    public final IntegerParser integerParser = new IntegerParser();

    @Override
    public final Object parse(String str) {
        List parts = a0.LJJLI(str, new String[]{"/"}, 0, 6);
        // The result list is presized from the piece count, with 10 as the default size.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(parts, 10));
        Iterator it = parts.iterator();
        while (true) {
            if (!it.hasNext()) {
                return arrayList;
            }
            // Pieces are added in the order they come, so the output keeps the path order.
            Integer parseIntOrNull = NumberParsingJvm.parseIntOrNull((String) it.next());
            // any segment that is not an integer invalidates the whole path
            if (parseIntOrNull == null) {
                return null;
            }
            arrayList.add(Integer.valueOf(parseIntOrNull.intValue()));
        }
    }
}
