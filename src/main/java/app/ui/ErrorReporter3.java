/*
 * Reports business exceptions to the Npth crash reporter. Each report is tagged with business and
 * technical catalog and subcategory fields and the exception's simple class name. Any failure
 * while building or sending the report is caught and wrapped, so it never reaches the caller.
 */
package app.ui;

import com.bytedance.crash.Npth;

import java.util.Map;

import kotlin.Unit;

public final class ErrorReporter3 {
    public static final void report(logModule module, logTagEnum tag, Throwable th, String str) {
        // Uses the "search" report type and empty maps for both the extra fields and the second
        // map passed to Npth.
        reportBizException(module, tag, th, str, MapUtils5.emptyMap(), MapUtils5.emptyMap(), "search");
    }

    public static void reportBizException(VisualSearchTagB catalogInfo, VisualSearchTagA logTagEnum, Throwable th, String message, Map<String, String> map, Map<String, String> map2, String type) {
        try {
            ImmutableMapBuilder builder = new ImmutableMapBuilder();
            // Entries from map2 go in before the fixed catalog and exception keys, while map is
            // handed to Npth separately.
            builder.putAll(map2);
            builder.put("biz_catalog", catalogInfo.getCatalog());
            builder.put("biz_subcategory", catalogInfo.getSubcategory());
            builder.put("tech_catalog", logTagEnum.getCatalog());
            builder.put("tech_subcategory", logTagEnum.getSubcategory());
            // A null throwable is recorded with an empty class name instead of failing.
            builder.put("exception_class_name", th != null ? th.getClass().getSimpleName() : "");
            Npth.reportBizException(type, th, message, builder.build(), map);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th2) {
            Result2.constructor_impl(new ResultFailure(th2));
        }
    }
}
