/*
 * A coroutine body that walks a list of pre-render cards and passes each one to the preloaders
 * registered for its classified card type. Cards whose type is in the skipped set are passed over.
 * Each preloader sees the card with its index field set first. An exception from one preloader is
 * swallowed so the remaining ones still run. The body never suspends and finishes with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.performance.chunk.core.model.PreRenderCard;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.excluded.ContinuationImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.performance.core.utils.cardpreload.SearchCardPreloadHelper$tryPreload$1", f = "SearchCardPreloadHelper.kt", l = {}, m = "invokeSuspend")
public final class CardPreloadCoroutine extends SuspendLambda implements Function2 {
    public final List<PreRenderCard> cards;
    public final int startIndex;

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("SearchCardPreloadHelper@c6c.tryPreload$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows at once if the resume value carries a failure, before any card is touched.
        ResultUtils.throwOnFailure(value);
        int index = this.startIndex;
        for(Object item: this.cards) {
            PreRenderCard card = (PreRenderCard)item;
            Set<Double> cachedValues = ValueCache.cachedValues;
            // The card type is boxed so it can be matched against the lazily loaded set. A match
            // skips every preloader for that card.
            if(((Set)ValueCache.skippedTypes.getValue()).contains(BoxingUtils.boxInt(card.type))) {
                continue;
            }
            Map preloaderMap = SearchCardPreloadConfig.preloaders;
            // The config map must be a LinkedHashMap for this cast to hold. A card type with no
            // registered list yields null, and the card is skipped.
            List preloaders = (List)((LinkedHashMap)preloaderMap).get(PreRenderCardClassifier.classify(card));
            if(preloaders != null) {
                for(Object entry: preloaders) {
                    CardPreloader cardPreloader = (CardPreloader)entry;
                    // The index is written before each preloader call, so a preloader reads
                    // startIndex from the card.
                    card.index = index;
                    try {
                        cardPreloader.preload(card);
                    }
                    catch(Exception ignored) {
                        // a failing preloader must not stop the remaining ones
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SearchCardPreloadHelper@c6c.tryPreload$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a fresh instance bound to the given continuation and runs its body at once, with
        // Unit as the resume value.
        return ((ContinuationImpl) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CardPreloadCoroutine(int startIndex, List cards, Continuation continuation) {
        super(2, continuation);
        this.cards = cards;
        this.startIndex = startIndex;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The captured cards and startIndex are copied into the new instance, and the scope
        // argument is not stored.
        List<PreRenderCard> cards = this.cards;
        return (Continuation<Unit>) (Continuation) new CardPreloadCoroutine(this.startIndex, cards, continuation);
    }
}
