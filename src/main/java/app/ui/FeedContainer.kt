package app.ui

import Y.ACListenerS134S0100000_15
import Y.ARunnableS100S0100000_15

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AFwS191S0000000_15

class FeedContainer(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    var seeMoreClickListener: View.OnClickListener? = null
    val enablePublishPreviewAdaptFeedLazy = LazyFactory.create(AFwS191S0000000_15.`get$arr$`(546))
    private val enablePublishPreviewAdaptFeed: Boolean get() = enablePublishPreviewAdaptFeedLazy.value as Boolean
    val uiHandlerLazy = LazyFactory.create(AFwS184S0000000_10.`get$arr$`(646))
    private val uiHandler: Handler get() = uiHandlerLazy.value as Handler
    lateinit var previewRoot: View
    lateinit var userAvatar: AvatarView
    lateinit var coverView: AvatarImageView
    lateinit var musicCoverView: RemoteImageView
    lateinit var infoDivider: View
    lateinit var authorNameText: TuxTextView
    lateinit var tagUserTag: TuxTag
    lateinit var musicTitleText: TuxTextView
    lateinit var actionArea: View
    lateinit var description: ClickSpanWorkaroundTextView
    lateinit var headingText: TuxTextView
    lateinit var subtitleText: TuxTextView
    lateinit var imageAlbumLayout: LinearLayout
    lateinit var coverImage: SmartImageView
    lateinit var urlText: TuxTextView
    lateinit var statusTag: TuxTag
    lateinit var infoLayout: LinearLayout
    lateinit var topSpacer: View
    lateinit var bottomSpacer: View
    lateinit var nameText: TextView
    lateinit var dateText: TextView
    lateinit var leftDivider: View
    lateinit var rightDivider: View
    lateinit var leftMarker: View
    lateinit var rightMarker: View
    lateinit var endMarker: View
    var maxTextWidth = 0

    init {
        var root = ViewUtils.inflate(ViewUtils.layoutInflaterOf(getContext()), R.layout.d_9, this, false)
        previewRoot = root
        userAvatar = root.findViewById(R.id.user_avatar)
        userAvatar.setBorderAttrColor(R.attr.e5)
        coverView = previewRoot.findViewById(R.id.o9n)
        musicCoverView = previewRoot.findViewById(R.id.p7x)
        infoDivider = previewRoot.findViewById(R.id.rt5)
        authorNameText = previewRoot.findViewById(R.id.z6m)
        tagUserTag = previewRoot.findViewById(R.id.v1x)
        musicTitleText = previewRoot.findViewById(R.id.z68)
        actionArea = previewRoot.findViewById(R.id.ls2)
        ViewUtils.setClickListener(ACListenerS134S0100000_15(this, 133), actionArea)
        description = previewRoot.findViewById(R.id.r1t)
        headingText = previewRoot.findViewById(R.id.r4a)
        subtitleText = previewRoot.findViewById(R.id.zo6)
        imageAlbumLayout = previewRoot.findViewById(R.id.r0k)
        coverImage = previewRoot.findViewById(R.id.ark)
        urlText = previewRoot.findViewById(R.id.are)
        statusTag = previewRoot.findViewById(R.id.rt4)
        infoLayout = previewRoot.findViewById(R.id.rt2)
        topSpacer = previewRoot.findViewById(R.id.mgx)
        bottomSpacer = previewRoot.findViewById(R.id.xol)
        nameText = previewRoot.findViewById(R.id.i2k)
        dateText = previewRoot.findViewById(R.id.i3q)
        var width = ((DisplayUtils.getScreenWidth(getContext()) - DimensionUtils.round(DpConverter.toPx(56))) - DimensionUtils.round(DpConverter.toPx(16))) - DimensionUtils.round(DpConverter.toPx(56))
        nameText.setMaxWidth(width / 2)
        dateText.setMaxWidth(width / 2)
        leftDivider = previewRoot.findViewById(R.id.jav)
        rightDivider = previewRoot.findViewById(R.id.i7p)
        leftMarker = previewRoot.findViewById(R.id.ew8)
        rightMarker = previewRoot.findViewById(R.id.k71)
        endMarker = previewRoot.findViewById(R.id.rgn)
        var width2 = ScreenUtils.getScreenWidth(getContext())
        var startParams = infoLayout.getLayoutParams()
        var width3 = width2 - ((startParams as? ViewGroup.MarginLayoutParams)?.getMarginStart() ?: 0)
        var width4 = infoLayout.getLayoutParams()
        maxTextWidth = width3 - ((width4 as? ViewGroup.MarginLayoutParams)?.getMarginEnd() ?: 0)
        if (enablePublishPreviewAdaptFeed) {
            ViewVisibility.show(previewRoot.findViewById(R.id.pth))
            headingText.setTuxFont(43)
            ViewVisibility.hide(previewRoot.findViewById(R.id.o9l))
            ViewStateHelper.reset(userAvatar)
            userAvatar.setAlpha(1.0f)
            var view = previewRoot
            ViewUtils.setViewAlpha(view.findViewById(R.id.i03), 1.0f)
            ViewUtils.setViewAlpha(view.findViewById(R.id.h69), 1.0f)
            ViewUtils.setViewAlpha(view.findViewById(R.id.h5j), 1.0f)
            ViewUtils.setViewAlpha(view.findViewById(R.id.h5n), 1.0f)
            ViewUtils.setViewAlpha(view.findViewById(R.id.h6k), 1.0f)
            ViewUtils.setViewAlpha(view.findViewById(R.id.o9u), 1.0f)
        } else {
            ViewVisibility.show(previewRoot.findViewById(R.id.ptg))
        }
        addView(previewRoot)
    }

    fun bind(mDraft: VideoPublishEditModel?, url: String?, mImageUrl: UrlModel?, mStatus: Int) {
        if (mDraft == null) {
            return
        }
        var music = extractAVMusic(mDraft.creativeModel?.musicBuzModel)
        var currentUser = ServiceLocator.getInstance().getAccountService().getCurrentUser()
        ViewLayoutUtils.bindImage(userAvatar, currentUser?.getAvatarThumb())
        var resources = getResources()
        authorNameText.setText(UserNameFormatter.formatUserName(ServiceLocator.getInstance().getAccountService().getCurrentUser(), resources))
        var imageAlbumData = mDraft.getImageAlbumData()
        if (imageAlbumData != null) {
            var imageList = imageAlbumData.getImageList()
            if (imageList != null && imageList.size == 1) {
                var imageAlbumData2 = mDraft.getImageAlbumData()
                if (imageAlbumData2 != null) {
                    var imageList2 = imageAlbumData2.getImageList()
                    if (imageList2 != null) {
                        var firstImage = ListUtils.firstOrNull(imageList2)
                        if (firstImage != null && firstImage.isText2Image()) {
                            if (enablePublishPreviewAdaptFeed) {
                                var tuxTagPreviewtext = previewRoot.findViewById<TuxTag>(R.id.pth)
                                tuxTagPreviewtext.setTagIcon(R.raw.icon_horizontal_bars)
                                tuxTagPreviewtext.setText(R.string.ttz)
                            } else {
                                var tuxTagPreviewtext2 = previewRoot.findViewById<TuxTag>(R.id.ptg)
                                tuxTagPreviewtext2.setTagIcon(R.raw.icon_horizontal_bars)
                                tuxTagPreviewtext2.setText(R.string.ttz)
                            }
                        }
                    }
                }
            }
        }
        var creativeModel = mDraft.creativeModel
        var musicInfo = (
            if (creativeModel?.editPostModel != null) {
                var editPostModel = creativeModel.editPostModel
                if (editPostModel != null) {
                    editPostModel.musicInfo
                } else {
                    throw IllegalArgumentException("Required value was null.")
                }
            } else {
                creativeModel?.initialModel?.capCutReuseModel?.musicInfo
            }
            )
        var str = ""
        var musicCover = music?.coverThumb
        // The music cover wins, then the music info cover, then the user's avatar
        var coverUrl: String? = if (musicCover != null) {
            var urlList = musicCover.getUrlList()
            if (urlList == null || urlList.isEmpty()) {
                ""
            } else {
                ListProtector.get(musicCover.getUrlList(), 0)
            }
        } else if (StringParser.isNotEmpty(musicInfo?.getCoverUri())) {
            musicInfo?.getCoverUri()
        } else if (currentUser != null && currentUser.getAvatarThumb() != null) {
            var urlList = currentUser.getAvatarThumb().getUrlList()
            if (urlList != null && !urlList.isEmpty()) {
                ListProtector.get(currentUser.getAvatarThumb().getUrlList(), 0)
            } else {
                ""
            }
        } else {
            ""
        }
        if (coverUrl != null && coverUrl.length != 0) {
            var coverSize = if (music != null && music.isPgc()) {
                40
            } else {
                var editPostModelMusicInfo = mDraft.creativeModel?.editPostModel?.musicInfo
                if (editPostModelMusicInfo != null && editPostModelMusicInfo.isPgc()) 40 else 27
            }
            var frameLayoutLayoutParams = musicCoverView.getLayoutParams() as FrameLayout.LayoutParams
            frameLayoutLayoutParams.width = DimensionUtils.round(DpConverter.toPx(coverSize))
            frameLayoutLayoutParams.height = DimensionUtils.round(DpConverter.toPx(coverSize))
            ViewUtils.setLayoutParams(musicCoverView, frameLayoutLayoutParams)
            musicCoverView.loadWithOptions(coverUrl)
        }
        ImageResourceLoader.load(coverView, R.drawable.c1_)
        var context = getContext()
        var currentUser2 = ServiceLocator.getInstance().getAccountService().getCurrentUser()
        var musicTitle = UserNameFormatter.formatMusicTitle(context, currentUser2, musicInfo, extractAVMusic(mDraft.creativeModel?.musicBuzModel))
        musicTitleText.setText(musicTitle)
        ViewUtils.post(uiHandler, ARunnableS100S0100000_15(this, 160))
        var jCurrentTimeMillis = System.currentTimeMillis()
        var legacyDescriptionBinder = LegacyDescriptionBinder(getContext(), description)
        if (!legacyDescriptionBinder.tryBind(mDraft)) {
            legacyDescriptionBinder.bind(mDraft)
        }
        CaptionPublishReporter.report(mDraft, "preview", System.currentTimeMillis() - jCurrentTimeMillis)
        if (url != null && url.length != 0 && mImageUrl != null) {
            ViewUtils.setLayoutVisibility(0, imageAlbumLayout)
            urlText.setText(url)
            var urlList2 = mImageUrl.getUrlList()
            if (urlList2 != null) {
                var str3 = ListUtils.elementOrNull(urlList2)
                if (str3 != null) {
                    str = str3
                }
            }
            var imageRequest = ImageRequestFactory.create(str)
            imageRequest.target = coverImage
            ViewUtils.display(imageRequest)
        }
        if (mStatus == 1) {
            ViewUtils.setTagVisibility(statusTag, 0)
            statusTag.setText(getContext().getResources().getText(R.string.qfq))
            statusTag.setTagIcon(R.raw.icon_lock_fill)
        } else if (mStatus == 2) {
            ViewUtils.setTagVisibility(statusTag, 0)
            statusTag.setText(getContext().getResources().getText(R.string.j76))
            statusTag.setTagIcon(R.raw.icon_person_arrow_left_right_fill)
        } else if (mStatus == 4) {
            ViewUtils.setTagVisibility(statusTag, 0)
            statusTag.setText(getContext().getResources().getText(R.string.t8b))
            statusTag.setTagIcon(R.raw.icon_star_ring_fill)
        }
        if (PublishEditHelper.isPhotoCreationMode(mDraft)) {
            var heading = mDraft.getHeading()
            if ((StringParser.isNotEmpty(heading) && PhotoTitleFeature.isEnabled()) || (StringParser.isNotEmpty(heading) && PhotomodeForceShowTitleFeature.isEnabled())) {
                headingText.setText(mDraft.getHeading())
                ViewUtils.setTextVisibility(headingText, 0)
                var textView = headingText
                var i = if (RtlUtils.isRtl(getContext())) 4 else 3
                textView.setTextDirection(i)
                headingText.setLayoutDirection(if (RtlUtils.isRtl(getContext())) 1 else 0)
            }
            var description2 = description
            var descriptionText = description2.getText()
            ViewLayoutUtils.setVisible(description2, !(descriptionText == null || descriptionText.length == 0))
            var description3 = description
            var i2 = if (!RtlUtils.isRtl(getContext())) 3 else 4
            description3.setTextDirection(i2)
            description.setLayoutDirection(if (RtlUtils.isRtl(getContext())) 1 else 0)
            var headingLines = getHeadingLineCount(true)
            var headingLinesUncapped = getHeadingLineCount(false)
            var descriptionLines = getDescriptionLineCount()
            var longText = descriptionLines + headingLines
            var z = true
            var headingOnly = false
            // Heading and description share at most seven lines, or two when the heading alone would fill them
            if (longText <= 7) {
                if (longText >= 7 || descriptionLines + headingLinesUncapped <= 2 || enablePublishPreviewAdaptFeed) {
                    z = false
                } else {
                    var i3 = 2 - headingLines
                    if (i3 > 0) {
                        description.setMaxLines(i3)
                    } else {
                        ViewUtils.setDescriptionVisibility(description, 8)
                        MarginUtils.updateMargins(subtitleText, bottom = DimensionUtils.round(DpConverter.toPx(9)))
                        var textView2 = headingText
                        ViewUtils.addGlobalLayoutListener(textView2.getViewTreeObserver(), TextEllipsisLayoutListener(textView2, this))
                        headingOnly = true
                    }
                }
            } else {
                var temp = 7 - headingLines
                if (temp <= 0) {
                    ViewUtils.setDescriptionVisibility(description, 8)
                    z = false
                } else {
                    description.setMaxLines(temp)
                }
            }
            if (!headingOnly) {
                headingText.setEllipsize(TextUtils.TruncateAt.END)
                if (z) {
                    var textView3 = description
                    ViewUtils.addGlobalLayoutListener(textView3.getViewTreeObserver(), TextEllipsisLayoutListener(textView3, this))
                }
            }
        }
        var tagUserList = mDraft.getTagUserList()
        if (tagUserList != null && !tagUserList.isEmpty()) {
            ViewUtils.setTagVisibility(tagUserTag, 0)
            var tuxTag = tagUserTag
            var nickname = if (tagUserList.size == 1) {
                ServiceLocator.getInstance().getRegionService()
                var showNickname = RegionSettings.showNickname()
                var tagUser = ListProtector.get(tagUserList, 0)
                if (showNickname) tagUser.getNickname() else tagUser.getUniqueId()
            } else {
                tagUserList.size.toString()
            }
            tuxTag.setText(nickname)
        }
    }

    fun getDescriptionLineCount(): Int {
        var lineCount: Int
        var visibility = description.getVisibility()
        var num = 0
        if (visibility == 0) {
            var layout = ViewLayoutUtils.buildLayout(description, maxTextWidth)
            num = layout.getLineCount()
        }
        lineCount = num
        return lineCount
    }

    fun getHeadingLineCount(maxline: Boolean): Int {
        var textLinesCount: Int
        var visibility = headingText.getVisibility()
        var measuredLines = 0
        if (visibility == 0) {
            var layout = ViewLayoutUtils.buildLayout(headingText, maxTextWidth)
            measuredLines = layout.getLineCount()
        }
        var num = measuredLines
        if (num > headingText.getMaxLines() && maxline) {
            num = headingText.getMaxLines()
        }
        textLinesCount = num
        return textLinesCount
    }

    companion object {
        @JvmStatic
        fun applyTagColors(tuxTag: TuxTag) {
            val backgroundColor = ThemeAttrResolver.resolveColor(R.attr.arf, tuxTag.getContext())
            if (backgroundColor != null) {
                tuxTag.setTagBackgroundColor(backgroundColor)
            }
            val textColor = ThemeAttrResolver.resolveColor(R.attr.asw, tuxTag.getContext())
            if (textColor != null) {
                tuxTag.setTagTextColor(textColor)
            }
            tuxTag.setIconTintColorRes(R.attr.asw)
        }
    }
}
