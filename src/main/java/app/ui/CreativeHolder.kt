/*
 * Publish-chain check that, for non-photo projects passing LiveDataBinder.canCheckModel, gets or
 * restores the NLE model from the edit model, runs LiveDataBinder.checkNleModel over its resources
 * and hands the tag set to a result callback. The chain proceeds afterwards whatever the outcome.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS577S0100000_15

/**
 * File exists check.
 * Checks that the resources used in the timeline exist.
 */
class CreativeHolder(val editModel: VideoPublishEditModel) : PublishCheck<Unit>() {

    override fun name(): String = PublishCheckKeys.PUBLISH_FILE_CHECK.value.second as String

    override fun runCheck(chain: CheckChain) {
        if (!ContentInfoUtils.isPhotoCreationMode(editModel) && FeatureSwitch.ENABLED.value) {
            val model = editModel
            val resultCallback = AwS577S0100000_15(this, 763)
            if (LiveDataBinder.canCheckModel(model)) {
                val nleModel: NLEModel? = EditModelHelper.getOrRestoreNleModel(model)
                if (nleModel == null) {
                    resultCallback.invoke(PublishTagSet(-1))
                    LiveDataBinder.logFailure("", "nle model not found")
                } else {
                    val paths = LiveDataBinder.checkNleModel(nleModel)
                    resultCallback.invoke(paths)
                    // Flags gather checkNleModel's error bits, so zero means no bit was set and
                    // the readable paths are recorded under the creation id.
                    if (paths.flags == 0) {
                        UploadTrace.INSTANCE.recordPaths(model.creationId, paths.paths)
                    }
                }
            }
            // Proceeding after a failed check means problems are reported but publishing is not
            // stopped here.
            chain.proceed(this)
            return
        }

        chain.proceed(this)
    }
}
