/*
 * Holds four download callbacks for a host activity as typed function properties. It also builds a
 * download listener and a deferred value, both from this same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import kotlin.jvm.internal.AFwS301S0000000_21
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS603S0100000_7
import kotlin.jvm.internal.AwS650S0100000_21

class MusicDownloadCallbacks(
    val scope: HostActivity,
    progressCallback: AFwS301S0000000_21,
    successCallback: AwS650S0100000_21,
    errorCallback: AwS603S0100000_7,
    cancelCallback: AwS548S0100000_21
) {

    val onProgress: (MusicModel, Long) -> Unit = progressCallback
    val onSuccess: ThreeArgCallback<String?, MusicModel?, String, Unit> = successCallback
    val onError: (MusicModel, Exception) -> Unit = errorCallback
    val onCancel: () -> Unit = cancelCallback

    /**
     * The listener receives this holder. Property initializers run in declaration order, so all
     * four callback properties are already assigned by this point.
     */
    val listener: MusicDownloadListener = MusicDownloadListener(this)
    val lazyState: DeferredValue2<*> = LazyFactory2.create(AwS548S0100000_21(this, 456))
}
