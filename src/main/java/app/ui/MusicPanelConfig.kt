/*
 * Bundles the music panel's collaborators, given at construction, with fixed defaults: most flags
 * are false, pageSize is 8, the lists and maxSelectCount are null, and only isVisible can change.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.music.model.IMusicRequestParam
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class MusicPanelConfig(
    val musicContext: MusicSectionConfig,
    val requestParamProvider: () -> IMusicRequestParam?,
    val activity: HostActivity,
    val callbacks: PanelCallbacks3,
    val navigator: MusicEditorCallback,
    val presenter: MusicPanelView3,
    val resultHandler: MusicResultHandler,
    val config: PanelHeightConfig,
    fragment: Fragment,
) {
    val hashtags: List<String>? = null
    val maxSelectCount: Int? = null
    val isMultiSelect: Boolean = false
    val isLoading: Boolean = false
    var isVisible: Boolean = true
    val isRecording: Boolean = false
    val isEnabled: Boolean = false
    val isMuted: Boolean = false
    val isCancelable: Boolean = false
    val pageSize: Int = 8
    val isAutoPlay: Boolean = false
    /**
     * Both this predicate and canSelect always answer false.
     */
    val canShowPanel: () -> Boolean = { false }
    val musicList: List<MusicModel>? = null
    val canSelect: () -> Boolean = { false }
    /**
     * The fragment is kept only as the lifecycle owner; it is not stored as its own property.
     */
    val lifecycleOwner: LifecycleOwner = fragment
}
