/*
 * Returns the Boolean read by getBooleanAt for key content_score_open from the primary settings
 * provider, boxed so it can sit in ContentScoreGate's Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentScoreOpenProvider extends Lambda implements Function0 {

    public ContentScoreOpenProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getBooleanAt(31744, 2, "content_score_open", true, false));
    }
}
