/*
 * Handles value changes for camera recorder and toolbar state, running one of fourteen handlers
 * chosen by the caseId fixed at construction. first and second carry the context that each case
 * casts to its own types, such as a BulletinItemState with its BulletinViewModel, a DiContainer
 * from which ComponentApiY or ToolbarView2 is fetched, or a voice-change presenter. Several cases
 * change a BulletinItemState and push it back through update or submit. Cases 2 and 6 bind toolbar
 * entries. Case 7 starts a one-shot timer whose disposable goes into the DisposableBag in second.
 */
package Y

import X.BooleanHolder
import X.ConversationEventHandler2
import X.CameraLayoutRecordCallbacks
import X.CameraStateHolder
import X.ComponentApiY
import X.ComponentBinder5
import X.DebugLog4
import X.DiContainer
import X.DisposableBag
import X.DuetViewModel
import X.EntranceType5
import X.IdProvider
import X.LifecycleBinding
import X.Observable4
import X.Preconditions2
import X.RecordPanelApi
import X.TakeUntilObservable
import X.ToolbarDataManager
import X.ToolbarEventBase
import X.ToolbarItemHolder2
import X.ToolbarView2
import X.ValueObserver
import X.BulletinItemState
import X.BulletinViewModel
import android.os.Parcelable
import com.ss.android.ugc.gamora.recorder.voicechange.slideslip.SlideSlipVoiceChangePresenter
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS367S0200000_8
import p2l.InteractionMode
import java.util.concurrent.TimeUnit

public class StateChangeObserver : ValueObserver<Object> {

    /**
     * Typed Object? because each caseId casts first and second to different types; a pairing that
     * does not match caseId throws in the handler.
     */
    public var first: Object? = null
    public var second: Object? = null
    public val caseId: Int

    public constructor(first: Object?, second: Object?, caseId: Int) : super() {
        this.first = first
        this.second = second
        this.caseId = caseId
    }

    /**
     * Unknown caseId values are ignored.
     */
    public override fun onChanged(t: Object?): Unit {
        when (caseId) {
            0 -> onChanged0(this, t)
            1 -> onChanged1(this, t)
            2 -> onChanged2(this, t)
            3 -> onChanged3(this, t)
            4 -> onChanged4(this, t)
            5 -> onChanged5(this, t)
            6 -> onChanged6(this, t)
            7 -> onChanged7(this, t)
            8 -> onChanged8(this, t)
            9 -> onChanged9(this, t)
            10 -> onChanged10(this, t)
            11 -> onChanged11(this, t)
            12 -> onChanged12(this, t)
            13 -> onChanged13(this, t)
        }
    }

    /**
     * Cases 0 and 1 differ only in the selected flag written before the item is submitted with
     * true.
     */
    private fun onChanged0(`$this`: StateChangeObserver, it: Object?): Unit {
        val item: BulletinItemState = `$this`.first as BulletinItemState
        item.selected = true
        (`$this`.second as BulletinViewModel).cutSameHelper.submit(item, true)
    }

    private fun onChanged1(`$this`: StateChangeObserver, it: Object?): Unit {
        val item: BulletinItemState = `$this`.first as BulletinItemState
        item.selected = false
        (`$this`.second as BulletinViewModel).cutSameHelper.submit(item, true)
    }

    /**
     * Binds the item to the panel for any value but 0, null included.
     */
    private fun onChanged2(`$this`: StateChangeObserver, it: Object?): Unit {
        val e: Int? = it as Int?
        if (e == null || e != 0) {
            (`$this`.first as DiContainer).get(ToolbarView2::class.java, null).getPanelState().bindItem(`$this`.second as BulletinItemState, true)
        }
    }

