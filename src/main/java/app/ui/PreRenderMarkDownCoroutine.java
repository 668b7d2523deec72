/*
 * A coroutine body that pre-renders markdown summary text for multi-summary-with-video cards and
 * stores it through the view model's renderAndCache. For each card, it walks the detail map from
 * top1_multi_summary to its multi_video list, then to each video's multi_video_summaries. That
 * value may be a list of strings or a single string. All other card types are passed over. Errors
 * inside the walk are caught and wrapped as a failure result, so the body still returns Unit.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.markdown.config.SearchMarkdownContentCacheVM;
import com.ss.android.ugc.aweme.search.performance.chunk.core.model.PreRenderCard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.excluded.ContinuationImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.markdown.config.SearchMarkdownContentCacheVM$preRenderMarkDown$lastJob$1", f = "SearchMarkdownContentCacheOptExperiment.kt", l = {}, m = "invokeSuspend")
public final class PreRenderMarkDownCoroutine extends SuspendLambda implements Function2 {
    public final List<PreRenderCard> cards;
    public final Fragment fragment;
    public Object result;
    public final SearchMarkdownContentCacheVM viewModel;

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("SearchMarkdownContentCacheVM@d5b0.preRenderMarkDown$lastJob$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value is rethrown here, outside the try, so it escapes instead of being
        // wrapped.
        ResultUtils.throwOnFailure(value);
        Fragment fragment = this.fragment;
        List<PreRenderCard> cards = this.cards;
        SearchMarkdownContentCacheVM viewModel = this.viewModel;
        try {
            // Without a context nothing is rendered, and outcome stays null.
            Context context = fragment.getContext();
            Unit outcome = null;
            if(context != null) {
                for(PreRenderCard card: cards) {
                    // Only SEARCH_MULTI_SUMMARY_WITH_VIDEO cards do any work. Each card is
                    // classified again here, using the same rules the preloaders use.
                    switch(PreRenderCardClassifier.classify(card)) {
                        case SEARCH_MULTI_SUMMARY_WITH_VIDEO: {
                            // A new render scope is made for each matching card and shared by all
                            // of that card's summaries.
                            NimbleRenderScope2 renderScope = new NimbleRenderScope2(context);
                            Map detail = card.detail;
                            // Each level is type-checked before use. A missing or mistyped level
                            // becomes null rather than throwing.
                            Object summary = detail == null ? null : detail.get("top1_multi_summary");
                            Object videos = summary instanceof Map ? ((Map)summary).get("multi_video") : null;
                            // Only an ArrayList passes this check, so any other list type ends the
                            // work for this card.
                            if(!(videos instanceof ArrayList)) {
                                break;
                            }
                            for(Object video: (ArrayList)videos) {
                                // A video entry that is not a map gives null summaries and is
                                // skipped.
                                Map videoInfo = video instanceof Map ? (Map)video : null;
                                Object summaries = videoInfo == null ? null : videoInfo.get("multi_video_summaries");
                                if(summaries instanceof ArrayList) {
                                    for(Object text: (ArrayList)summaries) {
                                        if(text instanceof String) {
                                            // Non-string elements are ignored. The constant 1 and
                                            // null are passed unchanged to renderAndCache.
                                            viewModel.renderAndCache((String)text, context, renderScope, 1, null);
                                        }
                                    }
                                    // A list of summaries means the single-string case below is
                                    // not checked for this video.
                                    continue;
                                }
                                // the summaries may also come as a single string
                                Object singleSummary = videoInfo == null ? null : videoInfo.get("multi_video_summaries");
                                if(singleSummary instanceof String) {
                                    viewModel.renderAndCache((String)singleSummary, context, renderScope, 1, null);
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                outcome = Unit.INSTANCE;
            }
            // The success result holds outcome, which is null when no context was available.
            Result22.constructor_impl(outcome);
        }
        catch(Throwable throwable) {
            // Any Throwable, including Errors, is wrapped instead of rethrown. A failure ends the
            // walk but not this body's normal return.
            Result22.constructor_impl(new ResultFailure(throwable));
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SearchMarkdownContentCacheVM@d5b0.preRenderMarkDown$lastJob$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContinuationImpl) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PreRenderMarkDownCoroutine(Fragment fragment, List<PreRenderCard> cards, SearchMarkdownContentCacheVM viewModel, Continuation<? super PreRenderMarkDownCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.cards = cards;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        PreRenderMarkDownCoroutine coroutine = new PreRenderMarkDownCoroutine(this.fragment, this.cards, this.viewModel, (Continuation) continuation);
        // The new instance also keeps the scope value in result.
        coroutine.result = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
