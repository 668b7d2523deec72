/*
 * Supplies the consent parameters and the collector for one collection.
 */
package app.ui;

import com.ss.android.ugc.aweme.pns.consent.collector.api.CollectConsentParam;

public interface ConsentParamProvider {
    CollectConsentParam getConsentParam();

    ConsentCollector getCollector();
}
