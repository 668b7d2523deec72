/*
 * Coroutine body that logs a prop_show impression for one effect in a search result list.
 * EffectItemViewHolder3.reportExposure builds it with the holder, the adapter and a clamped
 * position, then launches it on the adapter's coroutine scope. When it runs, it reads the holder's
 * current effect and asks the adapter's showFilter whether to report. If the filter agrees, it
 * fills an EventParams7 from adapter fields and the effect, logs it through EventTracker6 and
 * sends a matching SearchEffectMobParam to the search service.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectLabel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverSearchResultAdapter$EffectItemViewHolder$doExposeMob$1", f = "EffectDiscoverSearchResultAdapter.kt", l = {}, m = "invokeSuspend")
public final class DoExposeMobContinuation extends SuspendLambda implements Function2 {
    // Adapter that supplies the show filter, search id, shoot way, tab name, creative model and
    // owner used in the event.
    public final EffectListAdapter7 this$0;
    public final EffectItemViewHolder3 this$1;
    // Zero-based adapter position; when reportExposure creates this object the value is at least
    // 0.
    public final int $position;

    public DoExposeMobContinuation(EffectItemViewHolder3 effectItemViewHolder, EffectListAdapter7 effectListAdapter7, int i, Continuation<? super DoExposeMobContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this$1 = effectItemViewHolder;
        this.this$0 = effectListAdapter7;
        this.$position = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance that carries the same holder, adapter and position, so each run
        // starts from the captured values.
        return (Continuation<Unit>) (Continuation) new DoExposeMobContinuation(this.this$1, this.this$0, this.$position, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance for the given continuation and runs its body at once, with Unit
        // as the resume value.
        return ((DoExposeMobContinuation) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String searchMethod;
        TraceLogger.begin("EffectDiscoverSearchResultAdapter$EffectItemViewHolder@a957.doExposeMob$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The effect is read from the holder when the body runs, not when it was launched; a null
        // effect logs nothing.
        Effect effect = this.this$1.effect;
        if (effect != null) {
            EffectListAdapter7 effectListAdapter7 = this.this$0;
            // Impressions are one-based, so adapter position 0 is reported as impr_position 1.
            int i = this.$position + 1;
            effectListAdapter7.getClass();
            String effectId = effect.getEffectId();
            // All logging below happens only when showFilter.shouldReport accepts this effect id
            // for the search tab with the effect's source tag.
            if (effectListAdapter7.showFilter.shouldReport(effectId, "search", "0", EffectSourceHelper.getSourceTag(effect), null)) {
                // search_method is recommend for a recommendation list and search otherwise. It
                // goes into both the event and the search-service report.
                if (effectListAdapter7.isRecommend) {
                    searchMethod = "recommend";
                } else {
                    searchMethod = "search";
                }
                EventParams7 eventParams7 = new EventParams7();
                eventParams7.putString("tab_name", "search");
                eventParams7.putString("tab_key", "search");
                eventParams7.putString("shoot_way", effectListAdapter7.shootWay);
                eventParams7.putString("search_id", effectListAdapter7.searchId);
                eventParams7.putString("creation_id", effectListAdapter7.tabName);
                SearchServiceDelegate searchServiceDelegate = SearchServiceDelegate.INSTANCE;
                eventParams7.putString("effect_session_id", searchServiceDelegate.getSearchService().getEffectSessionId());
                eventParams7.putString("search_method", searchMethod);
                eventParams7.putString("prop_id", effect.getEffectId());
                EffectMusicHelper.INSTANCE.getClass();
                eventParams7.putInt(EffectMusicHelper.isMetMusicReuse(effect) ? 1 : 0, "is_met_music_reuse");
                // prop_panel_delivery_source is added only while AddEtPropPanelExperiment is
                // enabled.
                if (AddEtPropPanelExperiment.isEnabled()) {
                    eventParams7.putInt(effect.getFrom_source(), "prop_panel_delivery_source");
                }
                eventParams7.putInt(i, "impr_position");
                eventParams7.putString("enter_from", "video_shoot_page");
                PropFromGroupReporter.fillFromPropParams(new EventParamFunction2(eventParams7), effectListAdapter7.creativeModel.propFromGroupModel, effectId);
                EffectLabel effectLabel = effect.getEffectLabel();
                String str = "";
                List<String> v2Tags;
                String category;
                // prop_category joins the label's v2 tags with commas, so tags a and b give a,b. A
                // missing label, a missing tag list or a null joined string gives an empty value
                // instead.
                if (effectLabel == null || (v2Tags = effectLabel.getV2Tags()) == null
                        || (category = CollectionUtils.joinToString(v2Tags, ",", null, null, null, 62)) == null) {
                    category = "";
                }
                eventParams7.putString("prop_category", category);
                eventParams7.putString("shoot_way", effectListAdapter7.shootWay);
                eventParams7.putString("resource_id", effect.getResourceId());
                eventParams7.putString("tab_key", "search");
                String recommend_reason = effect.getRecommend_reason();
                // A null recall type or rule-tag string becomes an empty string, so both keys
                // appear in every logged event.
                eventParams7.putString("prop_panel_model_recall_type", recommend_reason == null ? "" : recommend_reason);
                String recommendRuleTags = effect.getRecommendRuleTags();
                eventParams7.putString("prop_panel_model_recommend_tags", recommendRuleTags == null ? str : recommendRuleTags);
                eventParams7.putInt(effect.getSource(), "effect_source");
                eventParams7.putString("carousel_open", "0");
                EffectListAdapter7.putMusicSelectedFrom(eventParams7, effect);
                // AI-related parameters are added only for effects that
                // BlockedEffectChecker.isBlocked accepts.
                if (BlockedEffectChecker.isBlocked(effect)) {
                    AigcLogger2.instance.getClass();
                    AigcLogger2.addAiEventParams(eventParams7, effect);
                }
                List<EventParam4> list = EventTracker6.listeners;
                EventTracker6.logEvent("prop_show", eventParams7.params);
                // The search-service report repeats the search id, effect id, doc id, the view
                // model's current keyword, the tab name and the search method, and leaves the last
                // two fields empty.
                searchServiceDelegate.getSearchService().reportEffectShow(new SearchEffectMobParam(effectListAdapter7.searchId, effect.getEffectId(), effect.getDoc_id(), effectListAdapter7.owner.getSearchViewModel().getKeyword(), effectListAdapter7.tabName, searchMethod, "", ""));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EffectDiscoverSearchResultAdapter$EffectItemViewHolder@a957.doExposeMob$1");
        return unit;
    }
}
