/*
 * A toolbar item that can overlay a promotional avatar sticker on its toolbar view. onBind creates
 * the sticker only when all of these hold: the social avatar state is ready, a channel list
 * exists, the entry is not from DM and there is no nows shoot. A stored flag must also show that
 * the flip animation has not been shown yet, unless the entry is the anchor page with non-normal
 * content. When the checks pass, a 38 dp view is centered in the container and the toolbar count
 * is observed. bindConfig then styles that view, loads the channel image, reports a show event and
 * schedules a delayed runnable, which recycle later removes.
 */
package app.ui

import Y.AObserverS202S0100000_15
import Y.ARunnableS81S0200000_15

import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import app.event.ToolbarItemConfig

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS542S0100000_15

class AvatarStickerComponent(
    lifeCycleOwner: LifecycleOwner,
    override val diContainer: DiContainer,
    newEditToolbarViews: List<View>
) : ToolbarItemHolder2(lifeCycleOwner, newEditToolbarViews, NewEditToolbarClickFilter(AwS542S0100000_15(diContainer, 932))), ApiComponentOwner {
    /**
     * Both are resolved by class from diContainer through DiProvider.
     */
    private val editToolbarApi: Any by DiProvider.provide(diContainer, EditToolbarView::class.java, null)
    private val publishEditModel: VideoPublishEditModel by DiProvider.provide(diContainer, VideoPublishEditModel::class.java, null)
    /**
     * The same list feeds the preload in onBind and the image request in bindConfig.
     */
    private val avatarChannelList: List<String>? by lazyFactory {
        listOf(
            "https://cdn.example/avatar/channel-sticker.image",
            "https://cdn.example/avatar/channel-sticker.image",
            "https://cdn.example/avatar/channel-sticker.image"
        )
    }
    /**
     * Stays null unless onBind passed every check, and then bindConfig leaves the sticker alone.
     */
    private var stickerView: ClipShapeImageView? = null

    private var flipHolder: FlipAnimationHolder? = null
    /**
     * Kept so that recycle can remove this same runnable from the sticker view.
     */
    private var hideRunnable : ARunnableS81S0200000_15?=null
    override fun bindConfig(k: ToolbarItemConfig) {
        super.bindConfig(k)
        stickerView?.run {
            topHeight = DimensionUtils2.px(DpConverter2.dp(20))
            setBackgroundColorRes(R.attr.ys)
            // 4 * 8 = 32 dp of background inside a 38 dp view.
            backgroundSize = DimensionUtils2.px(DpConverter2.dp(4 * 8))
            val request = ImageRequestFactory4.create(ImageUrlModel2(avatarChannelList))
            // ARGB_8888 keeps the alpha channel of the decoded bitmap.
            request.bitmapConfig = Bitmap.Config.ARGB_8888
            request.targetView = this
            ViewUtils5.submit(request)
            val params = EventParamsBuilder()
            params.appendParam("action_type", "show")
            EventReporter.onEvent("social_avatar_sticker_promotional_channel", params.map)
            // The runnable is posted only when the sticker has a parent, meaning onBind found a
            // container, and it runs 1500 ms later.
            if(parent!=null){
                hideRunnable = ARunnableS81S0200000_15(this@AvatarStickerComponent,this,40)
                HandlerHook.viewPostDelay(this,hideRunnable,1500L)
            }

        }

    }

    override fun recycle() {
        super.recycle()
        // Animator cancelling sits inside this block, so it only happens when a runnable was
        // scheduled.
        hideRunnable?.let {
            stickerView?.run {
                HandlerHook.viewRemoveCallbacks(this,it)
            }
            flipHolder?.animators?.forEach {
                it.cancelAll()
            }
        }
    }

    override fun onBind(view: View) {
        super.onBind(view)
        if (IMStickerApi.instance()
                .imSocialAvatarService.getSocialAvatarState(null, null) !is SocialAvatarReady
        ) return
        // Each early return leaves stickerView null.
        if (avatarChannelList == null) return
        if (publishEditModel.isEnterFromDM) return
        if (publishEditModel.hasNowsShoot()) return
        // The shown-once check is skipped for non-normal content entered from the anchor page
        if (publishEditModel.enterFrom != "post_social_avatar_anchor_page" || v4.isNormalContent(
                publishEditModel
            )
        ) {
            // Once this flag is true, no sticker is created for these entries.
            val keva = ProfileAvatarPopupHelper.keva
            if (keva.getBoolean("has_shown_editor_icon_flip_animation", false)) return
        }
        val stickerIconSize = 38
        stickerView  = ClipShapeImageView(view.context, null, 0).apply {
            val origin = visibility
            visibility=View.GONE
            AttachInfoRecomputeHelper.animateVisibility(origin,View.GONE,this)
            val params = FrameLayout.LayoutParams(DimensionUtils2.px(DpConverter2.dp(stickerIconSize)),
                DimensionUtils2.px(DpConverter2.dp(stickerIconSize)))
            params.gravity=Gravity.CENTER
            // With a null container the view is never added, its parent stays null, and bindConfig
            // skips the delayed runnable.
            container?.addView(this, params)
        }
        (editToolbarApi as EditStateContract<ToolbarItemConfig>).count.observe(this, AObserverS202S0100000_15(this, 190))
        // Starts loading the same image before bindConfig requests it.
        ImageRequestFactory4.create(ImageUrlModel2(avatarChannelList)).preloadAsync()
    }
}
