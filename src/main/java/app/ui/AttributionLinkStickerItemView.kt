/*
 * Shows an attribution-link sticker as a view with one title, sets up its click handling and
 * reports an impression event each time the view becomes visible. bindStruct stores the interact
 * struct and inflates the layout through setTitle. pause() later installs a click listener that
 * reads attributionState and lifecycleOwnerRef, so both lateinit fields must be assigned before a
 * click fires, or Kotlin throws on access. onVisibilityChanged reads the stored struct to fill the
 * event's channel, photo flag and title. The companion offsets are pixel sizes the presenter uses
 * to place the sticker.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ui.click3.TrackingClickListener
import clickwrap.ClickListenerWrapper
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.attributionlink.model.AttributionLinkShareFormat
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.attributionlink.AttributionLinkScenario
import com.ss.android.ugc.aweme.tools.sticker.core.attributionlink.AttributionLinkStickerModel
import com.ss.android.ugc.tiktok.lite.R

class AttributionLinkStickerItemView(
    context: Context,
    layerConfig: StickerLayerConfig? = null,
    val aweme: Aweme?,
    val interactStickerParams: StickerContext?
) : StickerView<AttributionLinkStickerModel>(0, context, null, layerConfig) {
    /**
     * Assigned by setTitle and stays null until then, or if the layout has no title id.
     */
    var titleView: TuxTextView? = null
    /**
     * Holds the observable model shared with the presenter, so a click reads the model as it is
     * when the click happens.
     */
    lateinit var attributionState: ObservableValue<AttributionLinkStickerModel>
    lateinit var lifecycleOwnerRef: LifecycleOwner

    /**
     * Reads the layer config's listener on first access, so it yields null when no layer config
     * was passed.
     */
    val stickerClickListenerHolder = lazy { layerConfig?.stickerClickListener }

    val stickerClickListener: StickerClickListener?
        get() = stickerClickListenerHolder.value

    /**
     * Inflates the layout into this view and then stores the title view. A null text skips setText
     * through return@also, but titleView is still assigned because also returns its receiver.
     */
    fun setTitle(text: String?) {
        // Inflate the sticker layout
        InflateHelper.inflate(R.layout.d6c, InflateHelper.getInflater(context), this)

        // Find title view and set text if available
        titleView = findViewById<TuxTextView?>(R.id.title).also { textView ->
            textView?.setText(text ?: return@also)
        }
    }

    override fun bindStruct(
        struct: InteractStickerStruct,
        baseStickerModel: StickerModel
    ) {
        // Stored so the click and visibility handlers can read the attribution struct later.
        this.struct = struct
        val attributionLinkStruct = struct.attributionLinkStickerStruct
        setTitle(attributionLinkStruct?.title)
    }

    override fun pause() {
        // The lambda reads attributionState.value when the click happens, not when the listener is
        // built.
        val clickListener = View.OnClickListener {
            AttributionLinkUtils.onStickerStructClicked(
                attributionLinkModel = attributionState.value,
                attributionLinkStruct = struct?.attributionLinkStickerStruct,
                interactStickerParams = interactStickerParams,
                aweme = aweme,
                lifecycleOwner = lifecycleOwnerRef,
                stickerClickListener = stickerClickListener
            )
        }
        // Wrapped only when the switch is enabled; the tracking listener wraps either form.
        val wrappedListener: View.OnClickListener =
            if (ClickWrapSwitch.enabled) ClickListenerWrapper(clickListener) else clickListener
        val trackingClickListener = TrackingClickListener(wrappedListener)
        // When offline, this view is also handed to ViewInjector before the tracking listener is
        // set.
        if (OfflineChecker.networkState.isOffline()) {
            ViewInjector.injectViewListener(this)
        }
        setOnClickListener(trackingClickListener)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only the change to VISIBLE is reported; invisible and gone states send nothing.
        if (visibility != View.VISIBLE) return

        val scenario = struct.attributionLinkStickerStruct?.scenario
        // Only the music scenario value gives "music"; any other value, including a missing struct
        // or scenario, gives "link".
        val scenarioDisplay = if (scenario == AttributionLinkScenario.ATTRIBUTION_LINK_SCENARIO_MUSIC.value) {
            "music"
        } else {
            "link"
        }

        val isPhotoText = struct.attributionLinkStickerStruct?.shareFormat ==
            AttributionLinkShareFormat.ATTRIBUTION_LINK_SHARE_FORMAT_PHOTO_MODE.value

        // A photo-mode share format gives is_photo 1; any other format gives 0.
        val isPhotoTextDisplay = if (isPhotoText) 1 else 0

        val eventParams = Params()
        eventParams.putSanitized("enter_from", interactStickerParams?.stickerContext?.enterFrom)
        eventParams.putSanitized("group_id", interactStickerParams?.stickerContext?.groupId)
        eventParams.putSanitized("channel", scenarioDisplay)
        eventParams.putInt(isPhotoTextDisplay, "is_photo")
        eventParams.putSanitized("music_id", aweme?.music?.idStr)
        eventParams.putSanitized(
            "shared_dsp",
            struct.attributionLinkStickerStruct?.title
        )

        // Sent once for each change to visible.
        EventTracker43.trackEventAll("link_share_show", eventParams.params)
    }

    companion object {
        /**
         * 6 dp and 4 dp turned into whole pixels; DEFAULT_OFFSET is the bottom padding used for
         * large media.
         */
        val DEFAULT_OFFSET: Int = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(6))
        val SMALL_OFFSET: Int = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(4))
    }
}
