/*
 * Loads maps_json.txt from a directory into a JSON tree, folds its rows into named SizeBuckets,
 * then writes memory diagnostics into a report's filters object. The constructor calls
 * NativeBridge.LJJIL on the directory before reading the file. It picks bucket names through a
 * CategoryResolver2, which is LegacyCategoryResolver by default. fillReport and the put helpers
 * read both the raw tree (statsJson) and the merged buckets (categoryBuckets). When the text is
 * empty or not valid JSON, statsJson is null, the buckets stay empty and every lookup yields
 * nothing.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.crash.jni.NativeBridge;
import com.bytedance.mt.protector.impl.PatternProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemoryStats {

    public final File dir;
    /**
     * Null when the text was empty or failed to parse. Every method that reads it checks for null
     * first. findLargestCategory uses only the buckets.
     */
    public final JSONObject statsJson;
    /**
     * Keyed by resolved bucket name. The constructor fills it, and the other methods here only
     * read it.
     */
    public final Map<String, SizeBuckets> categoryBuckets = new HashMap<>();

    public MemoryStats(File dir) {
        this(dir, new LegacyCategoryResolver());
    }


    public MemoryStats(File dir, CategoryResolver2 resolver) {
        NativeBridge.LJJIL(dir.getAbsolutePath(), true);
        String text = TextFiles.readText(new LocalFile(dir, "maps_json.txt"));
        JSONObject json = null;
        // Empty text or a JSONException leaves json null. The parse error is swallowed, so bad
        // content does not abort construction.
        if (!TextUtils.isEmpty(text)) {
            try {
                json = new JSONObject(text);
            } catch (JSONException e) {
            }
        }
        statsJson = json;
        this.dir = dir;
        if (statsJson != null) {
            // 遍历二级category，分类统计
            Iterator<String> firstIterator = statsJson.keys();
            // Expected shape: each top-level key is a category holding an object that maps row
            // name to array. Top-level values that are not objects, such as the total array read
            // by fillReport, are skipped here.
            while (firstIterator.hasNext()) {
                String categoryId = firstIterator.next();
                Object value = statsJson.opt(categoryId);
                if (value instanceof JSONObject) {
                    JSONObject categoryJson = (JSONObject) value;
                    Iterator<String> secondIterator = categoryJson.keys();
                    while (secondIterator.hasNext()) {
                        String typeId = secondIterator.next();
                        // Rows whose value is not an array are ignored.
                        JSONArray item = categoryJson.optJSONArray(typeId);
                        if (item != null) {
                            // Rows that resolve to an empty name are dropped. Rows resolving to
                            // the same name share one bucket and are summed; with
                            // SimpleCategoryResolver, ANON/total and OTHER/total both add into
                            // OTHER.
                            String currentCategory = resolver.resolve(categoryId, typeId);
                            if (!TextUtils.isEmpty(currentCategory)) {
                                SizeBuckets buckets = categoryBuckets.get(currentCategory);
                                if (buckets == null) {
                                    buckets = new SizeBuckets();
                                    categoryBuckets.put(currentCategory, buckets);
                                }
                                // Adds slots 0 to 7 element by element. optLong yields 0 for a
                                // missing or non-numeric entry, so [10, 20, 30] adds 10, 20 and
                                // 30, then zeros. Entries past the eighth are ignored.
                                int index = 0;
                                do {
                                    buckets.sizes[index] += item.optLong(index);
                                    index++;
                                } while (index < SizeBuckets.BUCKET_SIZE);
                            }
                        }
                    }
                }
            }
        }
    }

    // 找出资源占用最大的分类
    public final String findLargestCategory(int index) {
        // Returns the bucket with the strictly largest value at index. Because maxSize starts at
        // 0, the result is null when every value is 0 or negative, or when index is outside 0 to
        // 7. A tie keeps the first bucket seen, and HashMap order is unspecified.
        long maxSize = 0;
        String targetCategory = null;
        for (Map.Entry<String, SizeBuckets> item : categoryBuckets.entrySet()) {
            SizeBuckets buckets = item.getValue();
            long size = index >= 0 && index < SizeBuckets.BUCKET_SIZE ? buckets.sizes[index] : 0L;
            if (size > maxSize) {
                maxSize = size;
                targetCategory = item.getKey();
            }
        }
        return targetCategory;
    }

    public void fillReport(JSONObject report) {
        JSONObject filters = JsonUtils.getOrCreateObject("filters", report);
        boolean vmaLeak = false;
        JSONArray total;
        String reason;
        // A VMA leak is flagged when the top-level total array's first value exceeds 60000: 60001
        // qualifies and 60000 does not. The reason comes from bucket slot 0.
        if (statsJson != null && (total = statsJson.optJSONArray("total")) != null
                && total.optLong(0) > 60000L) {
            vmaLeak = true;
            reason = findLargestCategory(0);
            JsonUtils.putValue("vma_leak_reason", reason, filters);
        }
        // Written in every case, and false when statsJson or its total array is missing.
        JsonUtils.putBoolean(filters, "vma_leak", vmaLeak);
        // The scudo log is examined only for a flagged leak and only if the file exists.
        if (vmaLeak && dir != null) {
            File scudoLog = new LocalFile(dir, "scudo_log.txt");
            if (scudoLog.exists()) {
                List<String> lines = new ArrayList<>();
                try (BufferedReader reader = new BufferedReader(new FileReaderWrapper(scudoLog))) {
                    String line;
                    int index = 0;
                    int targetIndex = -1;
                    // 找到第一条 E/F 级别的日志
                    while ((line = reader.readLine()) != null) {
                        lines.add(line);
                        if (line.startsWith("E ") || line.startsWith("F ")) {
                            targetIndex = index;
                            break;
                        }
                        index++;
                    }
                    if (targetIndex != -1) {
                        String errorLog = (String) ListProtector.get(lines, targetIndex);
                        // Group 2 is the index and group 3 is the number in parentheses. For "E 12
                        // ( 4096 ): ..." idx is 12 and the upper bound is 4096.
                        Pattern pattern = PatternProtector.compile("^([EF ]\\s+)?(\\d+)\\s+\\(\\s*(\\d+)\\s*\\):.*");
                        Matcher matcher = pattern.matcher(errorLog);
                        if (matcher.matches()) {
                            String idx = matcher.group(2);
                            String p2 = matcher.group(3);
                            String p1 = "0";
                            // The lower bound is group 3 of the previous line when that line also
                            // matches, otherwise 0. With a previous line "11 (2048): ..." the
                            // range is "2048 - 4096".
                            if (targetIndex > 0) {
                                Matcher previousErrorLog = pattern.matcher((String) ListProtector.get(lines, targetIndex - 1));
                                if (previousErrorLog.matches()) {
                                    p1 = previousErrorLog.group(3);
                                }
                            }
                            String range = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(p1)
                                    .append(" - ").append(p2));
                            // A failed put is ignored, as are I/O errors while reading the log.
                            // The report then just lacks the scudo keys.
                            try {
                                filters.put("scudo_exhausted_index", idx);
                                filters.put("scudo_exhausted_size_range", range);
                            } catch (JSONException e) {
                            }
                        }
                    }
                } catch (IOException error) {
                }
            }
        }
        // memory_leak is read from filters, so it has to be set before fillReport runs, and absent
        // counts as false. Only then is native_oom_reason taken from bucket slot 2.
        boolean hasOom = filters.optBoolean("memory_leak", false);
        if (hasOom) {
            reason = findLargestCategory(2);
            JsonUtils.putValue("native_oom_reason", reason, filters);
        }
    }

    /**
     * Writes one raw row's slot 1 value, divided by 1024 and formatted, under key. Nothing is
     * written if statsJson, the category object or the row array is missing.
     */
    public final void putSizeInKb(JSONObject report, SizeFormatter formatter, String key, String category, String name) {
        if (statsJson == null) {
            return;
        }
        // -1 marks a missing row. A present array gives at least 0 unless slot 1 is negative,
        // because optLong defaults to 0.
        long size = -1;
        JSONObject categoryJson = statsJson.optJSONObject(category);
        if (categoryJson != null) {
            JSONArray item = categoryJson.optJSONArray(name);
            if (item != null) {
                size = item.optLong(1);
            }
        }
        if (size >= 0) {
            // Integer division truncates: 3072 becomes 3, and 1023 becomes 0, which is still
            // written.
            size /= 1024;
            String value = formatter.format(size);
            JsonUtils.putIfNotNull(report, key, value);
        }
    }

    /**
     * Finds the row with the largest slot 1 value in one category, skipping total and non-array
     * rows. It writes that row's name as prefix_name and its value divided by 1024 as prefix_size.
     */
    public final void putLargestName(JSONObject report, SizeFormatter formatter, String prefix, String category) {
        if (statsJson == null) {
            return;
        }
        JSONObject categoryJson = statsJson.optJSONObject(category);
        if (categoryJson == null) {
            return;
        }
        // Starting at 0 means only positive sizes win. If none is positive, maxName stays null and
        // neither key is written. A tie keeps the first row iterated.
        long maxSize = 0;
        String maxName = null;
        Iterator<String> typeIterator = categoryJson.keys();
        while (typeIterator.hasNext()) {
            String name = typeIterator.next();
            if (name.equals("total")) {
                continue;
            }
            JSONArray item = categoryJson.optJSONArray(name);
            if (item == null) {
                continue;
            }
            long size = item.optLong(1);
            if (size > maxSize) {
                maxSize = size;
                maxName = name;
            }
        }
        if (maxName != null) {
            String nameKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(prefix).append("_name"));
            JsonUtils.putIfNotNull(report, nameKey, maxName);
            String sizeKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(prefix).append("_size"));
            JsonUtils.putIfNotNull(report, sizeKey, formatter.format(maxSize / 1024));
        }
    }

}
