/*
 * Carries the scenes, lifecycle owner, edit model, activity, optional permission check, completion
 * callback and live-highlight flag that a quick post from the edit page needs, as one immutable
 * value with data-class equality and copy.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

data class QuickPostOnEditPageCheckModel(
    val rootScene: BaseScene3,
    val lifecycleOwner: LifecycleOwner,
    val editModel: VideoPublishEditModel,
    val activity: HostActivity,
    val permissionCheck: Deferred2<*>?,
    val editBottomScene: Scene,
    val editBottomParentScene: SceneHost6,
    val finallyDo: () -> Unit,
    val liveHighLightingPublish: Boolean,
)
