/*
 * Contract for applying a HintsConfig and fetching hints through a callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.model.HintsConfig;

import kotlin.jvm.functions.Function1;

public interface HintsHandler {
    void applyHints(HintsConfig config);

    void fetchHints(ComponentDescriptor logger, Function1 callback);
}
