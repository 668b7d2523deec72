/*
 * Applies a CreationConfigModel to the session's VideoPublishEditModel and may route to another
 * screen. The publish push config and the edit UI config are written into the creative model's
 * tangram temp model, each only when its section and every object on the path are non-null. After
 * that, an edit section not marked hidden fills an Intent from the edit model and routes it,
 * always on the main thread.
 */
package app.ui

import android.content.Context
import android.content.Intent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.ugc.aweme.CreationConfigModel
import com.ss.ugc.aweme.creation.base.EditConfigModel
import com.ss.ugc.aweme.creation.base.PublishConfigModel
import com.ss.ugc.aweme.creation.base.PublishPushConfigModel
import com.ss.ugc.aweme.creation.base.PublishUIConfigModel

internal class CreationConfigApplier : ConfigFactory3<CreationConfigModel, Unit> {
    override fun apply(creationConfigModel: CreationConfigModel, parameterHolder: ServiceContainerImpl, parseContext: BindingContinuation) {
        // This is a nullable cast, so a missing edit model skips the first two steps instead of
        // throwing.
        val videoPublishEditModel = parameterHolder.get(VideoPublishEditModel::class.java.name) as VideoPublishEditModel?

        if (creationConfigModel.publish != null && videoPublishEditModel != null) {
            val creativeModel = videoPublishEditModel.creativeModel
            if (creativeModel != null) {
                val tangramTempModel = creativeModel.tangramTempModel
                if (tangramTempModel != null) {
                    val publish: PublishConfigModel? = creationConfigModel.publish
                    val uiConfig: PublishUIConfigModel? = publish?.uiConfig
                    val push: PublishPushConfigModel? = uiConfig?.push
                    // A publish section without uiConfig or push still assigns null here, which
                    // clears any earlier push config.
                    tangramTempModel.publishPushConfigModel = push
                }
            }
        }

        val edit: EditConfigModel? = creationConfigModel.edit
        if (edit != null && videoPublishEditModel != null) {
            val creativeModel2 = videoPublishEditModel.creativeModel
            if (creativeModel2 != null) {
                val tangramTempModel2 = creativeModel2.tangramTempModel
                if (tangramTempModel2 != null) {
                    tangramTempModel2.editUIConfigModel = edit.uiConfig
                }
            }
        }

        val editConfigModel = creationConfigModel.edit
        // A null hide counts as visible; only an explicit true suppresses routing.
        if (editConfigModel != null && editConfigModel.hide != true) {
            val context = parameterHolder.get(Context::class.java.name) as Context?
            if (context != null) {
                val videoPublishEditModel2 = parameterHolder.get(VideoPublishEditModel::class.java.name) as VideoPublishEditModel?
                if (videoPublishEditModel2 != null) {
                    val intent = Intent()
                    put(intent, videoPublishEditModel2, false)
                    // Routing runs inline when already on the main thread; otherwise it is posted
                    // there with the same context and intent.
                    if (MainThreadUtils3.isMainThread()) {
                        SchemeRouter4.get().route(context, intent)
                    } else {
                        MainThreadUtils3.runOnMainThread { SchemeRouter4.get().route(context, intent) }
                    }
                }
            }
        }
    }
}
