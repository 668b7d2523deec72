/*
 * Acts as a response source whose kind picks the work. Kind 0 passes the list held in diamonds to
 * DiamondRepository, with a DiamondCallback wrapping the emitter. Kind 1 treats that same field as
 * a CurrencyCodeCache and emits a currency code.
 */
package app.ui;

import com.bytedance.android.livesdk.wallet.Diamond;

import java.util.Collections;
import java.util.List;

public class DiamondListSubscriber implements ResponseSource {
    public final int kind;

    public Object diamonds;

    public DiamondListSubscriber(Object diamonds, int kind) {
        this.kind = kind;
        this.diamonds = diamonds;
    }

    public static final void subscribeFetchDiamonds(DiamondListSubscriber $this, ResolveEmitter emitter) {
        DiamondRepository.instance.fetchDiamonds((List) $this.diamonds, new DiamondCallback((DownloadEmitter) emitter));
    }

    public static final void subscribeCurrencyCode(DiamondListSubscriber $this, ResolveEmitter emitter) {
        // A non-empty cached code is emitted at once, with no query.
        if (CurrencyCodeCache.currencyCode.length() > 0) {
            emitter.onSuccess(CurrencyCodeCache.currencyCode);
        } else {
            // When LoginChecker4 reports logged in, an empty code is emitted and nothing is
            // cached, so the next subscribe checks again.
            if (LoginChecker4.isLoggedIn()) {
                emitter.onSuccess("");
                return;
            }

            List keys = Collections.singletonList(((CurrencyCodeCache) $this.diamonds).storage.getValue());
            List<Diamond> result = new DiamondQuery2(keys).queryDiamonds();
            Diamond first = ListUtils17.firstOrNull(result);
            String code = first != null ? first.currency : null;
            // Falls back to an empty code when the query returns no diamond or the first one has
            // no currency. The static cache field is read back after updateCurrencyCode instead of
            // emitting value directly.
            String value = code != null ? code : "";
            CurrencyCodeCache.updateCurrencyCode(value);
            emitter.onSuccess(CurrencyCodeCache.currencyCode);
        }
    }

    @Override
    public final void subscribe(ResolveEmitter<List<Diamond>> emitter) {
        switch (this.kind) {
            case 0: subscribeFetchDiamonds((DiamondListSubscriber) this, emitter); return;
            case 1: subscribeCurrencyCode((DiamondListSubscriber) this, emitter); return;
            default: return;
        }
    }
}
