/*
 * Binds one ranking list row: rank text and colour, a podium background for the top ranks, name,
 * score, labels, and a click task that reports back to the callback. When bound from the top-three
 * section, it also loads the avatar and chooses between a decorative border, an on-live border or
 * none. It shows a live icon for users with a room. The team-rank line is then filled either by a
 * coroutine on the IO dispatcher or inline, by replacing placeholder tokens in a plural or string
 * resource with text and drawable spans.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.livesetting.performance.degrade.LiveRankingAndPrivilegeDowngradeSetting
import com.bytedance.android.livesdk.livesetting.rank.LiveRankingGeckoDrawableLoadingSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveAvatarEntranceUnifySetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import p4.ViewTouchHelper
import java.util.Locale

class RankListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val userName: TitleTextView = itemView.findViewById(R.id.user_name)
    val rankView: TitleTextView = itemView.findViewById(R.id.s2a)
    val scoreView: TitleTextView = itemView.findViewById(R.id.x5g)
    val avatarView: ImageView = itemView.findViewById(R.id.user_avatar)
    val liveIconView: AvatarImageView = itemView.findViewById(R.id.l__)
    val borderView: AvatarImageView = itemView.findViewById(R.id.ktr)
    val borderContainer: FrameLayout = itemView.findViewById(R.id.kts)
    /**
     * The view given to the holder must itself be a BaseButton, or this cast throws while the
     * holder is constructed.
     */
    val rootButton: BaseButton = view as BaseButton
    val teamRankView: TitleTextView = itemView.findViewById(R.id.zpq)
    val labelContainer: RankLabelContainer = itemView.findViewById(R.id.lmd)

    var loadJob: CoroutineJob? = null

    fun bind(
        item: RankInfoItem,
        fromTopThree: Boolean,
        dataChannel: DataChannel,
        listener: RankInfoCallback,
        parentView: View?
    ) {
        listener.onRankSelected(item.info)
        val info = item.info
        ViewExtensions.setClickTask(RankItemClickTask(listener, item), itemView)

        rankView.setTextColor(LiveRankResourceHelper.getRankColor(info.rank, item.dataModel.rankType))
        rankView.text = info.rankStr

        // Only rank types with style 1 give ranks 1, 2 and 3 their own background arrays; any
        // other rank or style gets the default array, so rank 2 under style 0 is drawn like rank
        // 40.
        if (info.rank == 1L && item.dataModel.rankType.style == 1) {
            rootButton.applyBackgroundArray(rootButton.resources, R.array.bx)
        } else if (info.rank == 2L && item.dataModel.rankType.style == 1) {
            rootButton.applyBackgroundArray(rootButton.resources, R.array.by)
        } else if (info.rank == 3L && item.dataModel.rankType.style == 1) {
            rootButton.applyBackgroundArray(rootButton.resources, R.array.bz)
        } else {
            rootButton.applyBackgroundArray(rootButton.resources, R.array.bw)
        }
        // The name's maximum width is the parent width, or the screen width without a parent,
        // minus 215dp; for example, a 1080px parent at density 3 leaves 1080 − 645 = 435px.
        val parentWidth = parentView?.width ?: ResourceUtils.screenWidth
        userName.maxWidth = parentWidth - ResourceUtils.dpToPx(215F).toInt()
        userName.text = info.user.format()
        scoreView.text = info.scoreDescription

        ItemType.NORMAL_LIST_ITEM.type
        AppConfig.extras
        ViewTouchHelper.setAccessibilityDelegate(itemView, ButtonAccessibilityDelegate())

        labelContainer.scene = RankScene.RANKING_PAGE_LIST
        labelContainer.bindLabels(item.info.labels, item.dataModel.rankType)

        if (fromTopThree) {
            ImageLoader.newBuilder()
                .withUrlList(info.user.avatarThumb?.urls)
                .progressiveEnabled(true)
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .overrideSize(avatarView.width, avatarView.height)
                .placeholderResId(R.drawable.ezd)
                .into(avatarView)

            // Border priority: a user border wins and is reported. Otherwise a user with a
            // positive room id gets an on-live border, whose size and image depend on the unified
            // avatar entrance setting. Otherwise the border is hidden.
            val border = BorderInfoUtils.getBorderInfo(info.user)
            if (border != null) {
                // The decorative border gives the live icon a 2.5dp margin, while both on-live
                // borders use zero margin.
                applyBorderSize(ResourceUtils.getDimensionPx(R.dimen.aut), ResourceUtils.dpToPx(2.5f).toInt())
                GiftImageUtil.loadGiftImage(border.icon, borderView)
                ViewExtensions.setImageVisibility(borderView, View.VISIBLE)
                RankReporter.reportAvatarBorder(item.dataModel.rankType.rankName, info.user, border, dataChannel, item.dataModel.reportExtra)
            } else if (info.roomId > 0) {
                if (LiveAvatarEntranceUnifySetting.getValue()) {
                    applyBorderSize(ResourceUtils.getDimensionPx(R.dimen.ava), 0)
                    GeckoImageLoader.loadBorderImage(borderView, "tiktok_live_revenue_demand_1", "ttlive_ranking_list_on_live_border_new.png")
                } else {
                    applyBorderSize(ResourceUtils.getDimensionPx(R.dimen.auu), 0)
                    GiftImageUtil.loadGiftImageRes(borderView, R.drawable.f9c)
                }
                ViewExtensions.setImageVisibility(borderView, View.VISIBLE)
            } else {
                ViewExtensions.setImageVisibility(borderView, View.GONE)
            }

            // If animated webp is disabled by the downgrade setting, the helper styles the icon
            // directly. In unified mode, the icon is first sized to 18dp with 2dp padding and
            // margins before the same helper runs. Otherwise, an icon is loaded from a URL.
            if (info.roomId > 0) {
                val disableAnimatedWebp = LiveRankingAndPrivilegeDowngradeSetting.isRankingListItemLiveWebpDisabled(ViewUtils.isAnchor(dataChannel))
                val isUnifiedLiveMode = LiveAvatarEntranceUnifySetting.getValue()
                if (disableAnimatedWebp) {
                    LiveRankResourceHelper.applyLiveIconStyle(liveIconView, disableAnimatedWebp, isUnifiedLiveMode)
                } else {
                    if (isUnifiedLiveMode) {
                        val padding = ResourceUtils.dpToPx(2F).toInt()
                        liveIconView.setPadding(padding, padding, padding, padding)
                        liveIconView.layoutParams.width = ResourceUtils.dpToPx(18F).toInt()
                        liveIconView.layoutParams.height = ResourceUtils.dpToPx(18F).toInt()
                        ViewUtils.setEndMargin(ResourceUtils.dpToPx(2F).toInt(), liveIconView)
                        ViewUtils.setBottomMargin(ResourceUtils.dpToPx(2F).toInt(), liveIconView)
                        LiveRankResourceHelper.applyLiveIconStyle(liveIconView, disableAnimatedWebp, isUnifiedLiveMode)
                    } else {
                        GeckoImageLoader.loadImage(liveIconView, RankResourceUtils.rankIconUrl, null, true)
                    }
                }
                ScreenUtils.setVisibility(View.VISIBLE, liveIconView)
            } else {
                ScreenUtils.setVisibility(View.GONE, liveIconView)
            }
        }

        val extra = info.teamRankExtra
        // The team-rank line shows only when extra exists and has a club name or at least one
        // contributor; otherwise it is hidden.
        if (extra != null && (extra.clubName != "" || extra.contributorNum > 0)) {
            ViewExtensions.setVisibility(teamRankView, View.VISIBLE)

            // Any earlier job for this holder is cancelled before launching a new one, so only the
            // latest bind's coroutine stays active for a recycled row.
            if (LiveRankingGeckoDrawableLoadingSetting.getValue().asyncLoadingOpt) {
                loadJob?.cancel(null)
                loadJob = CoroutineLauncher.launch(
                    CoroutineScopeFactory.create(IoDispatcher.dispatcher),
                    TeamRankDescriptionCoroutine(extra, this)
                )
            } else {
                // The contributor count is formatted and lower-cased with the root locale, so the
                // result does not vary with the device locale.
                val paramsName = NumberFormatter.formatCount(extra.contributorNum).lowercase(Locale.ROOT)
                val sb = SpannableStringBuilder()
                // At least one field is present here, so this branch means exactly one is missing:
                // no club name uses the contributor plural, and no contributors uses the club-name
                // string with a heart image.
                if (extra.clubName == "" || extra.contributorNum <= 0) {
                    if (extra.clubName == "") {
                        sb.append(ResourceUtils.getQuantityString(R.plurals.y0, extra.contributorNum.toInt()))

                        val index = sb.indexOf("{0:string}")
                        // Each token is replaced over its exact length: 10 characters for a string
                        // token such as {0:string}, 9 for an image token such as {0:image}.
                        sb.replace(index, index + 10, paramsName)
                    } else {
                        sb.append(ResourceUtils.getStringResource(R.string.xri))
                        val drawable = GeckoImageLoader.getDrawable("tiktok_live_revenue_demand_1", "ttlive_icon_ranking_list_popularity_ranking_heart.png")
                        val drawableSpan = drawable?.run {
                            setBounds(0, 0, ResourceUtils.dpToPx(11F).toInt(), ResourceUtils.dpToPx(11F).toInt())
                            DrawableSpan(drawable)
                        }
                        val index = sb.indexOf("{0:image}")
                        // setSpan runs inside runCatching, so an absent token (index −1) or a null
                        // span leaves the text without the image instead of failing the bind.
                        runCatching {
                            sb.setSpan(drawableSpan, index, index + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        val hourIndex = sb.indexOf("{1:string}")
                        sb.replace(hourIndex, hourIndex + 10, extra.clubName)
                    }
                } else {
                    sb.append(ResourceUtils.getQuantityString(R.plurals.xz, extra.contributorNum.toInt()))
                    // In right-to-left layouts, a right-to-left mark is inserted before the first
                    // image token and after the second; adding 9, the token's length, to the
                    // second token's index puts the mark just past it.
                    if (ResourceUtils.isRtl)  {
                        val insertStart = sb.indexOf("{0:image}")
                        sb.insert(insertStart, "\u200f")
                        val rtlIndex = sb.indexOf("{2:image}")
                        sb.insert(rtlIndex + 9, "\u200f")
                    }
                    val heartDrawable = GeckoImageLoader.getDrawable("tiktok_live_revenue_demand_1", "ttlive_icon_ranking_list_popularity_ranking_heart.png")
                    val heartSpan = if (heartDrawable != null) {
                        heartDrawable.setBounds(0, 0, ResourceUtils.dpToPx(11F).toInt(), ResourceUtils.dpToPx(11F).toInt())
                        DrawableSpan(heartDrawable)
                    } else {
                        null
                    }
                    val heartIndex = sb.indexOf("{0:image}")
                    runCatching {
                        sb.setSpan(heartSpan, heartIndex, heartIndex + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    // The divider image is bounded to 1dp by 9dp, unlike the 11dp square heart.
                    val dividerDrawable = GeckoImageLoader.getDrawable("tiktok_live_revenue_demand_1", "ttlive_icon_ranking_list_popularity_ranking_divider.png")
                    val dividerSpan = dividerDrawable?.run {
                        setBounds(0, 0, ResourceUtils.dpToPx(1F).toInt(), ResourceUtils.dpToPx(9F).toInt())
                        DrawableSpan(dividerDrawable)
                    }
                    val dividerIndex = sb.indexOf("{2:image}")
                    runCatching {
                        sb.setSpan(dividerSpan, dividerIndex, dividerIndex + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    // Each token index is looked up afresh because earlier inserts and
                    // replacements shift the positions of later tokens.
                    val clubNameIndex = sb.indexOf("{1:string}")
                    sb.replace(clubNameIndex, clubNameIndex + 10, extra.clubName)

                    val contributorIndex = sb.indexOf("{3:string}")
                    sb.replace(contributorIndex, contributorIndex + 10, paramsName)
                }
                teamRankView.text = sb
            }
        } else {
            ViewExtensions.setVisibility(teamRankView, View.GONE)
        }
    }

    /**
     * Makes the border container a square of the given pixel size and gives the live icon the same
     * margin on its right, end and bottom sides.
     */
    fun applyBorderSize(size: Int, margin: Int) {
        val params = borderContainer.layoutParams
        params.width = size
        params.height = size
        ViewExtensions.setLayoutParams(borderContainer, params)

        ViewUtils.setRightAndEndMargins(margin, liveIconView)
        ViewUtils.setBottomMargin(margin, liveIconView)
    }
}
