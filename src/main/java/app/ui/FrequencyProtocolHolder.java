/*
 * Holds the fallback FrequencyProtocol and a lazy value built by FrequencyRuleConfigLoader, which
 * uses that fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.frequency.model.FrequencyProtocol;

public final class FrequencyProtocolHolder {
    /**
     * This is declared before protocolLazy, so the fallback already exists when the loader reads
     * it.
     */
    public static final FrequencyProtocol defaultProtocol = new FrequencyProtocol(null);
    public static final DeferredValue2 protocolLazy = LazyFactory2.createLazy(new FrequencyRuleConfigLoader());
}
