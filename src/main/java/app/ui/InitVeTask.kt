/*
 * Checks the template context and decides whether a video editor must be built for it; every path
 * after a passing base check returns false. A missing model or invalid template info fails with
 * code 10001. Video slots that have an algorithm-cache effect are recorded in the context as magic
 * resource ids and slot/effect pairs. When none qualify, or when enable2dPose and the switch are
 * both on, the task moves on through runTask with no editor; otherwise it creates and prepares an
 * editor first.
 */
package app.ui

import android.view.SurfaceView
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.vesdk.VEUserConfig
import sbh.AccountService

class InitVeTask : BaseTask2() {

    override fun handleResult(context: TaskContext): Boolean {
        if (!super.handleResult(context)) {
            return false
        }
        val templateModel = context.templateModel
        if (templateModel == null) {
            onTaskFailed(
                TaskError(
                    10001,
                    "INIT_VE: NLETemplateModel is NULL"
                )
            )
            return false
        }

        if (context.templateInfo == null || context.templateInfo!!.creationId.isEmpty()) {
            onTaskFailed(
                TaskError(
                    10001,
                    "INIT_VE: ${context.templateInfo}"
                )
            )
            return false
        }

        // feature code check
        context.templateModel?.let { model ->
            FeatureCodeParser.parseCodes(model)?.let { codes ->
                if (codes.contains(FeatureCode.UGC_I2V_FRAME.value)) {
                    runTask(context, null)
                    return false
                }
            }
        }

        // This is true only when features is non-null, has UGC_MAGIC_V2 and lacks UGC_ASYNC_I2V; a
        // null list turns the second test into null == false, which is false.
        val enable2dPose = context.features?.contains("UGC_MAGIC_V2") == true
                && context.features?.contains("UGC_ASYNC_I2V") == false

        templateModel.run {
            tracks?.flatMap { it.LJIILLIIL() }
                ?.forEach { slot ->
                    val segmentVideo = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
                    // Slots that are not video segments, or that carry UGC_ASYNC_I2V, add nothing.
                    if (segmentVideo != null && !slot.featureList.contains("UGC_ASYNC_I2V")) {
                        val effect = MagicSlotUtils.findAlgorithmCacheEffect(slot)
                        // When enable2dPose and the switch are both on, no slot qualifies, so
                        // slotPairs stays empty.
                        if (effect != null && (!enable2dPose || !AsyncI2vSwitch.isEnabled())) {
                            val magicId = slot.getExtra("ep_magic_resource_id")
                            context.magicResourceIds.add(magicId)

                            context.slotPairs
                                .add(CombineEffectInfo(slot, effect))
                        }
                    }
                }

            // Because && binds tighter than ||, the editor is skipped when there are no pairs or
            // the pose condition holds, unless features contains UGC_ASYNC_I2V; a null features
            // list counts as not containing it, and with that feature the editor is built even
            // with no pairs.
            if ((context.slotPairs.isEmpty() || AsyncI2vSwitch.isEnabled() && enable2dPose)
                && context.features?.contains("UGC_ASYNC_I2V") != true
            ) {
                runTask(context, null)
                return false
            }

            AccountService.setDeviceInfo(createDeviceInfo())

            val userConfig = VEUserConfig()

            userConfig.addConfig(VEUserConfig.VEUserConfigItem(VEConfigId.ConfigID_UseNewEngineEffectOpt, EngineEffectMode.EFFECT_NEW_OLD_ENGINE_COEXIST.mode))
            userConfig.addConfig(VEUserConfig.VEUserConfigItem(VEConfigId.ConfigID_LoadImageOptimize, true))
            userConfig.addConfig(VEUserConfig.VEUserConfigItem(VEConfigId.ConfigID_GlobalEffectMode, 2))
            val editor = NleEditorCreator().create(
                SurfaceView(BaseApplication.appContext),
                EditorCreateParams(EditorType.NLEEditorType,
                    BaseApplication.get().services().getPathService().resolvePath(CreativeInfoHelper.resolve(context.templateInfo), PathScene.PathSceneVeCache.VE_PREVIEW_WORKSPACE, "", true),
                    -1L,
                    userConfig,
                    true,
                    CreationScene.UGC_TEMPLATE.value,
                    EditorFeatureFlags.editorFlag.value,
                    UploadScene.UPLOAD_OTHER.value,
                )
            )
            // Here this is the template model from run, which is saved as the editor's draft.
            editor.setDraft(NLETemplateModel.saveToDraft(this))
            // Each step in this chain is null-safe, so a missing session skips prepareFrames while
            // prepare still runs.
            editor.bind()?.session?.player()?.prepareFrames()
            editor.prepare()
            runWithEditor("", editor) {
                onEditorReady(context)
            }
            runTask(context, null)
            return false
        }
    }

    override val taskName: String
        get() = "INIT_VE"

}
