/*
 * A FrameLayout that shows a dimmed preview of a post before publishing: the current account's
 * avatar and name, music cover and text, caption, optional anchor, permission tag, title and
 * tagged users, all taken from a VideoPublishEditModel. The constructor inflates the layout, looks
 * up every child view and sets most of them to half alpha, so bindModel must only run after
 * construction. bindModel calls bindCurrentUser and uses the returned user as the last fallback
 * for the cover image. It also posts an ActionRunnable to a main-looper handler and registers an
 * EllipsizeLayoutListener, sharing with it the title flag, the max line count and the preview
 * service. postRefresh posts through the same handler, and the two margin helpers read or change
 * where the inflated item sits.
 */
package app.ui

import Y.ActionRunnable
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.service.IMusicNameService
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

class PublishPreviewView2(context: Context, attr: AttributeSet?) :
    FrameLayout(context, attr) {
    /**
     * Every lateinit view below is assigned once in init from the inflated itemView.
     */
    lateinit var mAvatarView: AvatarView4
    lateinit var mMusicCoverView: CoverView
    lateinit var ivOriginMusicCover: AvatarView5
    lateinit var tvName: TextView
    lateinit var tvMusic: SafeTextView
    lateinit var tvDescription: MeasuredWidthTextView
    lateinit var itemView: View
    lateinit var tvTitle: TuxTextView
    lateinit var tvSocialVideoTagged: TuxTag
    lateinit var tvToggle: TuxTextView

    lateinit var anchorLayout: LinearLayout
    lateinit var anchorIcon: SmartImageView
    lateinit var anchorText: TextView
    lateinit var permissionTag: TuxTag
    lateinit var leftBottomContent: LinearLayout

    /**
     * Created on first use and bound to the main looper, so runnables posted by bindModel and
     * postRefresh run on the main thread.
     */
    private val uiHandler by lazy { Handler(Looper.getMainLooper()) }

    lateinit var permissionLL: LinearLayout

    /**
     * These views are nullable and are only used through ?.let, so a view missing from the layout
     * is skipped rather than dereferenced.
     */
    private var iconOne: TuxIconView? = null
    private var iconTwo: TuxIconView? = null
    private var iconThree: TuxIconView? = null

    private var permissionContainer: ViewGroup? = null

    private var anchorContainer: FrameLayout? = null

    lateinit var bottomTab: ConstraintLayout


    init {
        // The layout is inflated with this as the parent but not attached, so it gets
        // FrameLayout.LayoutParams; it is attached by the addView call after all lookups.
        // setBottomMargin relies on that params type.
        itemView = ViewUtils.inflate(ViewUtils.layoutInflaterFrom(context), R.layout.gy, this, false)

        mAvatarView = itemView.findViewById(R.id.user_avatar)
        mAvatarView.setBorderColor(R.attr.e5)

        mMusicCoverView = itemView.findViewById(R.id.o9n)

        ivOriginMusicCover = itemView.findViewById(R.id.p7x)

        tvName = itemView.findViewById(R.id.z6m)

        tvSocialVideoTagged = itemView.findViewById(R.id.v1x)

        tvMusic = itemView.findViewById(R.id.z68)
        tvDescription = itemView.findViewById(R.id.r1t)

        tvTitle = itemView.findViewById(R.id.r4a)

        tvToggle = itemView.findViewById(R.id.zo6)

        anchorLayout = itemView.findViewById(R.id.r0k)

        anchorIcon = itemView.findViewById(R.id.ark)

        anchorText = itemView.findViewById(R.id.are)

        permissionTag = itemView.findViewById(R.id.rt4)

        leftBottomContent = itemView.findViewById(R.id.rt2)

        iconOne = itemView.findViewById(R.id.h5j)

        iconTwo = itemView.findViewById(R.id.h69)

        iconThree = itemView.findViewById(R.id.h6k)

        permissionContainer = itemView.findViewById(R.id.rt5)

        anchorContainer = itemView.findViewById(R.id.o9u)

        addView(itemView)
        // Half alpha is set on the avatar, icons, anchor, permission container, title,
        // description, toggle, music text and anchor container. The name, both music covers and
        // the tagged-users tag are not changed here.
        mAvatarView.alpha = 0.5f
        iconOne?.let { ViewUtils.setIconAlpha(it, 0.5f) }
        iconThree?.let { ViewUtils.setIconAlpha(it, 0.5f) }
        iconThree?.let { ViewUtils.setIconAlpha(it, 0.5f) }
        iconTwo?.let { ViewUtils.setIconAlpha(it, 0.5f) }
        ViewUtils.setLinearLayoutAlpha(anchorLayout, 0.5f)
        permissionContainer?.let { ViewUtils.setViewGroupAlpha(it, 0.5f) }
        ViewUtils.setTextViewAlpha(tvTitle, 0.5f)
        tvDescription.alpha = 0.5f
        ViewUtils.setTextViewAlpha(tvToggle, 0.5f)
        tvMusic.alpha = 0.5f
        anchorContainer?.let { ViewUtils.setFrameLayoutAlpha(it, 0.5f) }
    }

    /**
     * Loads the avatar thumb into a 49dp square, or a bundled resource when the user or thumb is
     * null. It then sets the name, prefixed with '@' when AuthorInfoTextOpt.isTextOptA is true,
     * and returns the user for bindModel to reuse.
     */
    fun bindCurrentUser(): BaseUser? {
        val curUser = AccountProxyService.get().getAccountService().getCurrentUser()
        if (curUser?.avatarThumb != null) {
            // Width and height are the same 49dp converted to pixels and truncated by toInt; at
            // density 3.0 that is 147px each.
            FrescoHelper3.loadImage(
                mAvatarView,
                curUser.avatarThumb,
                DisplayUtils.dpToPx(49f, context).toInt(),
                DisplayUtils.dpToPx(49f, context).toInt(),
            )
        } else {
            FrescoHelper3.loadResource(
                mAvatarView,
                2130971891
            )
        }

        tvName.text = if (AuthorInfoTextOpt.isTextOptA()) {
            // The builder from acquire is handed back through release, whose result becomes the
            // name text.
            StringBuilderCache.release(
                StringBuilderCache.acquire().append('@').append(
                    UserNameFormatter3.formatUserName(AccountProxyService.get().getAccountService().getCurrentUser(), context.resources)
                )
            )
        } else {
            UserNameFormatter3.formatUserName(AccountProxyService.get().getAccountService().getCurrentUser(), context.resources)
        }

        return curUser
    }

    /**
     * Does nothing when model is null. anchorIconUrl is shown as the anchor's text, and
     * permissionVal picks the permission tag.
     */
    fun bindModel(model: VideoPublishEditModel?, anchorIconUrl: String?, anchorIcons: UrlModel?, permissionVal: Int) {
        if (model == null) {
            return
        }

        val avmusic = extractAVMusic(model.creativeModel?.musicBuzModel)
        val curUser = bindCurrentUser()
        // Prefers the edit post model's music info and falls back to the CapCut reuse model's. The
        // result is null when creativeModel is null.
        val musicInfo =
            model.creativeModel?.let {
                if (it.editPostModel != null) {
                    return@let requireNotNull(it.editPostModel).musicInfo
                } else return@let it.initialModel?.capCutReuseModel?.musicInfo
            }

        // Stays empty unless SwitchManager is enabled and the plugin is present and returns a
        // non-null name.
        var musicName = ""
        if (SwitchManager.isEnabled()) {
            val musicNameService = pluggableSpi(IMusicNameService::class.java)
            musicName = musicNameService?.getMusicName(avmusic) ?: ""
        }

        // Falls back to the music cover, then the reused music info, then the current user's avatar.
        val coverUrl = when {
            // A non-empty musicName wins over every image fallback. Once a branch's guard passes,
            // later fallbacks are not tried. For example, a non-null coverThumb with an empty
            // urlList yields "" even when musicInfo has a coverUri.
            StringParser.isNotEmpty(musicName) -> musicName
            else -> {
                if (avmusic?.coverThumb != null) {
                    if (avmusic.coverThumb.urlList.isNullOrEmpty()) {
                        ""
                    } else {
                        ListProtector.get(avmusic.coverThumb.urlList, 0)
                    }
                } else if (StringParser.isNotEmpty(musicInfo?.coverUri)) {
                    musicInfo?.coverUri
                } else if (curUser != null && (curUser as IUser).avatarThumb != null) {
                    val user = curUser as IUser
                    if (user.avatarThumb?.urlList.isNullOrEmpty()) {
                        ""
                    } else {
                        ListProtector.get(user.avatarThumb!!.urlList, 0)
                    }
                } else {
                    ""
                }
            }
        }

        // When coverUrl is empty, the cover keeps its earlier size and image. Otherwise it is
        // resized to a square of 40 when the switch is on or either music source is PGC, else 27.
        // That value goes through DpConverter2.toDp and then DimensionUtils.toPx.
        if (!coverUrl.isNullOrEmpty()) {
            val bgSize = if (SwitchManager.isEnabled() || avmusic != null && avmusic.isPgc) {
                40
            } else {
                if (model.creativeModel?.editPostModel?.musicInfo?.isPgc == true) {
                    40
                } else {
                    27
                }
            }
            // The cast needs ivOriginMusicCover's layout params to be FrameLayout.LayoutParams;
            // other types throw ClassCastException.
            val coverLayoutPrams = ivOriginMusicCover.layoutParams as LayoutParams
            coverLayoutPrams.width = DimensionUtils.toPx(DpConverter2.toDp(bgSize))
            coverLayoutPrams.height = DimensionUtils.toPx(DpConverter2.toDp(bgSize))
            ViewUtils.setLayoutParams(ivOriginMusicCover, coverLayoutPrams)
            ivOriginMusicCover.loadWithOptions(coverUrl)
        }
        // The music cover view always gets this drawable, whatever coverUrl is.
        FrescoHelper3.loadResource(mMusicCoverView, R.drawable.c1_)

        val user: IUser? = AccountProxyService.get().getAccountService().getCurrentUser()
        val avMusic = extractAVMusic(model.creativeModel?.musicBuzModel)
        tvMusic.text = UserNameFormatter3.formatMusicText(
            context,
            user,
            musicInfo,
            avMusic
        )
        // The runnable runs only after the current main-thread work finishes, so it sees the music
        // text set just above.
        ViewUtils.postToHandler(uiHandler, ActionRunnable(this, 161))

        // The elapsed milliseconds are tracked even when the description was already bound, in
        // which case the value is near zero.
        val startTime = System.currentTimeMillis()
        val descriptionBinder = LegacyDescriptionBinder(context, tvDescription)
        if (!descriptionBinder.isBound(model)) {
            descriptionBinder.bind(model)
        }
        EventTracker12.track(model, "preview", System.currentTimeMillis() - startTime)

        // The anchor is shown only when the text is non-empty and icons are present, and its
        // visibility is not changed otherwise. A null or empty urlList loads an empty URL.
        if (!anchorIconUrl.isNullOrEmpty() && anchorIcons != null) {
            ViewUtils.setLayoutVisibility(VISIBLE, anchorLayout)
            anchorText.text = anchorIconUrl
            val avatarUrl = anchorIcons.urlList?.firstOrNull() ?: ""
            ViewUtils.loadRequest(ImageRequestFactory4.create(avatarUrl).also {
                it.target = anchorIcon
            })
        }

        // The permission type selects the text and icon of the permission tag.
        if (permissionVal == 1) {
            // The three checks test separate values, so at most one applies. Any value other than
            // 1, 2 or 4 leaves the tag's visibility and content as they were.
            ViewUtils.setTagVisibility(permissionTag, VISIBLE)

            permissionTag.setText(context.resources.getText(R.string.qfq))
            permissionTag.setTagIcon(R.raw.icon_lock_fill)
        }

        if (permissionVal == 2) {
            ViewUtils.setTagVisibility(permissionTag, VISIBLE)
            permissionTag.setText(context.resources.getText(R.string.j76))
            permissionTag.setTagIcon(R.raw.icon_person_arrow_left_right_fill)
        }

        if (permissionVal == 4) {
            ViewUtils.setTagVisibility(permissionTag, VISIBLE)
            permissionTag.setText(context.resources.getText(R.string.t8b))
            permissionTag.setTagIcon(R.raw.icon_star_ring_fill)
        }

        // The cast below requires the proxy's publishPreviewService to be a
        // PublishPreviewServiceImpl; any other type throws ClassCastException.
        val publishPreviewService =
            ServiceManager.get().getService(IAVServiceProxy::class.java).publishPreviewService

        // Shared with the EllipsizeLayoutListener; it is set to true below only when the title is
        // shown.
        val isTitleOpen = BooleanHolder()

        val previewServiceImpl = publishPreviewService as PublishPreviewServiceImpl

        val maxLines = DescLayoutDefaults.getMaxLines()
        // The title needs photo creation mode, a non-empty heading and either flag. For example,
        // photo mode with heading "Trip", FlagCheckerA off and PhotomodeForceShowTitleFeature on
        // shows the title.
        if (PublishEditHelper3.isPhotoCreationMode(model) && (StringParser.isNotEmpty(model.heading) && FlagCheckerA.isEnabled() || StringParser.isNotEmpty(model.heading) && PhotomodeForceShowTitleFeature.isEnabled())) {
            isTitleOpen.element = true
            tvTitle.text = model.heading
            ViewUtils.setTitleVisibility(tvTitle, VISIBLE)
            tvTitle.maxLines = maxLines
            // Font 23 is applied only in large-title mode; otherwise the title keeps its layout
            // font.
            if (previewServiceImpl.postModeService.isLargeTitleMode()) {
                tvTitle.setTuxFont(23)
            }
        }

        // Text and layout direction both follow RtlUtils7.isRtl, so an RTL caption is aligned and
        // laid out right to left.
        tvDescription.setTextDirection(if (RtlUtils7.isRtl(context)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR)
        tvDescription.setLayoutDirection(if (RtlUtils7.isRtl(context)) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR)

        // The listener gets this view, the title flag, maxLines and the service for its later
        // layout passes.
        ViewUtils.addGlobalLayoutListener(tvDescription.getViewTreeObserver(), EllipsizeLayoutListener(this, isTitleOpen, maxLines, publishPreviewService))

        // The background color and the whole tagged-users block run only when the theme attribute
        // resolves to a non-null color.
        val tagTextBgColor = ThemeAttrResolver2.resolveAttr(R.attr.e7, context)
        tagTextBgColor?.let {
            permissionTag.setTagBackgroundColor(it)

            val tagUserList = model.tagUserList

            if (!tagUserList.isNullOrEmpty()) {
                ViewUtils.setTagVisibility(tvSocialVideoTagged, VISIBLE)
                tvSocialVideoTagged.setTagIcon(R.raw.icon_person_fill)

                // A single tagged user shows their nickname or uniqueId, depending on
                // NicknameDisplayRegion. Several users show the formatted count, so 3 users format
                // R.string.tf4 with "" and 3.
                val tagText = if (tagUserList.size == 1) {
                    AccountProxyService.get().getRegionService()
                    if (NicknameDisplayRegion.shouldShowNickname()) {
                        ListProtector.get(tagUserList, 0).nickname
                    } else {
                        ListProtector.get(tagUserList, 0).uniqueId
                    }
                } else {
                    ViewUtils.formatString(context.resources.getString(R.string.tf4), "", tagUserList.size)
                }
                tvSocialVideoTagged.text = tagText
            }
        }
    }

    /**
     * Posts another ActionRunnable through the main-looper handler, so the action runs on the main
     * thread after current work.
     */
    fun postRefresh() {
        ViewUtils.postToHandler(uiHandler, ActionRunnable(this, 53))
    }

    /**
     * Subtracts leftBottomContent's top, taken within its parent, from this view's height. A
     * height of 1920 and a top of 1500 give 420.
     */
    fun getBottomMarginForCaptionSticker(): Float {
        return height.toFloat() - leftBottomContent.top.toFloat()
    }

    /**
     * The cast works because itemView was inflated with this FrameLayout as the parent. The new
     * margin is applied through ViewUtils.setItemLayoutParams.
     */
    fun setBottomMargin(margin: Int) {
        val params = itemView.layoutParams as LayoutParams
        params.bottomMargin = margin
        ViewUtils.setItemLayoutParams(itemView, params)
    }
}
