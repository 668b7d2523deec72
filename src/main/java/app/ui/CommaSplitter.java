/*
 * Splits a string with a0.LJJLI using a one-element array holding ",", then maps each part through
 * a0.LJJZZI and toString and keeps only non-empty results; a null input or a null part list gives
 * null rather than an empty list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.a0;

public final class CommaSplitter {
    public static List splitNonEmpty(String str) {
        if (str != null) {
            String[] array = new String[]{","};
            List parts = a0.LJJLI(str, array, 0, 6);
            if (parts != null) {
                // The value only sets the first list's initial capacity.
                int collectionSizeOrDefault = CollectionUtils2.collectionSizeOrDefault(parts, 10);
                List arrayList = new ArrayList(collectionSizeOrDefault);
                Iterator it = parts.iterator();
                while (it.hasNext()) {
                    arrayList.add(a0.LJJZZI((String) it.next()).toString());
                }
                List arrayList2 = new ArrayList();
                // This second pass drops every string of length zero left after the a0.LJJZZI
                // step, preserving the order of the rest.
                for (Object next : arrayList) {
                    if (((String) next).length() > 0) {
                        arrayList2.add(next);
                    }
                }
                return arrayList2;
            }
        }
        return null;
    }
}
