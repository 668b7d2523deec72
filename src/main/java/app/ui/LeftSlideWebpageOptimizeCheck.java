/*
 * Decides whether a webpage may use the left-slide behavior: the remote switch must be on, and
 * then only URLs found in the lazily loaded block list are refused.
 */
package app.ui;

import java.util.List;

import kotlin.text.StringsKt;

public final class LeftSlideWebpageOptimizeCheck {

    public static boolean isLeftSlideWebpageAllowed(String url) {
        try {
            boolean enabled = AbConfigProvider.getPrimaryProvider()
                    .getBoolean(31744, "left_slide_webpage_optimize_enable_android", true, false);
            if (!enabled) {
                return false;
            }
        } catch (Throwable ignored) {
            return false;
        }

        // Null or blank URLs pass once the switch is on, as does any URL when the block list is
        // empty.
        if (url == null || StringsKt.isBlank(url)) {
            return true;
        }
        if (((List) ExperimentKeyHolderD.webpageBlockListLazy.getValue()).isEmpty()) {
            return true;
        }
        if (!((List) ExperimentKeyHolderD.webpageBlockListLazy.getValue()).contains(url)) {
            return true;
        }
        return false;
    }
}
