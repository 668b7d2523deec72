/*
 * Configures the add-yours sticker button through InteractStickerConfigurator, fills its text from
 * an InteractStickerStruct and follows state from a StateHolder. bindState stores the holder and
 * owner, resolves the content views, then registers six observers, each receiving values only
 * while the owner is at least STARTED. bindStruct builds an AddYoursButtonConfig from the
 * container's common parameters, reconfigures the view, and then copies the text and font size
 * into whichever content view was found. setupClickListener stacks optional and tracking layers
 * around a click listener before attaching it.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.click3.TrackingClickListener
import clickwrap.ClickListenerWrapper
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS402S0200000_8
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS570S0100000_8

class AddYoursStickerView : StickerView<AddYoursStickerModel> {
    /**
     * When bit 8 of i is set, the layer config is replaced by null; for example i = 8 or 12 passes
     * null, while i = 4 passes koc.
     */
    constructor(i: Int, context: Context, koc: StickerLayerConfig?) : super(0, context, null, if ((i and 8) != 0) null else koc)

    /**
     * Configures the view from km before keeping km.onClick, and sets gravity only when the layout
     * params are FrameLayout params; any other type is left untouched.
     */
    constructor(context: Context, km: AddYoursButtonConfig) : super(0, 14, context, null) {
        InteractStickerConfigurator.configure(context, km, this)
        this.onAddClick = km.onClick
        (layoutParams as? FrameLayout.LayoutParams)?.gravity = 17
    }

    fun bindState(owner: LifecycleOwner, stateHolder: StateHolder<AddYoursStickerModel>) {
        // stateHolder is lateinit, so reading it before this call throws
        // UninitializedPropertyAccessException.
        this.stateHolder = stateHolder
        this.owner = owner
        bindContentViews()
        stateHolder.selectLive(AddYoursVisibleProperty).observeWithState(owner, Lifecycle.State.STARTED, AwS570S0100000_8(this, 2))
        stateHolder.selectLive(AddYoursEditableProperty).observeWithState(owner, Lifecycle.State.STARTED, AwS570S0100000_8(this, 3))
        stateHolder.selectLive(AddYoursLiveStateKey).observeWithState(owner, Lifecycle.State.STARTED, AwS570S0100000_8(this, 5))
        stateHolder.selectLive(AddYoursClickableProperty).observeWithState(owner, Lifecycle.State.STARTED, AwS570S0100000_8(this, 6))
        stateHolder.selectLive(AddYoursStateKey).observeWithState(owner, Lifecycle.State.STARTED, AwS570S0100000_8(this, 1))
        stateHolder.selectLive(CandidateStateRef).observeWithState(owner, Lifecycle.State.STARTED, AwS567S0100000_5(this, 7))
    }

    /**
     * Both lookups use the same id: the view becomes contentEditText only if it is a
     * KeyEventEditText and contentTextView only if it is a TextView, so one view can fill both
     * fields. A missing view or one of another type leaves the earlier values in place.
     */
    fun bindContentViews() {
        val findViewById = findViewById<View>(R.id.b8t)
        if (findViewById is KeyEventEditText) {
            this.contentEditText = findViewById
        }
        val findViewById2 = findViewById<View>(R.id.b8t)
        if (findViewById2 is TextView) {
            this.contentTextView = findViewById2
        }
    }

    override fun bindStruct(struct: InteractStickerStruct, model: StickerModel?) {
        this.struct = struct
        val common = interactStickerContainerCommonParam
        // Without common params the button is not reconfigured and only the text below is applied.
        if (common != null) {
            // Falls back to R.string.cd0 when there is no text style or no id supplier.
            val i = common.textStyle?.addYoursStickerButtonTextId?.invoke() ?: R.string.cd0
            // The two-person icon is used only when isTwoPerson returns true; null or false gives
            // the camera icon.
            val icon = if (common.textStyle?.isTwoPerson?.invoke() == true) R.raw.icon_two_person_large_fill else R.raw.icon_camera_plus_fill

            val enable = when (common.mode) {
                StickerContainerMode.INTERACT -> false
                // enable is true only when isTwoPerson explicitly returns false; a missing style
                // or supplier yields false.
                StickerContainerMode.AUDITION -> common.textStyle?.isTwoPerson?.invoke() == false
            }

            // Only INTERACT mode gets a listener bound to this view and struct.
            val listener = when (common.mode) {
                StickerContainerMode.INTERACT -> AwS402S0200000_8(this, struct, 34)
                StickerContainerMode.AUDITION -> null
            }

            val km = AddYoursButtonConfig(icon, i, listener, null, 0.0f, true, enable, false, 10481119)
            InteractStickerConfigurator.configure(context, km, this)
        }

        bindContentViews()

        // The editable view wins; the TextView is filled only when no KeyEventEditText was found,
        // and with neither view no text is set.
        if (this.contentEditText != null) {
            this.contentEditText?.setText(struct.addYoursStickerStruct.text)
            this.contentEditText?.setTextSize(1, struct.addYoursStickerStruct.fontSize)
        } else if (this.contentTextView != null) {
            this.contentTextView?.setText(struct.addYoursStickerStruct.text)
            this.contentTextView?.setTextSize(1, struct.addYoursStickerStruct.fontSize)
        }
    }

    override fun setupClickListener() {
        // A listener is attached only when this lookup yields a non-null item; otherwise no click
        // listener is set here.
        interactStickerContainerCommonParam?.textStyle?.emojiItems?.invoke()?.get(88)?.let { item ->
            var clickListener: View.OnClickListener = StickerClickListener(this, item)
            // The wrapper layer depends on ClickListenerConfig.enabled, while the tracking layer
            // is always added on top.
            if (ClickListenerConfig.enabled) {
                clickListener = ClickListenerWrapper(clickListener)
            }
            val trackingListener = TrackingClickListener(clickListener)
            if (NetworkStateHolder.state.isOffline()) {
                ViewInjector.injectViewListener(this)
            }
            setOnClickListener(trackingListener)
        }
    }

    lateinit var stateHolder: StateHolder<AddYoursStickerModel>
    var owner: LifecycleOwner? = null
    /**
     * Set only by the AddYoursButtonConfig constructor; bindStruct leaves it unchanged.
     */
    var onAddClick: (() -> Unit)? = null
    var contentEditText: KeyEventEditText? = null
    var contentTextView: TextView? = null
}
