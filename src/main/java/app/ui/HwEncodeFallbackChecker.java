/*
 * Decides whether a publish failure code should trigger a hardware-encode fallback retry, using
 * three settings: a comma-separated list of target codes, an on/off flag and a maximum retry
 * count. An allowed retry is recorded by incrementing the context's hwSwitchCount.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.a0;

public final class HwEncodeFallbackChecker {
    public static final HwEncodeFallbackChecker INSTANCE = new HwEncodeFallbackChecker();

    public static final boolean shouldRetry(int code, PublisherOptContext context) {
        if (context == null) {
            return false;
        }
        String target = SettingsManager2.getPrimaryProvider().getString(31744, "studio_hw_encode_fallback_target", "", true);
        List<String> targetList = a0.LJJLI(target, new String[]{","}, 0, 6);
        List<Integer> targetInts = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(targetList, 10));
        for (String item : targetList) {
            Integer parsed = NumberParsingJvm.parseIntOrNull(item);
            // Entries that do not parse become -1, so a failure code of -1 matches whenever the
            // list has a non-numeric entry.
            targetInts.add(parsed != null ? parsed : -1);
        }
        boolean autoFallback = SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_hw_encode_auto_fallback", true, false);
        if (!autoFallback) {
            return false;
        }
        if (!targetInts.contains(code)) {
            return false;
        }
        int maxRetry = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "studio_publish_failure_auto_retry_count", true);
        // With a maximum of 2, the first two matching calls return true and bump the count, and
        // the third returns false.
        if (context.hwSwitchCount < maxRetry) {
            context.hwSwitchCount++;
            return true;
        }
        return false;
    }
}
