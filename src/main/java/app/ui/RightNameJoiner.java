package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ExposeUserRight;

import java.util.ArrayList;
import java.util.List;

public final class RightNameJoiner {
    public static final int defaultCount = 0;

    /**
     * Joins the items with the separator placed between them.
     * Returns null for a null or empty list.
     */
    public static String joinWithSeparator(String separator, List<String> list) {
        // A null or empty list gives null, not an empty string, so callers must handle null.
        if (list == null || list.isEmpty()) {
            return null;
        }
        // The separator goes only between items: ["a","b","c"] with "," gives "a,b,c", and ["a"]
        // gives "a".
        String result = "";
        boolean first = true;
        for (String item : list) {
            if (!first) {
                item = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(separator).append(item));
            }
            result = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(result).append(item));
            first = false;
        }
        return result;
    }

    /**
     * Joins the nameEn values of a list of ExposeUserRight with
     * "," separator.
     */
    public static String joinNameEns(List<ExposeUserRight> exposeRights) {
        // A null list gives null, the same result as an empty one.
        if (exposeRights == null) {
            return joinWithSeparator(",", null);
        }

        ArrayList<String> nameList = new ArrayList<>();
        // Elements must not be null. Entries with a null nameEn are skipped, so a list where every
        // nameEn is null joins to null.
        for (ExposeUserRight right : exposeRights) {
            String nameEn = right.nameEn;
            if (nameEn != null) {
                nameList.add(nameEn);
            }
        }
        return joinWithSeparator(",", nameList);
    }
}
