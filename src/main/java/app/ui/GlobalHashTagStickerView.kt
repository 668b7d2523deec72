/*
 * Shows a global hashtag sticker in one of two ways: as an editable field bound to an observable
 * state, or as fixed text taken from an interact sticker struct. bindState stores the state and
 * owner, inflates the layout through initViews, attaches a text watcher and observes four
 * properties of the state with the owner at Lifecycle.State.STARTED. bindStruct inflates the same
 * layout and fills the text view from the struct's hashtag name. pause installs the click listener
 * chain on the view.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.click3.TrackingClickListener
import clickwrapper.ClickListenerWrapper
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.sticker.data.HashtagStruct
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.global.GlobalHashTagStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS570S0100000_8
import listeners.ClickActionListener

/**
 * Bit 8 of i decides the layer config: with i = 8 or 9 the base class gets null, and with i = 0 it
 * gets layerConfig.
 */
class GlobalHashTagStickerView(
    i: Int,
    context: Context,
    layerConfig: StickerLayerConfig?
) : StickerView<GlobalHashTagStickerModel>(
    0,
    context,
    null,
    if (i and 8 != 0) null else layerConfig
) {
    @JvmField
    var hashTagState: ObservableState<GlobalHashTagStickerModel>? = null
    @JvmField
    var owner: LifecycleOwner? = null
    /**
     * Both view references stay null until initViews runs, and bindState and bindStruct
     * dereference them with !!.
     */
    var contentEditText: SearchEditText? = null
    var contentTextView: TuxTextView? = null

    fun bindState(owner: LifecycleOwner, state: ObservableState<GlobalHashTagStickerModel>) {
        hashTagState = state
        this.owner = owner
        initViews()
        // This must follow initViews, because contentEditText is only found after the layout is
        // inflated.
        contentEditText!!.addTextChangedListener(
            DispatchingTextWatcher(this, 14)
        )
        hashTagState!!.selectLive(GlobalHashTagVisibleProperty)
            .observeWithState(owner, Lifecycle.State.STARTED, AwS570S0100000_8(this, 891))
        hashTagState!!.selectLive(GlobalHashTagClickableProperty)
            .observeWithState(owner, Lifecycle.State.STARTED, AwS570S0100000_8(this, 892))
        hashTagState!!.selectLive(GlobalHashTagContentTextProperty)
            .observeWithState(owner, Lifecycle.State.STARTED, AwS570S0100000_8(this, 893))
        hashTagState!!.selectLive(GlobalHashTagEditableProperty)
            .observeWithState(owner, Lifecycle.State.STARTED, AwS570S0100000_8(this, 894))
    }

    fun initViews() {
        ViewUtils.inflate(R.layout.cem, ViewUtils.layoutInflater(getContext()), this)
        contentEditText = findViewById(R.id.h03)
        contentTextView = findViewById(R.id.h04)
    }

    override fun bindStruct(interactStickerStruct: InteractStickerStruct, stickerModel: StickerModel) {
        struct = interactStickerStruct
        initViews()
        // Visibility 8 and 0 are Android's GONE and VISIBLE, so only the read-only text view is
        // shown, and gravity 17 centres its text.
        ViewUtils.setViewVisibility(contentEditText, 8)
        ViewUtils.setViewVisible(contentTextView, 0)
        contentTextView!!.setGravity(17)
        val hashtagInfo: HashtagStruct? = interactStickerStruct.hashtagInfo
        // If the hashtag info or its name is missing, the text view's text is left as it was.
        if (hashtagInfo != null) {
            val hashtagName = hashtagInfo.hashtagName
            if (hashtagName != null) {
                contentTextView!!.setText(hashtagName)
            }
        }
    }

    override fun pause() {
        val listener: View.OnClickListener = ClickActionListener(this, 140)
        val listener1: View.OnClickListener =
            if (FeatureFlags.enabled) ClickListenerWrapper(listener) else listener
        val trackingListener = TrackingClickListener(listener1)
        if (OfflineChecker.checker.isOffline) {
            ViewInjector.instance.injectViewListener(this)
        }
        setOnClickListener(trackingListener)
    }
}
