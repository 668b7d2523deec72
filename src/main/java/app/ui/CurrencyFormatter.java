/*
 * Helpers that parse a bracketed integer list from text and turn any object into its string form.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.a0;

public final class CurrencyFormatter {
    public static final int DEFAULT_CODE = 0;

    public static List parseIntList(String str) {
        // An empty string returns null; a null string throws here, before the try block, because
        // length() is called first.
        if (str.length() == 0) {
            return null;
        }
        // Any failure inside, such as a one-character string or a piece that is not an integer, is
        // caught and returns null, so callers never get a partial list.
        try {
            // Strips the enclosing brackets before splitting on commas.
            List split$default = a0.LJJLI(str.subSequence(1, str.length() - 1), new String[]{","}, 0, 6);
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(split$default, 10));
            Iterator it = split$default.iterator();
            while (it.hasNext()) {
                arrayList.add(Integer.valueOf(CastIntegerProtector.parseInt((String) it.next())));
            }
            return arrayList;
        } catch (Throwable unused) {
            return null;
        }
    }

    public static String toStringOrEmpty(Object obj) {
        String obj3;
        // Null, or a toString that returns null, both give an empty string.
        return (obj == null || (obj3 = obj.toString()) == null) ? "" : obj3;
    }
}
