package app.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS187S0000000_12
import org.greenrobot.eventbus.EventBus

// 收藏相关上下文参数
class FavoriteParams(
    val groupId: String?,
    val authorId: String?,
    val enterFrom: String?,
    val isCollaborative: Boolean,
    val isSelfProfile: Boolean
) {
    var disposable: Disposable? = null
    val labelLazy: LazyValue = LazyFactory.createLazy(AFwS187S0000000_12.`get$arr$`(125))
    val awemeServiceLazy: LazyValue = LazyFactory.createLazy(AFwS187S0000000_12.`get$arr$`(124))

    fun release() {
        disposable?.dispose()
        disposable = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun showAt(activity: HostActivity) {
        val viewPager =
            activity.window.decorView.findViewById<View>(R.id.viewpager)
        val activityRect = Rect()
        activity.window.decorView.getGlobalVisibleRect(activityRect)
        val viewPagerRect = Rect()
        viewPager.getGlobalVisibleRect(viewPagerRect)

        val bannerHeight = if (enterFrom == "graphic_detail") {
            activityRect.bottom - viewPagerRect.bottom + 49.dp.px
        } else {
            activityRect.bottom - viewPagerRect.bottom + 60.dp.px + 12.dp.px
        }

        val hasFavoriteCollection = BooleanHolder()
        val collectionSize = IntHolder()
        CollectionCacheHolder().api.fetchCollections(
            0L,
            null,
            true,
            null,
            null,
            true,
            isCollaborative,
            groupId != null
        ).subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe(
                CollectionResponseHandler(
                    hasFavoriteCollection,
                    collectionSize,
                    this,
                    activity,
                    bannerHeight
                ),
                FeedRevisitToastConsumer.INSTANCE
            )
    }

    fun buildProfileRoute(context: Context, fromScene: Int, method: String): SmartRoute {
        return if (isSelfProfile) {
            SmartRouter.buildRoute(
                context,
                "aweme://user/profile/"
            ).apply {
                withParam(
                    "from_scene",
                    fromScene.toString()
                )
                withParam(
                    "favorite_auto_landing_method", method
                )
            }
        } else {
            SmartRouter.buildRoute(
                context,
                "//main"
            ).apply {
                addFlags(536870912)
                addFlags(67108864)
                withParam(
                    "com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB",
                    "USER"
                )
                withParam(
                    "favorite_auto_landing_method",
                    method
                )
                withParam(
                    "profile_from_scene",
                    fromScene.toString()
                )
                withParam(
                    "profile_landing_tab",
                    8
                )
            }
        }
    }
}
