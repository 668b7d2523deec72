/*
 * Turns the recorder's countdown callbacks into event streams and edit-panel UI changes, then ends
 * the countdown by sending a record action through an optional interceptor. Each private subject
 * is paired with a public wrapped observable, so listeners subscribe to startedEvents,
 * countdownEvents, stopEvents and the rest while only this class emits. onCountdownStart is
 * expected before onCountdownEnd. Listeners then see a started event, a false countdown pair, a
 * true countdown pair, and then the stop path. The toolbar and record panel are built from their
 * factories only on first use.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent

import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS422S0200000_28
import kotlin.jvm.internal.AwS555S0100000_28

class CameraLayoutRecordCallbacks(
    shortVideoComponent: ShortVideoComponent,
    artistAccess: ArtistAccess,
    public final val toolbarViewFactory: Function0<ToolbarViewApi>,
    public final val recordApiFactory: Function0<RecordPanelApi>,
    public final val durationFactory: Function0<Long>,
) : RecordCallbackProvider, RecordProgressListener {
    public final val shortVideoComponent: ShortVideoComponent = shortVideoComponent

    public final val artistAccess: ArtistAccess = artistAccess

    public var isCountingDown: Boolean = false

    /**
     * Both lazies defer their factory calls until the first getValue, so constructing this class
     * does not resolve the toolbar or the record panel.
     */
    private final val toolbarLazy: LazyValue<ToolbarViewApi> =
        LazyFactory2.create<ToolbarViewApi>(AwS555S0100000_28(this, 1221))
    private final val recordLazy: LazyValue<RecordPanelApi> =
        LazyFactory2.create<RecordPanelApi>(AwS555S0100000_28(this, 1222))

    private final val startedSubject: EventSubject<Unit> = EventSubject<Unit>()

    public final val startedEvents: Observable4<Unit> = ObservableWrapper(startedSubject)

    private final val countdownSubject: EventSubject<Pair<Boolean, CountdownConfig5>> =
        EventSubject<Pair<Boolean, CountdownConfig5>>()

    public final val countdownEvents: Observable4<Pair<Boolean, CountdownConfig5>> =
        ObservableWrapper(countdownSubject)

    private final val resumeSubject: EventSubject<Unit> = EventSubject<Unit>()

    public final val resumeEvents: Observable4<Unit> = ObservableWrapper(resumeSubject)

    private final val stopSubject: EventSubject<Unit> = EventSubject<Unit>()

    public final val stopEvents: Observable4<Unit> = ObservableWrapper(stopSubject)

    private final val progressSubject: EventSubject<Pair<Float, Float>> = EventSubject<Pair<Float, Float>>()

    public final val progressEvents: Observable4<Pair<Float, Float>> =
        ObservableWrapper(progressSubject)

    private final val finishSubject: EventSubject<Unit> = EventSubject<Unit>()

    public final val finishEvents: Observable4<Unit> = ObservableWrapper(finishSubject)

    /**
     * A single callback object, built with a reference back to this instance, is returned to every
     * caller of getRecordingCallbacks.
     */
    public final val recordCallback: CameraLayoutRecordCallback =
        CameraLayoutRecordCallback(this)

    public final val recordingEnabled: Boolean = true

    /**
     * A countdown end gets a follow-up action. A plain call passes null, so only the stop event or
     * the interceptor runs.
     */
    public final fun runRecordAction(isCountdown: Boolean): Unit {
        var action: AwS555S0100000_28? = null
        if (isCountdown) {
            action = AwS555S0100000_28(this, 1220)
        } else {
            action = null
        }
        // When an interceptor is present, it receives a wrapper that holds this instance and the
        // action, and nothing is emitted here. Without one, stopSubject fires first and the action
        // runs after it. For example, runRecordAction(false) only emits stop.
        if (this.shortVideoComponent.hasRecordInterceptor() && this.shortVideoComponent.recordInterceptor() != null) {
            val dispatcher = this.shortVideoComponent.recordInterceptor()
            dispatcher?.invoke(
                AwS422S0200000_28(this, action, 56)
            )
        } else {
            this.stopSubject.onNext(Unit)
            action?.invoke()
        }
    }

    override fun getRecordingCallbacks(): RecordLayoutCallbacks {
        return this.recordCallback
    }

    override fun isRecordingEnabled(): Boolean {
        return this.recordingEnabled
    }

    /**
     * Started is emitted before the countdown pair so subscribers see the session begin first. The
     * progress argument goes into the config, and index becomes the record panel duration.
     */
    override fun onCountdownStart(layer: Int, index: Long, progress: Long): Unit {
        this.startedSubject.onNext(Unit)
        this.countdownSubject.onNext(
            Pair(
                false,
                CountdownConfig5(
                    CountdownMode.COUNT_DOWN,
                    layer,
                    progress,
                    8
                )
            )
        )
        this.artistAccess.setCountdownVisible(true)
        this.artistAccess.setEditMode(1)
        this.artistAccess.setEditButtonEnabled(true)
        this.artistAccess.showEditPanel()
        this.recordLazy.getValue().setDuration(index)
    }

    /**
     * The true flag marks the closing pair, which carries threshold where the opening pair carried
     * progress. The record action then runs with a countdown follow-up.
     */
    override fun onCountdownEnd(layer: Int, threshold: Long): Unit {
        this.countdownSubject.onNext(
            Pair(
                true,
                CountdownConfig5(
                    CountdownMode.COUNT_DOWN,
                    layer,
                    threshold,
                    8
                )
            )
        )
        this.runRecordAction(true)
    }
}
