/*
 * Shows a link preview card for a bulletin item. The first show call inflates the stub, looks up
 * the child views and creates a loading dialog. Each later call with a new url hides the card's
 * fields and launches a coroutine on scope. That coroutine fetches OG meta on the IO dispatcher
 * and fills the cover, title, description and domain on the main thread. isShowing and currentKey
 * together decide whether a repeat call is skipped, loadJob holds the current fetch, and hide
 * resets that state so the next show reloads.
 */
package app.ui

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInteractionAbility
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 链接预览卡片，持有所有预览卡片相关 View 引用。
 *
 * @param stub        预览区 ViewStub
 * @param model       BulletinListViewModel
 * @param interaction BulletinInteractionAbility，用于判断评论区模式（isDisabled）
 * @param common      BulletinCommonAbility
 * @param scope       CoroutineScope，用于 OG meta 加载协程
 */
internal class BulletinPreviewViewHolder(
    val stub: ViewStub,
    val model: BulletinListViewModel,
    interaction: BulletinInteractionAbility?,
    val common: BulletinCommonAbility,
    val scope: CoroutineScope
) : BulletinPreviewController {

    /**
     * Stays null until the first enabled or disabled show call inflates the stub, and its
     * null-ness is what triggers the one-time inflation and view lookup.
     */
    var rootView: View? = null
    var avatarView: RoundedLinearLayout? = null
    var contentLayout: FrameLayout? = null
    var coverImage: SmartImageView? = null
    var titleText: TuxTextView? = null
    var descriptionText: TuxTextView? = null
    var dividerView: View? = null
    var linkText: TuxTextView? = null

    /**
     * Set when a fetch starts and cleared by hide or the window listener; together with currentKey
     * it suppresses reloading the url already shown.
     */
    var isShowing = false
    var currentKey: String? = null

    var loadJob: Job? = null

    // 当前展示的条目
    var currentCallback: BulletinTextItem? = null

    // 展示时应用到头像区的圆角配置
    var avatarBackgroundConfig: AvatarBackgroundConfig? = null

    // 评论区（comment mode）下整体隐藏预览卡片，构造时求值一次
    val isDisabled: Boolean = interaction?.isCommentMode() == true

    var disposable: SubscriptionHandle? = null
    var loadingDialog: LoadingDialog? = null

    /**
     * 展示预览卡片。
     * 若 url 为空则隐藏卡片；若已展示相同内容则不重新加载。
     *
     * @param url      要预览的链接
     * @param callback 当前对应的 BulletinTextItem
     */
    fun show(url: String?, callback: BulletinTextItem?) {
        // A null or empty url takes the hide path, so it also cancels any pending fetch and clears
        // currentKey.
        if (url.isNullOrEmpty()) { hide(); return }
        // 首次渲染：懒加载并初始化预览区
        if (rootView == null) {
            // The layout must be set before inflate, and a ViewStub inflates only once, which is
            // why this block runs only while rootView is null.
            stub.layoutResource = R.layout.a3s
            val view = stub.inflate()
            rootView = view
            view?.context?.let { ctx ->
                loadingDialog = LoadingDialog(ctx).apply {
                    // Touch, back press and cancel cannot close the dialog, so only the dismiss
                    // calls in hide close it.
                    setTouchOutsideDismiss(false)
                    setBackPressDismiss(false)
                    setCancelable(false)
                }
            }

            rootView?.let {
                // The listener hides only the content layout and resets isShowing while keeping
                // currentKey, so a later show with the same url still reloads because isShowing is
                // false.
                bindWindowListener({
                    contentLayout?.hide()
                    isShowing = false
                }, it)
            }

            avatarView = rootView?.findViewById(R.id.r1o)
            coverImage = rootView?.findViewById(R.id.r2l)
            titleText = rootView?.findViewById(R.id.r4a)
            descriptionText = rootView?.findViewById(R.id.r44)
            linkText = rootView?.findViewById(R.id.r2j)
            rootView?.findViewById<View>(R.id.r42)
            contentLayout = rootView?.findViewById(R.id.r43)
            dividerView = rootView?.findViewById(R.id.r1u)
        }

        // Recorded before the disabled check, so the latest item is kept even when the card stays
        // hidden.
        currentCallback = callback

        // 评论区（comment mode）下整体隐藏预览卡片，避免在评论列表中误显示
        if (isDisabled) { rootView?.hide(); return }
        // 每次 show 前应用圆角配置
        avatarView?.let { avatar ->
            avatarBackgroundConfig?.roundingParams?.let { avatar.setRoundingParams(it) }
        }
        // Runs on every enabled call before the same-url check, so the card root is made visible
        // even when no reload follows.
        rootView?.let { ViewVisibilityUtils.setVisibility(View.VISIBLE, it) }

        // 若 key 已变（切换了不同卡片），重新加载内容
        if (isShowing && url == currentKey) return
        currentKey = url
        // Cancelling the earlier job keeps a response for the previous url from filling the card
        // after a new url is shown.
        loadJob?.cancel()
        isShowing = true

        // 加载中先显示内容布局，其中的各项内容暂不可见
        contentLayout?.let { ViewVisibilityUtils.setVisibility(View.VISIBLE, it) }
        // INVISIBLE rather than GONE keeps each field's space, so the card holds its size while
        // loading.
        coverImage?.let { ViewVisibilityUtils.setVisibility(View.INVISIBLE, it) }
        titleText?.let { ViewVisibilityUtils.setVisibility(View.INVISIBLE, it) }
        descriptionText?.let { ViewVisibilityUtils.setVisibility(View.INVISIBLE, it) }
        dividerView?.let { ViewVisibilityUtils.setVisibility(View.INVISIBLE, it) }
        linkText?.let { ViewVisibilityUtils.setVisibility(View.INVISIBLE, it) }

        // 异步加载 OG meta
        loadJob = scope.launch(Dispatchers.IO) {
            // The result is either an OgMetaError or an OgMetaSuccess; the when below handles only
            // those two.
            val ogResult = BulletinPreviewOGFetcher.fetchOgMeta(url)

            // Views may only be touched on the main thread, hence the switch before any update.
            withContext(Dispatchers.Main) {
                when (ogResult) {
                    is OgMetaError -> {
                        // 加载失败：保持占位状态
                    }
                    is OgMetaSuccess -> {
                        val title = ogResult.title
                        val desc  = ogResult.description
                        val domain = ogResult.domain
                        val cover = ogResult.image

                        // The cover becomes visible whether or not an image url came back; load is
                        // only called for a non-empty one.
                        if (!cover.isNullOrEmpty()) coverImage?.load(cover)
                        coverImage?.let { ViewVisibilityUtils.setVisibility(View.VISIBLE, it) }
                        titleText?.text = title
                        titleText?.let { ViewVisibilityUtils.setVisibility(if (title.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE, it) }
                        descriptionText?.text = desc
                        descriptionText?.let { ViewVisibilityUtils.setVisibility(if (desc.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE, it) }
                        // The link line and divider are shown on every success, even when domain
                        // is null.
                        linkText?.text = domain
                        linkText?.let { ViewVisibilityUtils.setVisibility(View.VISIBLE, it) }
                        dividerView?.let { ViewVisibilityUtils.setVisibility(View.VISIBLE, it) }
                    }
                }
            }
        }
    }

    /** 隐藏预览卡片并清理状态 */
    fun hide() {
        // Clearing isShowing and currentKey means the next show for any url, including the last
        // one, reloads from scratch.
        isShowing = false
        contentLayout?.hide()
        rootView?.hide()
        currentKey = null
        loadJob?.cancel()
        disposable?.dispose()
        loadingDialog?.let {
            it.dismiss()
            DialogUtils.safeDismiss(it)
        }
    }
}
