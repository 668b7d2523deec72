/*
 * Builds a reduced memory report. It buckets the maps data with SimpleCategoryResolver, then fills
 * the filters object with largest-bucket reasons, per-bucket sizes, sizes of selected raw rows and
 * the largest row per library category. Every size goes through one shared SizeFormatter.
 * fillReport does not call the superclass version, so the vma_leak, scudo and native_oom keys are
 * not written for this type.
 */
package app.ui;

import java.io.File;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class EssentialMemoryStats extends MemoryStats {

    public EssentialMemoryStats(File dir) {
        super(dir, new SimpleCategoryResolver());
    }

    @Override
    public final void fillReport(JSONObject report) {
        JSONObject filters = JsonUtils.getOrCreateObject("filters", report);
        // rss is divided by 1024 before the threshold test. 204800 gives 200 and is skipped, while
        // 205824 gives 201 and adds the three reasons.
        long rss = report.optLong("rss") / 1024;
        if (rss > 200) {
            String reason;
            // Bucket slots 1, 3 and 4 feed the ess, rss and pss reasons. A reason is null when no
            // bucket has a positive value in that slot.
            reason = findLargestCategory(1);
            JsonUtils.putValue("mem_ess_reason", reason, filters);
            reason = findLargestCategory(3);
            JsonUtils.putValue("mem_rss_reason", reason, filters);
            reason = findLargestCategory(4);
            JsonUtils.putValue("mem_pss_reason", reason, filters);
        }
        // One formatter is reused, so each setBoundaries call governs every format call after it
        // until the next call.
        SizeFormatter formatter = new SizeFormatter("MB");
        formatter.setBoundaries(new Long[]{0L, 16L, 32L, 64L, 128L, 256L, 512L, 768L, 1024L, 2048L, 4096L, 8192L});
        for (Map.Entry<String, SizeBuckets> item : categoryBuckets.entrySet()) {
            // Locale.ROOT keeps the lowercase key independent of the device locale, so JAVA_HEAP
            // becomes ess_classified_java_heap.
            String key = item.getKey().toLowerCase(Locale.ROOT);
            SizeBuckets buckets = item.getValue();
            // Integer division by 1024 turns a slot 1 sum of 3145728 into 3072.
            long essSize = buckets.sizes[1] / 1024;
            JsonUtils.putIfNotNull(filters, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("ess_classified_").append(key)), formatter.format(essSize)
            );
        }

        formatter.setBoundaries(new Long[]{0L, 8L, 16L, 24L, 32L, 48L, 64L, 128L});
        // These read single raw rows straight from the maps JSON, not the merged buckets, and are
        // skipped when the row is absent.
        putSizeInKb(filters, formatter, "ess_sys_font", "SYSTEM_DATA", "fonts");
        putSizeInKb(filters, formatter, "ess_non_moving", "DALVIK_SPACE", "non_moving_space");

        formatter.setBoundaries(new Long[]{0L, 32L, 64L, 128L, 256L, 512L, 768L, 1024L});
        putSizeInKb(filters, formatter, "ess_base_odex", "APP_JAVA_LIB", "base.odex");
        putSizeInKb(filters, formatter, "ess_base_vdex", "APP_JAVA_LIB", "base.vdex");
        putSizeInKb(filters, formatter, "ess_base_apk", "APP_JAVA_LIB", "base.apk");
        putSizeInKb(filters, formatter, "ess_base_art", "APP_JAVA_LIB", "base.art");

        formatter.setBoundaries(new Long[]{0L, 2L, 4L, 8L, 12L, 16L, 32L, 64L, 128L, 256L, 512L});
        // Each call writes the largest non-total row of its category as prefix_name and
        // prefix_size, or nothing if no row is positive.
        putLargestName(filters, formatter, "ess_max_sys_lib", "SYSTEM_NATIVE_LIB");
        putLargestName(filters, formatter, "ess_max_app_lib", "APP_NATIVE_LIB");
        putLargestName(filters, formatter, "ess_max_app_data", "APP_DATA");
        putLargestName(filters, formatter, "ess_max_app_plugins", "APP_PLUGINS");
    }

}
