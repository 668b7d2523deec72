package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.live.network.response.BaseListResponse
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.android.livesdkapi.host.IHostUser
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS180S0000000_6
import kotlin.jvm.internal.AwS533S0100000_6
import listeners.ViewListener

abstract class NearbyAvatarModule(
    val context: Context,
    val mode: String,
    val positionProvider: () -> Int,
    val visibilityCallback: (Int) -> Unit,
) : ViewFactory2 {
    var feedResponse: BaseListResponse<FeedItem, FeedExtra>? = null
    var avatarsVisible: Boolean = false
    var rootView: ViewGroup? = null

    val liveBadgeView = LazyKt2.lazy(AwS533S0100000_6(this, 727))
    val liveTitleView = LazyKt2.lazy(AwS533S0100000_6(this, 720))
    val liveCardView = LazyKt2.lazy(AwS533S0100000_6(this, 719))
    val backgroundView = LazyKt2.lazy(AwS533S0100000_6(this, 717))
    val frameView = LazyFactory2.createLazy(AwS533S0100000_6(this, 718))
    val ownerAvatarView = LazyKt2.lazy(AwS533S0100000_6(this, 725))
    val firstAvatarView = LazyKt2.lazy(AwS533S0100000_6(this, 721))
    val secondAvatarView = LazyKt2.lazy(AwS533S0100000_6(this, 723))
    val firstAvatarPlaceholder = LazyKt2.lazy(AwS533S0100000_6(this, 722))
    val secondAvatarPlaceholder = LazyKt2.lazy(AwS533S0100000_6(this, 724))
    val selfAvatarFrame = LazyKt2.lazy(AwS533S0100000_6(this, 726))
    val imageCacheKey = LazyFactory2.createLazy(AFwS180S0000000_6.`get$arr$`(345))

    abstract fun layoutResId(): Int

    override fun createView(): View {
        this.rootView = ViewUtils5
            .inflate(ViewUtils5.from(this.context), layoutResId(), null, false) as ViewGroup?
        val dpToPx:Float = 16f
        val dpToPx2 = DisplayUtils3.dpToPx(dpToPx).toInt()
        val roundRectCutoutLayout2 = frameView.getValue() as View?
        if (roundRectCutoutLayout2 is RoundRectCutoutLayout) {
            roundRectCutoutLayout2.setWillNotDraw(false)
        }
        // Mirror the background and put the corner radii on the side that fits the layout direction.
        if (DisplayUtils3.isRtl()) {
            val appCompatImageView = backgroundView.getValue() as View?
            if (appCompatImageView != null) {
                ViewUtils5.setScaleX(appCompatImageView, -1.0f)
            }
            val roundRectCutoutLayout = frameView.getValue() as? RoundRectCutoutLayout
            if (roundRectCutoutLayout != null) {
                roundRectCutoutLayout.setCornerRadii(dpToPx2, dpToPx2, 0, 0)
            }
        } else {
            val appCompatImageView = backgroundView.getValue() as View?
            if (appCompatImageView != null) {
                ViewUtils5.setScaleX(appCompatImageView, 1.0f)
            }
            val roundRectCutoutLayout = frameView.getValue() as? RoundRectCutoutLayout
            if (roundRectCutoutLayout != null) {
                roundRectCutoutLayout.setCornerRadii(0, 0, dpToPx2, dpToPx2)
            }
        }
        val appCompatImageView = backgroundView.getValue() as View?
        if (appCompatImageView != null) {
            ImageLoader9.loadImage(appCompatImageView, "tiktok_live_watch_resource_normal_1", "live_skylight_nearby_bg_v2.png")
        }
        val viewGroup = this.rootView
        if (viewGroup != null) {
            ViewUtils5.addOnLayoutChangeListener(viewGroup, ViewListener(this, 318))
        }
        val simpleDraweeView = firstAvatarPlaceholder.getValue() as View?
        if (simpleDraweeView != null) {
            ImageLoader9.loadImageScaled(
                simpleDraweeView,
                "tiktok_live_watch_resource_normal_1",
                defaultAvatarImage(),
                ImageView.ScaleType.FIT_XY
            )
        }
        val simpleDraweeView2 = secondAvatarPlaceholder.getValue() as View?
        if (simpleDraweeView2 != null) {
            ImageLoader9.loadImageScaled(
                simpleDraweeView2,
                "tiktok_live_watch_resource_normal_1",
                defaultAvatarImage(),
                ImageView.ScaleType.FIT_XY
            )
        }
        val simpleDraweeView3 = selfAvatarFrame.getValue() as View?
        if (simpleDraweeView3 != null) {
            ImageLoader9.loadImageScaled(
                simpleDraweeView3,
                "tiktok_live_watch_resource_normal_1",
                "live_skylight_nearby_avatar_self_outer.png",
                ImageView.ScaleType.FIT_XY
            )
        }
        val view = firstAvatarPlaceholder.getValue() as View?
        if (view != null) {
            ViewUtils5.setVisibility(8, view)
        }
        val view2 = secondAvatarPlaceholder.getValue() as View?
        if (view2 != null) {
            ViewUtils5.setVisibility(8, view2)
        }
        val view3 = selfAvatarFrame.getValue() as View?
        if (view3 != null) {
            ViewUtils5.setVisibility(8, view3)
        }
        return this.rootView ?: View(this.context)
    }

    fun bindAvatars(dataList: List<FeedItem>?) {
        val needPlaceholder = dataList.isNullOrEmpty() || ListProtector.get(dataList, 0).room?.owner?.avatarThumb?.urls?.isNotEmpty() != true
        if (needPlaceholder) {
            val placeholder1 = firstAvatarPlaceholder.getValue() as View?
            if (placeholder1 != null) {
                ViewUtils5.setVisibility(0, placeholder1)
            }
            val avatarView1 = firstAvatarView.getValue() as View?
            if (avatarView1 != null) {
                ImageLoader9.loadImageScaled(
                    avatarView1,
                    "tiktok_live_watch_resource_normal_1",
                    "live_skylight_nearby_avatar_default_1.png",
                    ImageView.ScaleType.FIT_XY
                )
            }
        } else {
            val imageModel = ListProtector.get(dataList, 0).room?.owner?.avatarThumb
            val urls = imageModel?.urls
            if (imageModel != null && !urls.isNullOrEmpty()) {
                val avatarView1 = firstAvatarView.getValue() as View?
                val loadBuilder = ImageLoader2
                    .getInstance()
                    .withCacheKey(imageCacheKey.getValue() as String)
                val cache = ListProtector.get(urls, 0)
                loadBuilder.withUrlPair(cache, "toplive_window")
                loadBuilder.listener = ImageLoadCallback10(this, 7)
                loadBuilder.into(avatarView1)
            }
        }

        val needSecondPlaceholder = dataList.isNullOrEmpty() ||
            dataList.size < 2 ||
            ListProtector.get(dataList, 1)?.room?.owner?.avatarThumb?.urls?.isNotEmpty() != true
        if (needSecondPlaceholder) {
            val placeholder = secondAvatarPlaceholder.getValue() as View?
            if (placeholder != null) {
                ViewUtils5.setVisibility(0, placeholder)
            }
            val imageView4 = secondAvatarView.getValue() as View?
            if (imageView4 != null) {
                ImageLoader9.loadImageScaled(
                    imageView4,
                    "tiktok_live_watch_resource_normal_1",
                    "live_skylight_nearby_avatar_default_2.png",
                    ImageView.ScaleType.FIT_XY
                )
            }
            return
        }

        val secondAvatarThumb = ListProtector.get(dataList, 1).room?.owner?.avatarThumb
        val secondUrls = secondAvatarThumb?.urls
        if (secondAvatarThumb == null || secondUrls.isNullOrEmpty()) {
            return
        }
        val imageView4 = secondAvatarView.getValue() as View?
        val loadBuilder = ImageLoader2.getInstance().withCacheKey(imageCacheKey.getValue() as String)
        val cache = ListProtector.get(secondUrls, 0)
        loadBuilder.withUrlPair(cache, "toplive_window")
        loadBuilder.listener = ImageLoadCallback10(this, 8)
        loadBuilder.into(imageView4)
    }

    fun bindCurrentUserAvatar() {
        val curUser = (ServiceLocator26.getService(IHostUser::class.java) as IHostUser).curUser
        val avatarThumb = curUser?.avatarThumb
        val urls = (if (curUser != null && avatarThumb != null) ImageUrlHelper.extractUrls(avatarThumb) else null) as List<String>?
        val cache = (if (urls != null) ListUtils17.firstOrNull(urls) else null) as String?
        if (cache != null && cache.length != 0) {
            val loadBuilder = ImageLoader2.getInstance().setUrl(cache)
            loadBuilder.listener = ImageLoadCallback10(this, 9)
            loadBuilder.into(ownerAvatarView.getValue() as View?)
        } else {
            val draweeAvatar = ownerAvatarView.getValue() as DraweeImageView?
            if (draweeAvatar != null) {
                draweeAvatar.setImageResource(R.drawable.ezd)
            }
            val frame = selfAvatarFrame.getValue() as View?
            if (frame != null) {
                ViewUtils5.setVisibility(0, frame)
            }
        }
    }

    abstract fun defaultAvatarImage(): String

    fun hideAvatars() {
        val view = firstAvatarPlaceholder.getValue() as View?
        if (view != null) {
            ViewUtils5.setVisibility(8, view)
        }
        val view2 = secondAvatarPlaceholder.getValue() as View?
        if (view2 != null) {
            ViewUtils5.setVisibility(8, view2)
        }
        val view3 = selfAvatarFrame.getValue() as View?
        if (view3 != null) {
            ViewUtils5.setVisibility(8, view3)
        }
        this.avatarsVisible = false
    }

    fun reportShow() {
        val str = if (this.mode == "live_merge") {
            "livesdk_toplive_module_show"
        } else {
            "livesdk_livetab_module_show"
        }
        val items = mutableListOf<String>()
        val response = this.feedResponse
        if (response != null) {
            val data = response.data as List<FeedItem>?
            if (data != null) {
                for (feedItem in data) {
                    // The room's owner id is preferred; the owner's own id is only a fallback.
                    val room = feedItem.room
                    if (room != null) {
                        items.add(room.ownerUserId.toString())
                    } else {
                        val owner = feedItem.room?.owner
                        if (owner != null) {
                            items.add(owner.id.toString())
                        }
                    }
                }
            }
        }
        val eventBuilder = LiveEventFactory.createEvent(str)
        eventBuilder.putValue("nearby_module", "module_name")
        eventBuilder.putValue(this.positionProvider.invoke(), "module_position")
        val takeFirstTwoString = ListUtils17.take(items, 2)
        val baseList = takeFirstTwoString as List<String>
        val joinToStringCache = ListUtils17.joinToString(baseList, ",")
        eventBuilder.putValue(joinToStringCache, "anchor_id")
        eventBuilder.send()
    }
}