    /**
     * The BooleanHolder in first remembers the last delivered flag, so a repeated value does
     * nothing.
     */
    private fun onChanged3(`$this`: StateChangeObserver, it: Object?): Unit {
        val e: Boolean? = it as Boolean?
        if (e != (`$this`.first as BooleanHolder).element) {
            (`$this`.first as BooleanHolder).element = e
            // True marks the voice change as selected, clears the pending tip and reports a state
            // change with an empty origin.
            if (e!!) {
                (`$this`.second as SlideSlipVoiceChangePresenter).setSvcSelectedFlag(true)
                (`$this`.second as SlideSlipVoiceChangePresenter).svcTipPending = false
                (`$this`.second as SlideSlipVoiceChangePresenter).onStateChangedFrom("")
            } else {
                // With no music path (null or empty) the state is refreshed, the preview loading
                // flag is posted false and the background collapses; with a path the active voice
                // effect is stopped instead.
                val musicPath: String? = (`$this`.second as SlideSlipVoiceChangePresenter).getShortVideoContext().getMusicPath()
                if (musicPath == null || musicPath.length <= 0) {
                    (`$this`.second as SlideSlipVoiceChangePresenter).refreshSvcState()
                    DebugLog4.log(`$this`.second as SlideSlipVoiceChangePresenter, "_setShowVCStreamOnTipsState  hide")
                    (`$this`.second as SlideSlipVoiceChangePresenter).getPreviewLoadingData().post(false)
                    (`$this`.second as SlideSlipVoiceChangePresenter).handleBackgroundCollapse()
                } else {
                    val musicPath1: String? = (`$this`.second as SlideSlipVoiceChangePresenter).getShortVideoContext().getMusicPath()
                    if (musicPath1 != null && musicPath1.length > 0) {
                        (`$this`.second as SlideSlipVoiceChangePresenter).stopVoiceEffect()
                        (`$this`.second as SlideSlipVoiceChangePresenter).voiceEffectActive = false
                    }
                }
            }
        }
    }

    /**
     * Cases 4 and 5 both call updateVisibility with an event and a flag: each passes its own
     * incoming value and reads the other from the current value in second's LifecycleBinding, so a
     * change to either input recomputes visibility from both.
     */
    private fun onChanged4(`$this`: StateChangeObserver, it: Object?): Unit {
        val e: ToolbarEventBase? = it as ToolbarEventBase?
        (`$this`.first as ToolbarItemHolder2).updateVisibility(e, (`$this`.second as LifecycleBinding).boolState.currentValue()!!)
    }

    private fun onChanged5(`$this`: StateChangeObserver, it: Object?): Unit {
        val e: Boolean? = it as Boolean?
        (`$this`.first as ToolbarItemHolder2).updateVisibility((`$this`.second as LifecycleBinding).eventSource.currentValue(), e!!)
    }

    private fun onChanged6(`$this`: StateChangeObserver, it: Object?): Unit {
        // The observer detaches before checking the value, so only the first delivered state is
        // acted on; a value other than 0, or null, binds the duet layout entrance.
        val e: Int? = it as Int?
        (`$this`.first as DuetViewModel).getStateLiveData().removeObserver(`$this`)
        if (e == null || e != 0) {
            ComponentBinder5.bind(`$this`.second as ToolbarDataManager, EntranceType5.DUET_LAYOUT, true)
        }
    }

    private fun onChanged7(`$this`: StateChangeObserver, it: Object?): Unit {
        val `$this$with`: CameraLayoutRecordCallbacks = `$this`.first as CameraLayoutRecordCallbacks
        // A timer is scheduled only while a countdown is active.
        if (`$this$with`.isCountingDown) {
            val duration: Long = (`$this$with`.panelApiLive.value as RecordPanelApi).getMaxDuration()
            // A positive max duration caps the provider's value: a max of 15000 and a provider
            // value of 60000 give 15000, while a max of 0 uses 60000 as is.
            val time: Long = if (duration > 0L) Math.min(duration, (`$this$with`.durationProvider.invoke() as Number).toLong()) else (`$this$with`.durationProvider.invoke() as Number).toLong()
            // A time of zero or less schedules nothing.
            if (time > 0L) {
                val timer = Observable4.timer(time, TimeUnit.MILLISECONDS)
                val other = `$this$with`.timerSubject
                Preconditions2.requireNonNull(other, "other is null")
                // The timer ends early once timerSubject emits; its disposable is added to the
                // DisposableBag in second.
                val disposable = TakeUntilObservable(timer, other).subscribe(DispatchingConsumer6(`$this$with`, 42))
                (`$this`.second as DisposableBag).add(disposable)
            }
        }
    }

