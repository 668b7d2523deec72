/*
 * Adapts a list of Aweme items to feed pages. setData refills awemeList, instantiateItem inflates
 * or reuses a page view and binds one item to it, getItemPosition maps a page back to its index,
 * and destroyItem unbinds it. Each page view carries its holder in the R.id.ljp tag, which is how
 * reuse, position lookup and destruction find it, while the holders map links positions to
 * holders. Binding reads display switches and the kids-mode service on every call, so their
 * changes show only on pages bound afterwards.
 */
package app.ui

import Y.ATListenerS0S0433002_11
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.kids.compliance.IKidsSettingsService
import com.ss.android.ugc.tiktok.lite.R

class FeedPagerAdapter2(
    context: Context,
    val fragment: Fragment,
    val eventType: String,
    val pageName: String,
    val touchListener: ATListenerS0S0433002_11
) : BasePagerAdapter(ViewUtils5.wrapContext(context)) {

    // 存储作品列表
    val awemeList = AwemeList()

    // 传给每个 ViewHolder 的回调
    var adapterCallback: AdapterCallback? = null

    // key: position, value: holder
    // 缓存当前的 ViewHolder
    val holders: MutableMap<Int, FeedItemHolder4> = HashMap()

    // 越界时返回 null
    private fun awemeAt(position: Int): Aweme? {
        val awemes = awemeList.awemes
        // Bounds are checked before ListProtector.get, so with 3 items a position of 3 or -1 gives
        // null instead of a read.
        return if (position >= 0 && position < awemes.size) ListProtector.get(awemes, position) else null
    }

    override fun getItemPosition(o: Any?): Int {
        // The holder is recovered from the tag that instantiateItem set, and items are matched by
        // aid rather than by object, so a page still finds its item after the list is rebuilt.
        val holderViewTag = (o as View?)?.getTag(R.id.ljp)
        val currentHolder = holderViewTag as? BindableHolder2
        val viewCount = getCount()

        // 遍历所有数据，尝试匹配 ViewHolder 当前持有的数据
        for (i in 0 until viewCount) {
            val aweme = awemeAt(i)
            // The first match wins: a holder bound to aid A with the list now [B, A] yields 1. A
            // view without a BindableHolder2 tag scans without matching and falls through to -2.
            if (currentHolder != null &&
                StringUtils7.isEqual(aweme?.aid, currentHolder.aweme?.aid)
            ) return i
        }

        // 未匹配到时返回 -2，强制刷新
        return -2
    }

    // 数据集大小
    override fun getCount(): Int = awemeList.awemes.size
     /**
    * 核心函数：instantiateItem，创建或复用并绑定视频item ViewHolder
    */
    // 作品布局初始化
    override fun instantiateItem(
        i: Int,
        view: View?, // 可复用的旧 View
        viewGroup: ViewGroup?
    ): View {
        // 目标作品item布局
        val inflaterView: View
        val u: FeedItemHolder4
        // A reused view must be one this adapter created, because its tag is cast to
        // FeedItemHolder4 without a check.
        if (view == null) {
            // 加载xml布局，创建新View ，每个 FeedItemHolder 都持有该 View 的引用
            inflaterView = ViewUtils5.inflate(
                context,
                R.layout.d3a,
                viewGroup,
                false
            )
            // 封装一系列View操作的类
            u = FeedItemHolder4(
                inflaterView,
                fragment,
                eventType,
                pageName,
                touchListener
            )
            // The callback is copied only when a holder is created, so a later change to
            // adapterCallback reaches only holders made afterwards.
            u.callback = adapterCallback
            // 绑定ViewHolder到View的tag上
            inflaterView.setTag(R.id.ljp, u)
        } else {
            // 复用 ，相当于viewholder设计模式
            inflaterView = view
            // 获取ViewHolder
            u = inflaterView.getTag(R.id.ljp) as FeedItemHolder4
        }
        // 将 ViewHolder 存入缓存，方便外部通过 position 管理布局
        holders[i] = u

        // 获取item数据
        val aweme = awemeAt(i)
        // The holder is cached under i even when no item exists there, but its fields are bound
        // only for a real item.
        if (aweme != null) {
            u.aweme = aweme
            u.position = i

            // 视频尺寸居中适配
            val sizeContext = u.itemView.context
            val video: Video? = aweme.video
            val layout: FrameLayout = u.layout
            val coverImage: SmartImageView = u.coverImage
            AwemeExtKt.getOcrLocation(aweme)
            // Without a Video both sizes are left as they were, which on a reused view are the
            // previous item's.
            if (video != null) {
                // 每个视频不同尺寸，自适应
                VideoSizeHelper.fitVideoSize(sizeContext, layout, video.width, video.height)
                VideoSizeHelper.fitVideoSize(sizeContext, coverImage, video.width, video.height)
            }
            // 标题与标签的显示控制
            val showTitleTagLeft = FeedConfigManager.getInstance().showTitle
            val showTitleTagRight = FeedConfigManager.getInstance().showTags
            ViewUtils5.setVisibility(
                if (showTitleTagLeft) View.VISIBLE else View.GONE,
                u.titleView
            )
            ViewUtils5.setVisibility(
                if (showTitleTagLeft) View.VISIBLE else View.GONE,
                u.subtitleView
            )
            ViewUtils5.setVisibility(
                if (showTitleTagRight) View.VISIBLE else View.GONE,
                u.leftTag
            )
            ViewUtils5.setVisibility(
                if (showTitleTagRight) View.VISIBLE else View.GONE,
                u.rightTag
            )
            // 头像显示
            ViewUtils5.applyVisibility(u.avatarView, 0)
            // Kids 模式下隐藏 kidsBadge
            val kidsSettingsService = pluggableSpi(
                IKidsSettingsService::class.java
            ) as IKidsSettingsService?
            if (kidsSettingsService != null && kidsSettingsService.isKidsMode()) {
                ViewUtils5.updateVisibility(8, u.kidsBadge)
            } else {
                // 否则显示
                ViewUtils5.updateVisibility(0, u.kidsBadge)
            }
            val videoModel = aweme.video

            // 加载首帧图片
            ViewUtils5.changeVisibility(0, u.coverImage)
            // Both the play address and the original cover need non-empty URL lists. A cover with
            // URLs but an empty play address list still falls back to the placeholder.
            val coverUrlModelValid =
                (videoModel != null && videoModel.playAddr != null && !ListUtils6.isEmpty(
                    videoModel.playAddr.urlList
                ) && videoModel.originCover != null && videoModel.originCover
                    .urlList != null && !videoModel.originCover
                    .urlList.isEmpty())
            if (coverUrlModelValid) {
                val factory = ImageRequestFactory4.newRequest(
                    ImageUrlModelsKt.toImageUrlModel(videoModel.originCover)
                )
                factory.priority = ImagePriority.HIGH
                factory.callerId("VideoViewHolder")
                factory.target = u.coverImage
                ViewUtils5.display(factory)
            } else {
                // A failure while setting the placeholder is reported and swallowed, so binding of
                // the rest of the page continues.
                try {
                    // 视频暂时无首帧，显示默认占位图
                    u.coverImage.setBackgroundResource(R.drawable.cha)
                } catch (e: Exception) {
                    ViewUtils5.reportException(e)
                }
            }

            if (videoModel != null && videoModel.playAddr != null) {
                // This changes the Video model shared with the item, taking its source ID from the
                // play address URI.
                videoModel.sourceId = videoModel.playAddr.uri
            }
            aweme.video
            // 加载创作者头像
            val userThumbFactory = ImageRequestFactory4.newRequest(
                ImageUrlModelsKt.toImageUrlModel(aweme.author.avatarThumb)
            )
            // Unlike the cover, the avatar request is made without checking for URLs, and it
            // retries on error.
            userThumbFactory.retryOnError = true
            userThumbFactory.callerId("MusicCoverWidget")
            userThumbFactory.target = u.avatar
            ViewUtils5.display(userThumbFactory)

            // 通过 DataCenter 下发 feed 条目参数
            val oldValue = AnchorBindData()
            oldValue.aweme = aweme
            oldValue.anchorFlag = u.anchorFlag
            oldValue.anchorTip = u.anchorTip
            u.dataCenter?.putData(oldValue, "feed_item_params_data")

            // Extras are created once per holder and kept across rebinds.
            if (u.extras == null) {
                u.extras = FeedItemExtras()
            }
        }
        return inflaterView!!
    }



    //销毁View 框架在需要销毁 View 时调用它
    override fun destroyItem(view: View?) {
        val tag = view?.getTag(R.id.ljp)
        if (tag is BindableHolder2) {
            tag.unBind()
            if (holders.containsKey(tag.position)) holders.remove(tag.position)
        }
    }

    /**
     * 更新数据源，跳过 null 元素
     */
    fun setData(data: List<Aweme?>?) {
        // The list is cleared first and nulls are skipped, so [a, null, b] gives a count of 2 and
        // a null list empties the pager. One notifyDataSetChanged follows the whole refill.
        awemeList.awemes.clear()
        if (data != null) {
            for (item in data) {
                if (item != null) {
                    awemeList.awemes.add(item)
                }
            }
        }
        notifyDataSetChanged()
    }

}
