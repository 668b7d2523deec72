/*
 * Reads the integer setting "rerank_before_get_post_roll_source" for RerankPostRollBeforeHolder;
 * exceptions are not caught and reach the first caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RerankPostRollBeforeProvider extends Lambda<Integer> implements Function0<Integer> {
    public RerankPostRollBeforeProvider() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return SettingsManager2.getPrimaryProvider()
                .getInt(0x7C00, 0, "rerank_before_get_post_roll_source", true);
    }
}