    /**
     * Applies the held config to the camera view without the second flag, then hands the add and
     * replace lists to ComponentApiY and resets its state to the default.
     */
    private fun onChanged8(`$this`: StateChangeObserver, it: Object?): Unit {
        val config = (`$this`.first as CameraStateHolder).config
        ((`$this`.first as CameraStateHolder).cameraView)!!.applyConfig(config.id, false)
        val add: ArrayList<Parcelable> = ArrayList<Parcelable>()
        val replace: ArrayList<Parcelable> = ArrayList<Parcelable>()
        // The instance is created but not used further
        AwS367S0200000_8(add, replace, 215)
        (`$this`.second as DiContainer).get(ComponentApiY::class.java, null).addItems(add)
        (`$this`.second as DiContainer).get(ComponentApiY::class.java, null).replaceItems(replace)
        (`$this`.second as DiContainer).get(ComponentApiY::class.java, null).setState(CameraStateHolder.defaultState())
    }

    private fun onChanged9(`$this`: StateChangeObserver, it: Object?): Unit {
        val e: Int? = it as Int?
        val item: BulletinItemState = (`$this`.first as ConversationEventHandler2).flashData.value as BulletinItemState
        // 0 sets the slashed flash icon, 5 and 6 only clear or set checked without touching the
        // icon, and null or any other value sets the plain flash icon; the item is updated in
        // every case.
        if (e != null) {
            if (e == 0) {
                item.iconRes = R.raw.icon_camera_flash_slash_fill
            } else if (e == 5) {
                item.checked = false
            } else if (e == 6) {
                item.checked = true
            } else {
                item.iconRes = R.raw.icon_camera_flash_fill
            }
        } else {
            item.iconRes = R.raw.icon_camera_flash_fill
        }
        (`$this`.second as DiContainer).get(ComponentApiY::class.java, null).update(item)
    }

    private fun onChanged10(`$this`: StateChangeObserver, it: Object?): Unit {
        val mode: InteractionMode? = it as InteractionMode?
        val item: BulletinItemState = (`$this`.first as ConversationEventHandler2).modeData.value as BulletinItemState
        // The icon is set from the mode on every delivery, with no comparison to the previous one.
        item.iconRes = IdProvider.toId(mode)
        (`$this`.second as DiContainer).get(ComponentApiY::class.java, null).update(item)
    }

    private fun onChanged11(`$this`: StateChangeObserver, it: Object?): Unit {
        val value: Boolean? = it as Boolean?
        val item: BulletinItemState = (`$this`.first as ConversationEventHandler2).liveFlag.value as BulletinItemState
        // The item is pushed only when checked actually changes, so a repeated value sends no
        // update.
        if (item.checked != value) {
            item.checked = value
            (`$this`.second as DiContainer).get(ComponentApiY::class.java, null).update(item)
        }
    }

    private fun onChanged12(`$this`: StateChangeObserver, it: Object?): Unit {
        val value: Boolean? = it as Boolean?
        val item: BulletinItemState = (`$this`.first as ConversationEventHandler2).dualFlag.value as BulletinItemState
        // Same pattern as case 11, applied to the item held in dualFlag.
        if (item.checked != value) {
            item.checked = value
            (`$this`.second as DiContainer).get(ComponentApiY::class.java, null).update(item)
        }
    }

    private fun onChanged13(`$this`: StateChangeObserver, it: Object?): Unit {
        val value: Boolean? = it as Boolean?
        val item: BulletinItemState = (`$this`.first as ConversationEventHandler2).dualFlag.value as BulletinItemState
        // Both checked and pending take the value, and a true value also clears muted; the update
        // is skipped only when both already match.
        if (item.checked != value || item.pending != value) {
            item.checked = value
            item.pending = value
            if (value!!) {
                item.muted = false
            }
            (`$this`.second as DiContainer).get(ComponentApiY::class.java, null).update(item)
        }
    }
}
