/*
 * Sticker view that shows an interactive emoji. Binding a struct stores it and starts loading the
 * emoji on a coroutine scope that runs on the IO dispatcher. In interact mode it also passes the
 * click to a callback that is resolved lazily. Interact mode is fixed once, in the init block,
 * from the container's common parameter. pause() installs a tracked click listener, and wraps it
 * first when a feature flag is on.
 */
package app.ui

import Y.ACListenerS127S0100000_8
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.ui.click3.TrackingClickListener
import clickwrapper.ClickListenerWrapper
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.interactiveemoji.InteractiveEmojiStickerModel
import kotlin.jvm.internal.AwS535S0100000_8

class EmojiHost : BaseStickerView2<InteractiveEmojiStickerModel> {

    @JvmField
    var modelHolder: ObservableState3<InteractiveEmojiStickerModel>? = null

    @JvmField
    var lifecycleOwner: LifecycleOwner? = null

    var emojiImageView: ImageView? = null

    @JvmField
    val stickerClickListenerLazy: DeferredValue2<*> = LazyFactory2.lazy(AwS535S0100000_8(this, 211))

    @JvmField
    val isInteractMode: Boolean

    @JvmField
    val androidContext: Context

    @JvmField
    var emojiService: SocialEmojiPicker? = null

    init {
        val param = getInteractStickerContainerCommonParam()
        // The safe call turns a missing param into null, which never equals INTERACT, so a null
        // param always leaves isInteractMode false.
        this.isInteractMode = param?.mode == EditMode5.INTERACT
    }

    // Bit 3 of flags drops the given container param.
    constructor(flags: Int, context: Context, commonParam: StickerLayerConfig?) : super(0, context, null, if ((flags and 8) != 0) null else commonParam) {
        androidContext = context
    }

    constructor(context: Context, service: SocialEmojiPicker) : super(0, 14, context, null) {
        androidContext = context
        emojiService = service
    }

    fun loadEmoji(emojiContent: String) {
        // Each call creates a new scope on the IO dispatcher, and this view keeps no reference to
        // it.
        val scope = CoroutineScopeFactory2.create(CoroutineDispatchers.io)
        CoroutineLauncher6.launch(scope, null, null, InteractiveEmojiLoader(emojiContent, this, null), 3)
    }

    override fun bindStruct(
        struct: InteractStickerStruct,
        baseModel: StickerModel
    ) {
        // The struct is stored first, so the view already holds it before the emoji load starts
        // and before the click callback receives it.
        stickerStruct = struct
        loadEmoji(struct.interactiveEmojiStickerStruct.emojiContent)
        if (this.isInteractMode) {
            // When the lazy callback resolves to null, the click forwarding is skipped and nothing
            // else changes.
            getStickerClickListener()?.onInteractStickerClick(this, struct)
        }
    }

    override fun pause() {
        val listener: View.OnClickListener = ACListenerS127S0100000_8(this, 34)
        val wrappedListener: View.OnClickListener = if (FeatureFlags134.enabled) ClickListenerWrapper(listener) else listener
        val trackingListener = TrackingClickListener(wrappedListener)
        // When offline, the view is also passed to the injector; the tracking listener below is
        // set in both cases.
        if (OfflineChecker.networkState.isOffline()) {
            ViewInjector.instance.injectViewListener(this)
        }
        this.setOnClickListener(trackingListener)
    }

    /**
     * Reading the lazy value resolves it on first access, and the nullable cast lets a null
     * callback through.
     */
    fun getStickerClickListener(): InteractiveStickerCallback? {
        return stickerClickListenerLazy.value as InteractiveStickerCallback?
    }
}
