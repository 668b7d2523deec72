/*
 * Runs every registered factory on one raw ad and gathers the non-null results into a
 * TranslationWrapper.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.IAdTranslatableData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class CompositeTranslatableFactory implements TranslatableFactory {
    /**
     * Order is play-fun, Anole, card, frontend; results keep that order in the wrapper.
     */
    public static final List<TranslatableFactory> providers = ListUtils16.listOf(new TranslatableFactory[]{new PlayFunTranslationFactory(), new AnoleTranslatableFactory(), new CardTranslatableFactory(), new FrontendTranslatableFactory()});

    @Override // app.ui.TranslatableFactory
    public final IAdTranslatableData toTranslatable(AwemeRawAd awemeRawAd) throws JSONException {
        ArrayList arrayList = new ArrayList();
        for (TranslatableFactory translatableFactory : providers) {
            // A JSONException from any factory stops the loop and propagates to the caller.
            IAdTranslatableData translatable = translatableFactory.toTranslatable(awemeRawAd);
            if (translatable != null) {
                arrayList.add(translatable);
            }
        }
        // When no factory produced data, the result is null rather than an empty wrapper.
        if (!(!arrayList.isEmpty())) {
            return null;
        }
        return new TranslationWrapper(arrayList);
    }
}
