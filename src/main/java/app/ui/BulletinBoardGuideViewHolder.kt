/*
 * Binds a guide item to a banner view. The title gets the current user's nickname filled in, and
 * the text, avatar or placeholder are set. Close and action clicks are wired. All subviews are
 * looked up lazily on first access. onBannerShown relies on the item stored by the latest bindItem
 * to mark the guide as shown and report it.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView

class BulletinBoardGuideViewHolder(view: View) : RecyclerView.ViewHolder(view), TitleProvider {
    /**
     * This holds the latest bound item and is read later by the action click and by onBannerShown.
     * It becomes null when a non-guide item is bound, because the cast is a safe cast.
     */
    private var item:BulletinBoardGuideItem? = null
    private val titleView: TextView by lazy { view.findViewById(R.id.tv_title) }
    private val textView: TextView by lazy { view.findViewById(R.id.tv_text) }
    private val placeholderView: View by lazy { view.findViewById(R.id.iv_avatar_placeholder) }
    private val avatarView: AvatarView by lazy { view.findViewById(R.id.iv_avatar) }
    private val closeView: View by lazy { view.findViewById(R.id.btn_close) }
    private val actionView: View by lazy { view.findViewById(R.id.btn_action) }

    fun bindItem(item: DiffItem, closeCallback: () -> Unit) {
        this.item = item as? BulletinBoardGuideItem
        this.item?.title?.let { title ->
            val nickname = (AccountUserServiceProvider.get() as AccountUserServiceImpl).curUser.nickname
            // Every "{s_creatorName}" is replaced with the nickname. For example, "Hi
            // {s_creatorName}" with the nickname "Ann" becomes "Hi Ann".
            val newTitle = title.replace("{s_creatorName}", nickname)
            val isSmartTruncateOpt = SettingsManager.getInstance().isEnable(
                31744, "bulletin_inbox_banner_middle_truncate_opt", true, true
            )
            // The posted task is used only when four conditions hold: the setting is on, both
            // strings are non-blank, and the nickname appears in the new title. A title without
            // the placeholder still qualifies if the nickname text already occurs in it.
            if (isSmartTruncateOpt && nickname.isNotBlank() && title.isNotBlank() && newTitle.indexOf(
                    nickname
                ) != -1
            ) {
                // This cast requires tv_title to be a TuxTextView; any other TextView throws here.
                val tuxTitleView = titleView as TuxTextView
                tuxTitleView.text = newTitle
                // 延后到视图消息队列中处理昵称省略
                HandlerHook.viewPost(tuxTitleView, NicknameEllipsizeTask(tuxTitleView, newTitle, nickname))
            } else {
                // Fallback: middle truncation keeps both the start and the end of the title
                // visible.
                titleView.text = newTitle
                titleView.ellipsize = TextUtils.TruncateAt.MIDDLE
            }
        }
        // When text is null, textView keeps whatever it showed from an earlier bind.
        this.item?.text?.let {
            textView.text = it
        }
        val avatarUrl = this.item?.avatarUrl?.urlList?.firstItem()
        // With no usable URL, the avatar is hidden and the placeholder shown. When a URL exists,
        // the reverse happens before loading.
        if (avatarUrl != null) {
            ViewVisibilityHelper.setVisibility(View.VISIBLE, avatarView)
            placeholderView.hide()
            avatarView.loadWithOptions(avatarUrl)
        } else {
            avatarView.hide()
            ViewVisibilityHelper.setVisibility(View.VISIBLE, placeholderView)
        }
        // Listeners are set again on every bind, so clicks use this bind's closeCallback.
        setEventSingleClickListener({
            closeCallback()
        }, closeView)
        setEventSingleClickListener({
            // The action click reads schemaUrl from whatever item is bound at click time, not at
            // bind time.
            BulletinEventReporter.reportBoardInteractionEntrance(
                clickScene = BulletinParams.CLICK_SCENE_BANNER,
                interactionId = this.item?.schemaUrl, typeParams = null
            )
        }, actionView)
    }

    override fun getTitle(): String = "BulletinBoardGuideViewHolder"

    /**
     * This marks the guide as shown before reporting. It then sends the did_show progress event
     * and a board notice carrying the last bound item's creatorTypeStr.
     */
    fun onBannerShown() {
        BulletinGuideHelper.setGuideShown(true)

        BulletinEventReporter.reportGuideBannerProgress("did_show", null)
        BulletinEventReporter.reportBoardNotice(1, null, this.item?.creatorTypeStr)
        BulletinUtils.logBoard("create bb guide banner, didshow: 1")
    }

}
