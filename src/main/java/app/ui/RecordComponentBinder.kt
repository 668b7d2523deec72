package app.ui

import android.text.TextUtils

import androidx.lifecycle.ViewModelProvider

import app.settings.ColdCachePoolSortWrapperSort

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordContainerScene
import com.ss.android.ugc.effectmanager.effect.model.Effect

import kotlin.Unit
import kotlin.jvm.internal.AFwS252S0000000_21

import org.json.JSONObject

/**
 * Binds the components of the video record scene and builds the record
 * page's log parameters.
 */
object RecordComponentBinder {

    /**
     * Binds the video record scene components. The registrations themselves
     * are done by [RecordComponentRegistrar]; the bind is timed on [timing].
     */
    @JvmStatic
    fun bindComponents(
        scene: TikTokCameraBaseGroupScene,
        shortVideoContext: ShortVideoContext,
        timing: TaskTiming?,
        effect: Effect?,
        extraPreloadTypes: List<String>,
        setupBlock: Function1<ServiceRegistry14, Unit>,
    ) {

        timing?.begin("video_record_bind_components")
        val cq: BeautyFilterConfig2 = BeautyFilterConfig2(
            FirstFrameRecoveryWindowMsSetting.lazyValue.value,
            if (ColdCachePoolSortWrapperSort.lazyValue.value) TextUtils.equals(
                shortVideoContext.shootWay,
                "prop_page"
            ) else false,
            if (ShotFirstFrameTypeSetting.lazyValue.value == 0) FirstFrameType.CAMERA_FIRST_FRAME else FirstFrameType.UI_FIRST_FRAME
        )
        val isV2Page: Boolean = scene is VideoRecordContainerScene
        val tagResolver: RecordTagResolver = RecordTagResolver()
        val stageEvents: EditEventSource<ActivityStage> = EditEventSource<ActivityStage>()
        val isEnableCreativeTemplateSetting: Boolean = LoginMethodGate.isEnabled()
        scene.register(AFwS252S0000000_21.`get$arr$`(140))
        scene.configureSceneData(
            "VideoRecordNewScene",
            isEnableCreativeTemplateSetting,
            ConfigSceneLambda(
                setupBlock,
                scene,
                shortVideoContext,
                stageEvents,
                tagResolver,
                cq,
                isV2Page
            )
        )
        scene.attachToScene(
            "VideoRecordNewScene",
            RecordComponentRegistrar(
                shortVideoContext,
                extraPreloadTypes,
                isV2Page,
                cq,
                scene,
                stageEvents,
                tagResolver,
                timing,
                effect
            )
        )
        TrackerUtils2.track(
            scene.findLogicContainer(),
            "record_activity"
        )
        timing?.end("video_record_bind_components")
    }

    /**
     * Builds the record page's log parameters from the shared
     * [ShortVideoContextViewModel]; empty when it holds no context.
     */
    @JvmStatic
    fun createLogParams(diContainer: DiContainer): JSONObject {
        val model: ShortVideoContextViewModel =
            diContainer.resolve(ViewModelProvider::class.java, null).get(ShortVideoContextViewModel::class.java)
        val shortVideoContext: ShortVideoContext? = model.context
        if (shortVideoContext == null) {
            return ParamsBuilder2().build()
        }
        val je: ParamsBuilder2 = ParamsBuilder2()
        je.params.put("creation_id", shortVideoContext.creationId())
        je.params.put("shoot_way", shortVideoContext.shootWay)
        je.params.put("route", "1")
        je.params.put("is_photo", if (!model.isPhoto) "0" else "1")
        je.params.put("position", "shoot_page")
        return je.build()
    }

    @JvmStatic
    fun getValidEffect(effect: Effect?): Effect? {
        if (effect == null || !UseEffectSwitch.lazyValue.value || AudioGraphChecks.isAudioGraphEnabled(effect) || EffectUtils7.isRecommended(
                effect
            )
        ) {
            return null
        }
        return effect
    }
}
