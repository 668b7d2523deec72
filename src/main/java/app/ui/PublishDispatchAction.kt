/*
 * Publish task holding host, model and request code; enabled is fixed true and onDone keeps the
 * given callback.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS542S0100000_15

class PublishDispatchAction(
    val host: HostActivity,
    val model: VideoPublishEditModel,
    val requestCode: Int,
    onDone: AwS542S0100000_15,
) : PublishTask<Unit>() {

    val enabled: Boolean = true

    val onDone: () -> Unit = onDone
}
