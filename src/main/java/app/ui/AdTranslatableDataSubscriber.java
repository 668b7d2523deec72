/*
 * Emits one ad translatable data item for an Aweme, then completes. It first reuses the value
 * already stored on the raw ad. Otherwise it builds one from the Aweme's own raw ad through the
 * shared factory and stores it back on the raw ad. If neither source yields data, it emits an
 * error instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.IAdTranslatableData;

import org.json.JSONException;

public final class AdTranslatableDataSubscriber implements OnSubscribeHandler<IAdTranslatableData> {
    public final Aweme aweme;

    public AdTranslatableDataSubscriber(Aweme aweme2) {
        this.aweme = aweme2;
    }

    @Override
    public final void subscribe(ItemEmitter<IAdTranslatableData> emitter) throws JSONException {
        IAdTranslatableData iAdTranslatableData;
        String str = "AdTranslatableDataObservableOnSubscribe@bcba.subscribe";
        TraceLogger.begin(str);
        AwemeRawAd rawAd = AdUtils2.getRawAd(this.aweme);
        if (rawAd == null || (iAdTranslatableData = rawAd.getTranslatableData()) == null) {
            Aweme aweme2 = this.aweme;
            AwemeRawAd awemeRawAd;
            // The factory fallback runs only when the Aweme is an ad with a non-null raw ad and
            // the factory returns non-null.
            if (!aweme2.isAd() || (awemeRawAd = aweme2.getAwemeRawAd()) == null
                    || (iAdTranslatableData = FactoryHolder.FACTORY.toTranslatable(awemeRawAd)) == null) {
                emitter.onError(new RuntimeException("can not create ad translatable data from the aweme."));
                // This early return also ends the trace, so each begin is matched by an end.
                TraceLogger.end(str);
                return;
            }
        }
        // The raw ad is looked up again and, if present, keeps the result, so a later subscription
        // takes the reuse path.
        AwemeRawAd rawAd2 = AdUtils2.getRawAd(this.aweme);
        if (rawAd2 != null) {
            rawAd2.setTranslatableData(iAdTranslatableData);
        }
        emitter.onNext(iAdTranslatableData);
        emitter.onComplete();
        TraceLogger.end(str);
    }
}
