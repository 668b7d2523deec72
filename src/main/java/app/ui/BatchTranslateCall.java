/*
 * Turns a batch translation request into an Observable that asks the translation service to
 * translate the request's items into the target language. Each response is then mapped together
 * with the original request. If the service is unavailable or returns no Observable, it returns an
 * error Observable rather than throwing.
 */
package app.ui;

import Y.AkS465S0100000_16;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.translation.model.BatchTranslatableItem;
import com.ss.android.ugc.aweme.translation.service.ITranslationService;

import java.util.List;

public final class BatchTranslateCall implements ResultMapper4 {
    public final String targetLanguage;

    public BatchTranslateCall(String str) {
        this.targetLanguage = str;
    }

    @Override
    public final Object apply(Object obj) {
        BatchTranslationRequest it = (BatchTranslationRequest) obj;
        ITranslationService iTranslationService = ServiceManager.get().getService(ITranslationService.class);
        if (iTranslationService != null) {
            List<BatchTranslatableItem> items = it.items;
            // A null here falls through to the same error Observable as a missing service.
            Observable4 requestTranslations = iTranslationService.requestTranslations(this.targetLanguage, items);
            if (requestTranslations != null) {
                return requestTranslations.map(new AkS465S0100000_16(it, 1));
            }
        }
        return Observable4.error(new RuntimeException("failed to call CLA batchTranslate"));
    }
}
