/*
 * Loads the five effect resources that AI matting needs, either from the local effect cache or by
 * fetching them again, and reports the outcome through the matting callback. The keys are checked
 * in a fixed order, and the first one that is missing or not ready on the effect platform triggers
 * a fetch of both the gameplay group and the cutout group. When all five effects are present,
 * their unzip paths go into AIMattingManager fields and the key-value repo. A saved-state step
 * then runs on the IO dispatcher before success is reported; otherwise the throttler is cancelled
 * and failure is reported.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

suspend fun startFetchAiMattingResOpt(
    session: EditorContext2
) {
    TraceLogger.begin("MattingUtils@c05.startFetchAiMattingResOpt\$2")
    var blendEffect = ValueBox<Effect?>()
    var blendEffect2 = ValueBox<Effect?>()
    var maskEffect = ValueBox<Effect?>()
    var previewEffect = ValueBox<Effect?>()
    var cutoutPreviewEffect = ValueBox<Effect?>()

    val key = EffectKeyParser.resolveKey(
        "7550959958905328144",
        "editor_pro_cutout"
    )
    val key2 = EffectKeyParser.resolveKey(
        "7550979354717590017",
        "editor_pro_cutout"
    )
    val key3 = EffectKeyParser.resolveKey(
        "7301210488958882306",
        "editor_pro_gameplay"
    )
    val key4 = EffectKeyParser.resolveKey(
        "7328289135402160641",
        "editor_pro_gameplay"
    )
    val key5 = EffectKeyParser.resolveKey(
        "7488302528199660033",
        "editor_pro_cutout"
    )
    val context = EditorContextProvider.current()
    var fetchEffectListUseCase: Iterable<Effect>? = null
    // The two gameplay keys come first, then the cutout keys. The loop stops at the first key that
    // fails, so when every key passes, fetchEffectListUseCase stays null.
    val it = ListUtils16.asList(*arrayOf(key3, key4, key, key2, key5)).iterator()
    // 任一资源未就绪时重新拉取
    while (true) {
        if (it.hasNext()) {
            val key6 = it.next()
            val findEffect = EffectCache4.findEffect(key6)
            if (findEffect != null) {
                val manager = context.holder().manager()
                val fetchEffectListUseCase2 = manager?.getEffectPlatform()
                // A missing manager or effect platform counts as not ready, so it also forces a
                // refetch.
                if (fetchEffectListUseCase2 == null || !fetchEffectListUseCase2.isReady(findEffect)) {
                    fetchEffectListUseCase = CutoutHelper.fetchCutoutResult(
                        "editor_pro_gameplay",
                        ListUtils16.toArrayList("7301210488958882306", "7328289135402160641")
                    )
                    break
                }
            } else {
                fetchEffectListUseCase = CutoutHelper.fetchCutoutResult(
                    "editor_pro_gameplay",
                    ListUtils16.toArrayList("7301210488958882306", "7328289135402160641")
                )
                break
            }
        } else {
            break
        }
    }
    // A null result here means every key was cached and ready, so the cached effects are used
    // directly without any network fetch.
    if (fetchEffectListUseCase == null) {
        blendEffect.element = EffectCache4.findEffect(key3)
        blendEffect2.element = EffectCache4.findEffect(key4)
        previewEffect.element = EffectCache4.findEffect(key)
        cutoutPreviewEffect.element = EffectCache4.findEffect(key2)
        maskEffect.element = EffectCache4.findEffect(key5)
    } else {
        val iterator2 = fetchEffectListUseCase.iterator()
        while (iterator2.hasNext()) {
            val effect = iterator2.next()
            // Resource ids outside this mapping are ignored. If an id appears twice, the later
            // effect overwrites the earlier one.
            when (effect.getResourceId()) {
                "7301210488958882306" -> blendEffect.element = effect
                "7328289135402160641" -> blendEffect2.element = effect
            }
        }
        // The cutout group is fetched again whenever any refetch happened, even if only a gameplay
        // effect was the one missing.
        val fetchEffectListUseCase3 = CutoutHelper.fetchCutoutResult(
            "editor_pro_cutout",
            ListUtils16.toArrayList(
                "7488302528199660033",
                "7550959958905328144",
                "7550979354717590017"
            )
        )
        val iterator3 = fetchEffectListUseCase3.iterator()
        while (iterator3.hasNext()) {
            val effect2 = iterator3.next()
            when (effect2.getResourceId()) {
                "7550959958905328144" -> previewEffect.element = effect2
                "7550979354717590017" -> cutoutPreviewEffect.element = effect2
                "7488302528199660033" -> maskEffect.element = effect2

            }
        }
    }

    // All five effects must be present for the run to succeed. A single null, for example from a
    // fetch that returned only some of the ids, sends the run down the failure path.
    val blendResult = blendEffect2.element
    if (blendEffect.element == null ||
            blendResult == null ||
            maskEffect.element == null ||
            previewEffect.element == null ||
            cutoutPreviewEffect.element == null) {
        // The throttler is cancelled before the failure callback, just as it is on the success
        // path.
        CutoutHelper.getThrottler().cancel()
        val listener = CutoutHelper.getMattingCallback()
        listener?.onFailed()
    } else {
        val blendPath = blendResult.getUnzipPath()
        AIMattingManager.cutoutBlendPath = blendPath
        val repo = AIMattingManager.kevaRepo
        repo.storeString("ep_video_cutout_res_blend_path", blendPath)
        val maskPreview = previewEffect.element
        if (maskPreview != null) {
            val maskPath = maskPreview.getUnzipPath()
            AIMattingManager.tempDir = maskPath
            repo.storeString("ep_video_mask_preview_path", maskPath)
        }
        val cutoutPreview = cutoutPreviewEffect.element
        if (cutoutPreview != null) {
            val previewPath = cutoutPreview.getUnzipPath()
            AIMattingManager.tempPath = previewPath
            repo.storeString("ep_video_cutout_preview_path", previewPath)
        }

        // The blend and mask boxes and the session are handed to the saved-state step on the IO
        // dispatcher. This step is called before progress and success are reported.
        CoroutineLauncher6.withContext(
            CoroutineDispatchers.ioDispatcher,
            MattingSavedState(blendEffect, maskEffect, session, null)
        )
        CutoutHelper.getThrottler().cancel()
        // Progress is reported as 0.1 just before onSuccess. Either call is skipped when no
        // callback is registered.
        CutoutHelper.getMattingCallback()?.onProgress(0.1f)
        CutoutHelper.getMattingCallback()?.onSuccess()
    }
    TraceLogger.end("MattingUtils@c05.startFetchAiMattingResOpt\$2")
}
