/*
 * Coroutine body that logs a prop_show event for an effect shown on a creator detail board. It
 * carries a PropMobReporter, the effect, an enter-from page, a position and an optional group
 * model; create and invoke rebuild it from these fields and run the body with Unit. When the
 * reporter's showFilter accepts the effect, the body starts from buildPropParams and adds
 * creator-board keys, shoot page and tab from the context, gated fields and group parameters. It
 * then sends the map through CarouselAnalytics.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.PropFromGroupModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.flags.FeatureGate;

@DebugMetadata(c = "com.ss.android.ugc.aweme.sticker.mob.AVOriginalStickerMobHelper$mobPropShow$1", f = "AVOriginalStickerMobHelper.kt", l = {}, m = "invokeSuspend")
public final class MobPropShowContinuation extends SuspendLambda implements Function2 {
    public final Effect $effect;
    public final PropFromGroupModel $groupModel;
    public final String $pageEnterFrom;
    // Position as passed in; it is written to impr_position unchanged, so 3 stays 3.
    public final int $position;
    // Reporter that provides showFilter, buildPropParams and the ShortVideoContext read for shoot
    // page, tab and creative model.
    public final PropMobReporter helper;

    public MobPropShowContinuation(PropMobReporter propMobReporter, Effect effect, String str, int i, PropFromGroupModel propFromGroupModel, Continuation<? super MobPropShowContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.helper = propMobReporter;
        this.$effect = effect;
        this.$pageEnterFrom = str;
        this.$position = i;
        this.$groupModel = propFromGroupModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MobPropShowContinuation(this.helper, this.$effect, this.$pageEnterFrom, this.$position, this.$groupModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MobPropShowContinuation) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AVOriginalStickerMobHelper@de3d.mobPropShow$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        PropMobReporter propMobReporter = this.helper;
        Effect effect = this.$effect;
        String str = this.$pageEnterFrom;
        int i = this.$position;
        PropFromGroupModel propFromGroupModel = this.$groupModel;
        propMobReporter.getClass();
        String effectId = effect.getEffectId();
        // The filter also receives the effect's log id along with the id, tab and source tag;
        // nothing is logged when it declines.
        if (propMobReporter.showFilter.shouldReport(effectId, "creator_detail", "0", EffectSourceHelper.getSourceTag(effect), effect.getLogId())) {
            HashMap<String, String> buildPropParams = propMobReporter.buildPropParams(effect, str);
            buildPropParams.put("tab_name", "creator_detail");
            buildPropParams.put("prop_selected_from", "other");
            buildPropParams.put("tab_key", "creator_detail");
            buildPropParams.put("impr_position", String.valueOf(i));
            String recId = effect.getRecId();
            // A missing rec id is sent as 0.
            if (recId == null) {
                recId = "0";
            }
            buildPropParams.put("prop_rec_id", recId);
            // Story contexts report story_shoot_page and tab story; other contexts report
            // video_shoot_page and the context's own shoot tab name.
            buildPropParams.put("shoot_page", propMobReporter.shortVideoContext.isStory ? "story_shoot_page" : "video_shoot_page");
            ShortVideoContext shortVideoContext = propMobReporter.shortVideoContext;
            buildPropParams.put("shoot_tab_name", shortVideoContext.isStory ? "story" : shortVideoContext.getShootTabName());
            buildPropParams.put("enter_method", "click_personal_board");
            EffectMusicHelper.INSTANCE.getClass();
            // Flags in this map are sent as strings, so a music-reuse match becomes 1 and no match
            // becomes 0.
            buildPropParams.put("is_met_music_reuse", String.valueOf(EffectMusicHelper.isMetMusicReuse(effect) ? 1 : 0));
            buildPropParams.put("is_original_prop", "1");
            buildPropParams.put("prop_author_id", effect.getDesignerId());
            buildPropParams.put("tab_id", "1000002");
            FeatureGate.INSTANCE.getClass();
            // effect_source is included only while FeatureGate is enabled, and the delivery source
            // only while AddEtPropPanelExperiment is enabled.
            if (FeatureGate.isEnabled()) {
                buildPropParams.put("effect_source", String.valueOf(effect.getSource()));
            }
            if (AddEtPropPanelExperiment.isEnabled()) {
                buildPropParams.put("prop_panel_delivery_source", String.valueOf(effect.getFrom_source()));
            }
            AigcLogger2.instance.getClass();
            AigcLogger2.addAiPropParams(effect, buildPropParams);
            // Feed pin parameters come from the creative model's feedPropPinModel and go into the
            // same map through an adapter.
            FeedPropPinParams.appendParams(new MapPutAdapter3(buildPropParams), effect.getEffectId(), propMobReporter.shortVideoContext.creativeModel.feedPropPinModel);
            // Group parameters are skipped when no group model was supplied.
            if (propFromGroupModel != null) {
                String effectId2 = effect.getEffectId();
                PropFromGroupReporter.fillFromPropParams(new MapPutAdapter5(buildPropParams), propFromGroupModel, effectId2);
            }
            // is_prop_panel_cache is 1 for cached effect data and 0 otherwise.
            buildPropParams.put("is_prop_panel_cache", String.valueOf(effect.is_cached_data() ? 1 : 0));
            CarouselAnalytics.logEvent("prop_show", buildPropParams);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AVOriginalStickerMobHelper@de3d.mobPropShow$1");
        return unit;
    }
}
