/*
 * Owns the subjects that its CameraRecordCallback pushes into, and exposes each through an
 * ObservableWrapper4 that subscribers listen on. As a progress listener it feeds the same
 * subjects: a countdown start goes to triggerSubject and a record start to pauseSubject. The
 * record panel comes from getRecordPanelApi through a lazy wrapper.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0

class RecordComponent3(
    val shortVideoComponent: ShortVideoComponent,
    val artistAccess: ArtistAccess,
    val getRecordPanelApi: Function0<RecordPanelApi>,
    val recordControlView: RecordControlView
) : RecordCallbackProvider, RecordProgressListener {

    /**
     * The panel factory is handed to LazyFactory2 rather than called during construction.
     */
    val lazyPanel: LazyValue<RecordPanelApi> = LazyFactory2.create { getRecordPanelApi() }

    val resumeSubject: Subject<Unit> = Subject()
    val pauseSubject: Subject<Unit> = Subject()
    val triggerSubject: Subject<Unit> = Subject()
    /**
     * The Boolean is true for click countdowns from onTakePhoto and false when setListener picks a
     * mode.
     */
    val countdownSubject: Subject<Pair<Boolean, CountdownConfig5>> = Subject()

    val triggerObservable: ObservableWrapper4<Unit> = ObservableWrapper4(triggerSubject)
    val resumeObservable: ObservableWrapper4<Unit> = ObservableWrapper4(resumeSubject)
    val pauseObservable: ObservableWrapper4<Unit> = ObservableWrapper4(pauseSubject)
    val countdownObservable: ObservableWrapper4<Pair<Boolean, CountdownConfig5>> =
        ObservableWrapper4(countdownSubject)

    val callback: CameraRecordCallback = CameraRecordCallback(this)

    override fun getCallback(): RecordLayoutCallbacks = callback

    override fun onCountDownStart(duration: Int, totalDuration: Long, endDuration: Long) {
        // Shares triggerSubject with the callback's onRecordStart, so a subscriber cannot tell
        // which source emitted.
        triggerSubject.onNext(Unit)
    }

    override fun onRecordStart(mode: Int, extra: Long) {
        pauseSubject.onNext(Unit)
    }

    override fun isSpecialShootMode() = false
}
