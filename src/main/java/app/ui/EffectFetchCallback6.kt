package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.io.File
import kotlin.jvm.internal.AFwS181S0000000_7
import callbacks.Callback2

class EffectFetchCallback6(private val holder: Any?, private val selector: Int) : IFetchEffectListListener {
    override fun onSuccess(data: Any?) {
        when (selector) {
            0 -> {
                val listEffects = data as List<Effect>?
                val state = holder as EditorTaskState

                state.fetching[0] = false
                ResourceUtils2.release(state.loadingRef[0])

                LoggingUtils.log(false, 1503)

                if (listEffects != null && listEffects.size > 0 && ListProtector.get(listEffects, 0) != null) {
                    val firstEffect = ListProtector.get(listEffects, 0) as Effect
                    ViewUtils2.putEffect(state.extras, "first_sticker", firstEffect)
                    val musicList = firstEffect.music
                    if (musicList != null && !musicList.isEmpty()) {
                        val musicModel = ListProtector.get(musicList, 0)
                        val path = MusicPathResolver.resolve(musicModel)
                        if (!TextUtils.isEmpty(path)) {
                            ViewUtils2.putString("path", path, state.extras)
                        }
                    }
                    state.listener.onEffectReady(state.extras)
                }
            }

            1 -> {
                val effects = data as List<Effect>
                val session = holder as EditorSession?

                effects.forEach { effect ->
                    if (effect.resourceId == "7488302528199660033") {
                        val pathSuffix = StringBuilderUtils.finish(
                            StringBuilderUtils.newStringBuilder()
                                .append("cutout_alg_model")
                                .append(File.separator)
                                .append("saliency_matting")
                                .append(File.separator)
                        )

                        val dir = ServiceLocator13.get().getResourceService().pathService.getDir(
                            CutoutType.CUTOUT, pathSuffix, true
                        )
                        val absPath = dir.path

                        val fileArray = dir.listFiles()
                        val isEmpty = fileArray == null || fileArray.isEmpty()

                        if (isEmpty) {
                            EmptyStringChecker.copyDir(effect.unzipPath, StringBuilderUtils.finish(
                                StringBuilderUtils.newStringBuilder()
                                    .append(absPath)
                                    .append(File.separator)
                            ))
                        }

                        if (session != null) {
                            val activity = session.thumbnailSource()
                            val thumbnailFile = activity?.getThumbnailFile()
                            if (thumbnailFile != null) {
                                val thumbPath = thumbnailFile.path
                                if (thumbPath != null) {
                                    AIMattingManager.tempPath = thumbPath
                                    AIMattingManager.store
                                        .storeString("ep_video_cutout_res_inner_path", thumbPath)

                                    if (session != null) {
                                        val keys = session.getTaskStore()
                                        keys.update(java.lang.Boolean.valueOf(true), "editing_matting_task_ready", false)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            2 -> {
                val effects = data as List<Effect>

                effects.forEach { effect ->
                    when {
                        effect.resourceId == "7301210488958882306" -> {
                            val flag = FeatureFlag5.setting.getValue() as Boolean
                            if (!flag) {
                                AIMattingManager.tempPath = effect.unzipPath
                                AIMattingManager.store
                                    .storeString("ep_video_cutout_res_inner_path", effect.unzipPath)
                            }
                        }

                        effect.resourceId == "7328289135402160641" -> {
                            AIMattingManager.blendPath = effect.unzipPath
                            AIMattingManager.store
                                .storeString("ep_video_cutout_res_blend_path", effect.unzipPath)
                        }
                    }
                }

                val flag = FeatureFlag5.setting.getValue() as Boolean
                if (!flag) {
                    val finalSession = holder as EditorSession?
                    if (finalSession != null) {
                        val keys = finalSession.getTaskStore()
                        keys.update(java.lang.Boolean.valueOf(true), "editing_matting_task_ready", false)
                    }
                } else if (!ProTaskChecker.isFlagEnabled()) {
                    val sessionRef = holder as EditorSession?
                    EditorContextProvider.getInstance().fetchEffects(
                        ListUtils9.arrayListOf(arrayOf("7488302528199660033")),
                        "editor_pro_cutout",
                        true,
                        EffectFetchCallback6(sessionRef, 1)
                    )
                }
            }

            3 -> {
                val effects = data as List<Effect>
                val session = holder as EditorSession?

                effects.forEach { effect ->
                    when (effect.resourceId) {
                        "7301210488958882306" -> {
                            val internalCachePath = session!!.thumbnailSource()?.getThumbnailFile()?.path ?: ""

                            val finalPath = StringBuilderUtils.finish(
                                StringBuilderUtils.newStringBuilder()
                                    .append(internalCachePath)
                                    .append(File.separator)
                            )
                            EmptyStringChecker.copyDir(effect.unzipPath, finalPath)

                            AIMattingManager.tempPath = internalCachePath
                            AIMattingManager.store
                                .storeString("ep_video_cutout_res_inner_path", internalCachePath)
                        }

                        "7328289135402160641" -> {
                            AIMattingManager.blendPath = effect.unzipPath
                            AIMattingManager.store
                                .storeString("ep_video_cutout_res_blend_path", effect.unzipPath)
                        }
                    }
                }

                val resourceIds = ListUtils9.arrayListOf(arrayOf(
                    "7488302528199660033",
                    "7550959958905328144",
                    "7550979354717590017"
                ))
                EditorContextProvider.getInstance().fetchEffects(
                    resourceIds,
                    "editor_pro_cutout",
                    true,
                    EffectRefreshCallback()
                )
            }

            4 -> {
                Logger6.info("uniformFetchList onSuccess")
                (holder as Callback2).complete(null)
            }

            5 -> {
                Logger6.info("uniformFetchList onSuccess")
                (holder as Callback2).complete(Unit)
            }
        }
    }

    override fun onFail(error: ExceptionResult?) {
        when (selector) {
            0 -> {
                val state = holder as EditorTaskState
                state.fetching[0] = false
                ResourceUtils2.release(state.loadingRef[0])
                LoggingUtils.log(false, 1503)

                if (error != null) {
                    ViewUtils2.reportException(error.exception)
                    state.listener.onError(error.exception)
                }
            }

            1 -> {
                // no-op
            }

            2 -> {
                // no-op
            }

            3 -> {
                MattingResourceFetcher.markFailed()
                EventBus2.post(AFwS181S0000000_7.`get$arr$`(338))
            }

            4 -> {
                Logger6.error(StringBuilderUtils.finish(
                    StringBuilderUtils.newStringBuilder()
                        .append("uniformFetchList fail : ")
                        .append(error)
                ))
                (holder as Callback2).complete(null)
            }

            5 -> {
                Logger6.error(StringBuilderUtils.finish(
                    StringBuilderUtils.newStringBuilder()
                        .append("uniformFetchList fail : ")
                        .append(error)
                ))
                (holder as Callback2).complete(Unit)
            }
        }
    }
}
