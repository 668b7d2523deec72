/*
 * Binds one row of a countdown ranking list to a CountdownForAllViewHolder: rank, avatar and
 * nickname first, then either a progress layout, when the config has a positive targetScore, or a
 * plain score layout. Taps on the avatar or nickname go through openUserProfile, which posts a
 * UserProfileEvent for the row's user. For rows whose roleType is 1 or 2, a clickable area selects
 * that guest through the dataChannel and then dismisses the scoreDialog given to the constructor.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.ui.score.CountDownForAllV2ScoreDialog
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

import webcast.data.multi_guest_play.CountdownForAllConfig
import webcast.data.multi_guest_play.CountdownForAllUser

/**
 * CountdownForAll 排行榜适配器
 */
class CountdownForAllRankAdapter(val context: Context?,
                                 val config: CountdownForAllConfig?,
                                 val disposable: DisposableBag,
                                 val dataChannel: DataChannel,
                                 val scoreDialog: CountDownForAllV2ScoreDialog): BaseItemBinder() {

    /**
     * Returns before building anything when ResponseChecker.check rejects the call for this
     * context and disposable. The mask flag comes from the row's own enigmaInfo first, and from
     * the nested user's enigmaInfo only when the row-level one is null. With neither present,
     * setEnigmaOutside is not called.
     */
    fun openUserProfile(user: CountdownForAllUser) {
        if (!ResponseChecker.check("openUserProfile", context, disposable)) {
            return
        }
        val userId = user.userId
        val profileEvent = UserProfileEvent(userId, "multi_guest")
        profileEvent.mReportType = "report_user"
        profileEvent.mSource = "guest_connection"
        profileEvent.mClickUserPosition = "profile_card"
        profileEvent.cardEnterFrom = "guest_ranking_popup"

        if (user.enigmaInfo != null) {
            profileEvent.setEnigmaOutside(user.enigmaInfo.isEnigmaMaskOn)
        } else if (user.user != null && user.user.enigmaInfo != null) {
            profileEvent.setEnigmaOutside(user.user.enigmaInfo.isEnigmaMaskOn)
        }
        LiveEventDispatcher.get().post(profileEvent)
    }

    /**
     * Both casts are unchecked, so a holder or item of another type throws ClassCastException.
     * Holders are reused across rows, so each branch below sets the visibility of both score
     * layouts and the status image explicitly.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
        val holder = viewHolder as CountdownForAllViewHolder
        val model = item as CountdownUserKey
        val data = model.countdownUser

        holder.rankView.value.text = "${data.rank}"

        // 头像
        val avatarModel = LiveImageLoader.builder()
                .load(data.avatarThumb?.let { ImageModelMapper.map(it) })
        avatarModel.progressiveEnabled = true
        avatarModel.placeholderResId = R.drawable.el6
        avatarModel.into(holder.avatarView.value)

        // 点击跳转用户个人页面
        setThrottledClick(500L, holder.avatarView.value) {
            openUserProfile(data)
        }

        holder.nicknameView.value.text = UserNameFormatter.formatName(data.displayId, data.nickname)
        setThrottledClick(500L, holder.nicknameView.value) {
            openUserProfile(data)
        }

        // A null config or a targetScore of zero or less takes the plain branch, which also keeps
        // the division below from dividing by zero.
        if ((config?.targetScore ?: 0L) > 0L) {
            LiveViewUtils.setVisibility(View.GONE, holder.plainScoreGroup.value)
            LiveViewUtils.setVisibility(View.VISIBLE, holder.progressGroup.value)
            // 分子分母
            val targetScore = if (config != null) config.targetScore else 1L
            // Progress is the percentage of the target reached, truncated by toInt: score 30 with
            // target 120 gives 0.25 and progress 25, and score 150 gives 125.
            val score = data.score.toFloat() / targetScore
            holder.progressBar.value.progress = (score * 100).toInt()
            val resourceId = config?.resourceId ?: ""
            val hasIcon = resourceId.isNotBlank() && resourceId != ""
            val hasFinished = data.score >= (config?.targetScore ?: 0L)
            // The status icon shows only while the user is below target and a non-blank resourceId
            // is set. A finished row, or one with no resource, hides it, and a null drawable from
            // loadIcon hides it again.
            if (hasIcon && !hasFinished) {
                // 进度图标
                LiveViewUtils.setImageVisibility(View.VISIBLE, holder.statusImage.value)
                CountdownForAllUtil.loadIcon(resourceId, true) { drawable ->
                    if (drawable != null) {
                        holder.statusImage.value.setImageDrawable(drawable)
                    } else {
                        holder.statusImage.value.setVisibility(View.GONE)
                    }
                }
            } else {
                LiveViewUtils.setImageVisibility(View.GONE, holder.statusImage.value)
            }

            // 判断是否达到目标分数
            if (data.score >= targetScore) {
                // 榜单文本颜色
                val typedValue = TypedValue()
                // Falls back to Color.BLACK when context is null or the theme cannot resolve the
                // attribute. The lower branch does the same with Color.GRAY.
                val text_color = if (context?.theme?.resolveAttribute(R.attr.esf, typedValue, true) == true) {
                    typedValue.data
                } else {
                    Color.BLACK
                }
                holder.scoreText.value.setTextColor(text_color)
                LiveViewUtils.setIconVisibility(holder.rankIcon.value, View.VISIBLE)
            } else {
                // 榜单文本颜色
                val typedValue = TypedValue()
                val text_color = if (context?.theme?.resolveAttribute(R.attr.esn, typedValue, true) == true) {
                    typedValue.data
                } else {
                    Color.GRAY
                }
                holder.scoreText.value.setTextColor(text_color)
                LiveViewUtils.setIconVisibility(holder.rankIcon.value, View.GONE)
            }

            // Reads as the formatted score, a slash, then the formatted target.
            holder.scoreText.value.text = StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                    .append(CountDisplayUtil.formatCoinCount(data.score.toLong()))
                    .append('/')
                    .append(CountDisplayUtil.formatCoinCount(targetScore.toLong())))
        } else {
            LiveViewUtils.setVisibility(View.GONE, holder.progressGroup.value)
            LiveViewUtils.setImageVisibility(View.GONE, holder.statusImage.value)
            LiveViewUtils.setVisibility(View.VISIBLE, holder.plainScoreGroup.value)
            holder.plainScoreView.value.setText(CountDisplayUtil.formatCoinCount(data.score.toLong()))
        }

        // 只有角色 1、2 显示可点击区域
        if ((model.roleType == 1 || model.roleType == 2)) {
            ViewVisibilityHelper.setVisibility(View.VISIBLE, holder.getClickableView())
            // Disabled on the viewer's own row, compared with UserService's current user id. Half
            // alpha is set only in that disabled case.
            holder.getClickableView().setEnabled(data.userId != UserService.getInstance().user().getCurrentUserId())
            if (!holder.getClickableView().isEnabled()) {
                LiveViewUtils.setAlpha(holder.getClickableView(), 0.5f)
            }
            setThrottledClick(500L, holder.getClickableView()) {
                // A tap on one's own row, matched against user()?.id, shows a toast. Any other row
                // first calls connectMicJoinAction, then passes the row to setSelectGuestUser with
                // the dataChannel, and only then dismisses scoreDialog.
                if (data.userId == user()?.id) {
                    showToastMessage(context, disposable, R.string.vgl)
                } else {
                    DetailStatusManager.getInstance().connectMicJoinAction()
                    setSelectGuestUser(data, dataChannel)
                    scoreDialog.dismiss()
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the area's space in the row layout.
            ViewVisibilityHelper.setVisibility(View.INVISIBLE, holder.getClickableView())
        }
    }

    override fun createViewHolder(inflater: LayoutInflater,
                                  parent: ViewGroup): RecyclerView.ViewHolder {
        return CountdownForAllViewHolder(parent)
    }
}
