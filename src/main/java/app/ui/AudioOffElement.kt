/*
 * Shows an audio-off icon in a guest spot when the latest audio-enabled value for the spot's user
 * is false. On attach it sizes the icon from the window's top-left width. If the spot identity has
 * type 1, it then subscribes to that user's audioEnabled stream from the info center and adds the
 * subscription to compositeDisposable, so the base class clears it on detach. Setting
 * externalHiddenViewWidth to a different value re-reads the current audioEnabled value and applies
 * it again. The info center is held weakly, so each path does nothing once it has been collected.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

class  AudioOffElement(context: Context, view: MultiGuestSpotView, channel:DataChannel, private val linkMicRef: WeakReference<MultiGuestInfoCenter>): LayoutBizViewElement(context, channel, view) {
    private val audioChannel:DataChannel=channel
    private var audioIconView: LiveIconView? = null


    /**
     * Stores the width the layout listener assigns. Only a real change, for example null to 30,
     * triggers a refresh. When the identity is missing or not type 1, the lookup key falls back to
     * an empty string.
     */
    override var externalHiddenViewWidth: Int? = null
        set(value) {
            val last = field
            field = value
            if(last != field) {
               linkMicRef.get()?.apply {
                   this.findLinkMicInfo(window.posIdentity?.takeIf {
                       it.type == 1
                   }?.value ?: "", false, false)?.audioEnabled?.value()?.also {
                       updateAudioEnabled(it)
                   }
               }
            }
        }

    override val layoutIdLazy: Int?
        get() = R.layout.hrs
    override val dataChannel: DataChannel
        get() = audioChannel
    override val elementType: ElementType
        get() = ElementType.AUDIO_OFF
    override val layoutId: Int
        get() = R.layout.hrs

    override val priority: PriorityInfo
        get() = PriorityInfo(50, 0,2)

    /**
     * Returns the cached icon if there is one. Otherwise, only when autoInflat is true, it
     * inflates layoutIdLazy through findLazyViewById and caches the result. With false it never
     * inflates, so it can return null.
     */
    fun findAudioIconView(autoInflat: Boolean): LiveIconView? {
        audioIconView ?:run {
            if(autoInflat) {
               this.findLazyViewById<LiveIconView>(R.id.p1j)?.let {
                   audioIconView = it
               }

            }

        }

        return audioIconView
    }

    /**
     * Only the last element of the list decides. For [true, false] the icon is shown; an empty
     * list or one ending in true takes the hide branch.
     */
    fun updateAudioEnabled(componsitive: List<Boolean>) {
        logError(realTag, "audioEnabled: ${componsitive}")
        // The icon is shown while the latest state says audio is off
        if (componsitive.isNotEmpty() && !componsitive.lastValue()) {
            ViewVisibility4.setVisible(View.VISIBLE, this)
            findAudioIconView(true)?.apply {
                LayoutReporter.showWithParent(this)
            }


            // Uses the same threshold as onAttachedToWindow: an 80dp-wide window gets a 12dp icon,
            // a 50dp one gets 10dp.
            if ( window.shapeDescriptor.topLeft.width() >= 64f.dpToPx().toInt()) {
                findAudioIconView(true)?.apply {
                    setWidth(12f.dpToPx().toInt(), this)
                }

                findAudioIconView(true)?.apply {
                    setHeight(12f.dpToPx().toInt(), this)
                }

            } else {
                findAudioIconView(true)?.apply {
                    setWidth(10f.dpToPx().toInt(), this)
                }

                findAudioIconView(true)?.apply {
                    setHeight(10f.dpToPx().toInt(), this)
                }
            }
        } else {
            // If the icon was never inflated, the whole element is hidden instead of the icon
            // being touched.
            findAudioIconView(false)?.apply {
                LayoutReporter.invalidateWithParent(this)
            } ?: run {
                ViewHider.hide(this)
            }

        }


    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // super.onAttachedToWindow has already inflated layoutId. Because layoutIdLazy is the same
        // layout, the inflated flag keeps findLazyViewById from inflating it a second time.
        audioIconView = findViewById<LiveIconView>(R.id.p1j)

        if (window.shapeDescriptor.topLeft.width() >= 64f.dpToPx().toInt()) {
            setWidth(12f.dpToPx().toInt(), audioIconView)
            setHeight(12f.dpToPx().toInt(), audioIconView)
        } else {
            setWidth(10f.dpToPx().toInt(), audioIconView)
            setHeight(10f.dpToPx().toInt(), audioIconView)
        }

        window.posIdentity?.takeIf {
            it.type == 1
        }?.value?.let { mUserId ->


            linkMicRef.get()?.apply {
                this.findLinkMicInfo(mUserId, false, false)?.apply {
                    // Each emitted list goes straight to updateAudioEnabled.
                    val audioEnabledObservable = audioEnabled.getSafeValue().subscribe { updateAudioEnabled(it) }
                    bindTagged(ObservableWrapper3(audioEnabledObservable), realTag, "audioEnabled").observeOnMain()
                        .subscribeNow().apply {
                            // Registering here ties the subscription's life to attachment, because
                            // the base onDetachedFromWindow clears compositeDisposable.
                            compositeDisposable.add(this)
                        }
                }


            }
        }



    }
}
