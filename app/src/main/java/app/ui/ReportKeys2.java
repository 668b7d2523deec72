/*
 * Collects the string keys used in report event maps, a separator string and a fixed set of
 * integer error codes for membership checks.
 */
package app.ui;

import java.util.Set;
import kotlin.collections.ArraysKt;

/**
 * 上报相关的 key
 */
public final class ReportKeys2 {

    public static final String fuseKey = "fuse";

    public static final String reportKey = "report";

    public static final String reportCategoryKey = "report_category";

    public static final String fieldsKey = "fields";

    public static final String additionalReportFieldsKey = "additional_report_fields";

    public static final String separatorKey = "$";

    /**
     * Built from the eight listed codes; lookups compare boxed Integer values, so an int passed to
     * contains is autoboxed first.
     */
    public static final Set<Integer> fuseErrorCodes = ArraysKt.toSet(
        new Integer[]{2945, 2881, 102601, 102600, 10374, 10372, 10018, 10060}
    );
}
