/*
 * A sticker view for music stickers. bindStruct picks a layout style from the struct, inflates it,
 * caches the child views, then loads the cover and fills the song and artist text. observeStates
 * subscribes to four slices of the state holder, active while the lifecycle is at least STARTED.
 * stateHolder must be set before observeStates, which dereferences it with !!.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.click3.TrackingClickListener
import clickwrapper.ClickListenerWrapper
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.music.MusicStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import lambdas.ClickListenerAction

class MusicStickerView @JvmOverloads constructor(
    context: Context,
    stickerLayerConfig: StickerLayerConfig? = null
) : BaseStickerView2<MusicStickerModel>(0, context, null, stickerLayerConfig) {
    /**
     * Must be non-null before observeStates runs.
     */
    @JvmField
    var stateHolder: StateHolder17<MusicStickerModel>? = null
    @JvmField
    var lifecycleOwner: LifecycleOwner? = null
    @JvmField
    var clickAction: (() -> Unit)? = null
    var cover: ImageView? = null

    /**
     * Built from the constructor's layer config on first access through stickerClickListener.
     */
    private val stickerClickListenerLazy: LazyValue =
        LazyFactory2.createLazy(AwS535S0100000_8(stickerLayerConfig, 935))

    /**
     * The cast throws if the lazy value is not a StickerTouchListener.
     */
    val stickerClickListener: StickerTouchListener
        get() = stickerClickListenerLazy.value as StickerTouchListener

    var songName: TuxTextView? = null
    var artistName: TuxTextView? = null
    // Renamed getter so it does not clash with View.getAnimation().
    @get:JvmName("getAnimation_2")
    var animation: StickerAnimationView? = null
    var wrapper: View? = null
    /**
     * Each selectLive narrows the holder to one field (model, struct, view or isClickEnabled), and
     * each slice gets its own handler built from this view.
     */
    fun observeStates() {
        val musicModel = stateHolder!!.selectLive {
            it.model
        }
        musicModel.observeWithState(
            lifecycleOwner,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 706)
        )

        val struct = stateHolder!!.selectLive {
            it.struct
        }
        struct.observeWithState(
            lifecycleOwner,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 707)
        )

        val view = stateHolder!!.selectLive {
            it.view
        }
        view.observeWithState(
            lifecycleOwner,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 708)
        )

        val isClickEnabled = stateHolder!!.selectLive {
            it.isClickEnabled
        }
        isClickEnabled.observeWithState(
            lifecycleOwner,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 709)
        )
    }

    /**
     * Style 2 inflates one layout and also binds the animation and wrapper views. Any other value
     * inflates the other layout and sets both to null.
     */
    fun setupLayout(style: Int) {
        // Removing the children first keeps repeated binds from stacking inflated layouts.
        ViewUtils5.removeAllViews(this)
        ViewUtils5.inflate(
            if (style == 2) R.layout.dvf else R.layout.dve,
            ViewUtils5.layoutInflater(getContext()),
            this
        )
        if (style == 2) {
            animation = findViewById<StickerAnimationView>(R.id.ob7)
            wrapper = findViewById<View>(R.id.ob_)
        } else {
            this.animation = null
            this.wrapper = null
        }

        val imageView = findViewById<ImageView>(R.id.ob6)
        // Clipping is on for every style, but only style 2 sets CoverOutlineProvider; other styles
        // clip to the default outline.
        imageView.setClipToOutline(true)
        if (style == 2) {
            imageView.setOutlineProvider(CoverOutlineProvider())
        }
        cover = imageView
        songName = findViewById<TuxTextView>(R.id.ob8)
        artistName = findViewById<TuxTextView>(R.id.ob4)
    }

    /**
     * The URL is the first entry of urlList from ListUtils17.firstOrNull, falling back to uri and
     * then "". For example, a null cover gives "", and a request is still made for it.
     */
    fun loadCover(cover: UrlModel?) {
        val imgUrl = if (cover != null) {
            val urlList = cover.urlList
            var url: String? = null
            if (urlList != null) {
                url = ListUtils17.firstOrNull(urlList)
            }
            url ?: (cover.uri ?: "")
        } else {
            ""
        }

        val callback = CoverColorCallback(this, 1)
        ImageRequestFactory4.create(imgUrl).fetch(callback)
    }

    override fun bindStruct(struct: InteractStickerStruct, model: StickerModel) {
        this.struct = struct
        // A missing music struct falls back to style 1, so the layout is rebuilt before the null
        // return below.
        val stickerStyle = struct.musicStickerStruct?.stickerStyle ?: 1
        setupLayout(stickerStyle)
        val musicStruct = struct.musicStickerStruct
        if (musicStruct == null) return
        val cover = musicStruct.cover
        if (cover != null) {
            loadCover(cover)
        }
        val title = musicStruct.title
        if (title != null) {
            songName?.text = title
            // Selection is set together with the text. A null title or artist leaves the freshly
            // inflated layout's text as it is.
            songName?.setSelected(true)
        }
        val artistName = musicStruct.artistName
        if (artistName != null) {
            this.artistName?.text = artistName
            this.artistName?.setSelected(true)
        }
    }

    /**
     * Installs the click chain: ClickListenerWrapper wraps the base action only when
     * FeatureFlags134.enabled, then TrackingClickListener always wraps the result as the outermost
     * layer.
     */
    override fun pause() {
        val clickAction = ClickListenerAction(this, 109)
        var viewClickListener: View.OnClickListener = clickAction
        if (FeatureFlags134.enabled) {
            viewClickListener = ClickListenerWrapper(clickAction)
        }
        viewClickListener = TrackingClickListener(viewClickListener)
        // When offline, ViewInjector also injects listeners for this view before the click
        // listener is set.
        if (OfflineChecker.instance.isOffline()) {
            ViewInjector.instance.injectViewListener(this)
        }
        setOnClickListener(viewClickListener)
    }
}
