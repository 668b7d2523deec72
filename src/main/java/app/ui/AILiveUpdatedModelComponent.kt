/*
 * Decides for each image path whether the old or the new model applies, using a key from settings
 * and optional face detection. onCreate sets up the face detector only when both the new algorithm
 * and face detection are enabled. evaluateNewModel runs detection on the IO dispatcher with a
 * timeout and reports loading progress around it.
 */
package app.ui

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class AILiveUpdatedModelComponent(override val diContainer: DiContainer) : BaseComponent2(),
    EvaluationService, DiContainerOwner {


    private val editGlobalLoadingApi: EditGlobalLoadingApi by DiProvider.provide(
        diContainer,
        EditGlobalLoadingApi::class.java,
        null
    )


    override fun getApiComponent() = this

    override fun asApiComponent() = this

    override fun onCreate() {
        super.onCreate()
        if (StudioAiAliveHelper.isAiAliveNewAlgoEnabled() && SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "studio_ai_alive_enable_face_detection",
                true,
                true
            )
        ) {
            PhotoFaceDetectUtils.init()
        }

    }

    override suspend fun evaluateNewModel(path: String): EvaluationResult2? {
        val key = SettingsManager2.getPrimaryProvider()
            .getString(31744, "studio_ai_alive_new_algo_req_key", "", true)
        // With no key the new algorithm cannot run, so the old model is chosen without detection;
        // the false flag sets this return apart from the face-detected one below.
        if (key.isEmpty()) return OldModelState(false)
        if (!SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "studio_ai_alive_enable_face_detection",
                true,
                true
            )
        ) {
            // 开关关闭，跳过人脸检测直接走新算法
            return NewModel(key)
        }
        AILiveLog.logDebug(
            "AILivePhotoInnerRootComponent", "evaluateNewModel: start, path=$path"
        )
        val before = System.currentTimeMillis()
        // Progress is reported before detection, and onStart follows once the result is known.
        editGlobalLoadingApi.reportProgress(2006, 500L)
        val hasFace = withContext(AppDispatchers.io) {
            TraceSection.begin("AILiveUpdatedModelComponent@e783.evaluateNewModel\$hasFace\$1")
            val timeout = 5.seconds
            // After five seconds this gives null, so a slow detector cannot hold up the decision.
            val ret = withTimeoutOrNull(timeout) {
                PhotoFaceDetectUtils.hasFace(path)
            }
            // 超时（null）按有人脸处理
            val resultVal = !(ret == false && !PhotoFaceDetectUtils.modelLoadFailed.get())
            TraceSection.end("AILiveUpdatedModelComponent@e783.evaluateNewModel\$hasFace\$1")
            resultVal
        }
        // The measured time covers the progress call and detection, and is only logged.
        val time = System.currentTimeMillis() - before
        editGlobalLoadingApi.onStart(2006)

        AILiveLog.logDebug(
            "AILivePhotoInnerRootComponent", "evaluateNewModel: hasFace=$hasFace, time=${time}ms"
        )
        // A detected face, or an uncertain result, keeps the old model; otherwise the new one runs
        // with the key.
        if (hasFace) return OldModelState(true)
        return NewModel(key)
    }
}
