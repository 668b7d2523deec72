/*
 * Supplies the integer at "search_root_page_diff_check" through getIntValueWithFallback, passing 0
 * and 2 alongside the key; any Throwable yields 0.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SearchRootPageDiffCheckGetter extends Lambda<Integer> implements Function0<Integer> {
    public SearchRootPageDiffCheckGetter() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        try {
            return SettingsManager2.getPrimaryProvider().getIntValueWithFallback(
                            31744,
                            0,
                            2,
                            "search_root_page_diff_check",
                            true);
        } catch (Throwable unused) {
            // 0 is one of the two modes SearchRootPageCombinedCheck treats as off, so a failed
            // read disables the combined check.
            return 0;
        }
    }
}
