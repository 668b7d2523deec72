/*
 * Joins the string forms of a list's elements with commas, skipping elements whose string form is
 * empty; a null or empty list gives an empty string.
 */
package app.ui;

import kotlin.Result;

import java.util.List;

import kotlin.Unit;

public final class CommaJoinUtils {

    public static final <T> String joinNonEmpty(List<? extends T> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try {
            for (int i = 0; i < list.size(); i++) {
                Object element = list.get(i);
                // String.valueOf turns a null element into "null", so null elements are kept
                // rather than skipped; for example, [a, "", b] gives "a,b".
                String elemStr = String.valueOf(element);
                if (!(elemStr.length() == 0)) {
                    sb.append(elemStr);
                    if (i != list.size() - 1) {
                        sb.append(",");
                    }
                }
            }
            Result2.wrap(Unit.INSTANCE);
        } catch (Throwable throwable) {
            Result2.wrap(new Result.Failure(throwable));
        }
        // This is also reached after a caught throwable, so a failure partway through the loop
        // returns what has been joined so far.
        return sb.toString();
    }
}
