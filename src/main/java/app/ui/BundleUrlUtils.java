/*
 * Reads the bundle query parameter from a URL string and removes every match of
 * SearchPreLayoutManager.bundleNameRegex from it. It returns an empty string for null input, or
 * when a0.LJJJ returns true for the input.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;

import kotlin.text.Regex;
import kotlin.text.a0;

public final class BundleUrlUtils {
    public static String extractBundleName(String str) {
        if (str == null || a0.LJJJ(str)) {
            return "";
        }
        try {
            String bundle = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(str), "bundle");
            if (bundle != null) {
                String replace = ((Regex) SearchPreLayoutManager.bundleNameRegex.getValue()).replace(bundle, "");
                if (replace != null) {
                    return replace;
                }
            }
        } catch (Exception e) {
        }
        // Reached when the parameter is missing or when parsing throws, so callers get an empty
        // string and never null.
        return "";
    }
}
