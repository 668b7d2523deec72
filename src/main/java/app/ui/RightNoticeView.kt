/*
 * Renders the right-hand slot of a template notice row and routes its taps. bindNotice first
 * resets every right-side child to GONE, then picks one layout from the template's rightType: a
 * follow button or action button, a single cover image, an arrow with a red dot, a cover paired
 * with an icon, or two stacked covers. After that it may re-show a quote image, and it may attach
 * an interactive nudge into its own container. Child views are looked up once after inflation and
 * cached, so every lookup depends on the layout being inflated in init first. handleClick and
 * getSchemaUrl share one set of tappable view ids, and a tap on one of them opens the template's
 * rightSchemaUrl with a source token appended.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.notice.api.bean.NoticeGroupAttrs
import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralTemplateNotice
import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

/**
 * The constructor passes a default style attribute of 0 to BaseNoticeView, so styling comes only
 * from attrs and the inflated layout.
 */
class RightNoticeView(
    context: Context,
    attrs: AttributeSet?,
) : BaseNoticeView(context, attrs, 0) {

    /**
     * The lazy delegates cache whatever findViewById returns on first access, including null, so
     * they must not be read before the layout is inflated in init.
     */
    private val multiImageCover1Lazy = lazy<CoverImageView?> {
        findViewById(R.id.ou8)
    }

    private val multiImageCover2Lazy = lazy<CoverImageView?> {
        findViewById(R.id.ou9)
    }

    /**
     * The multi-image container is nullable, and every use goes through a safe call, so the row
     * still binds if this id is absent.
     */
    private val multiImageContainerLazy = lazy<FrameLayout?> {
        findViewById(R.id.ou_)
    }

    @JvmField
    var ivNotificationRedDotView: BadgeView? = null

    @JvmField
    var notificationArrowView: TuxIconView? = null

    @JvmField
    var rightNotificationCoverView: CoverImageView? = null

    @JvmField
    var notificationArrowRootView: ConstraintLayout? = null

    @JvmField
    var notificationButtonView: NoticeButton? = null

    @JvmField
    var relationBtnView: RelationButton? = null

    @JvmField
    var rightNotificationCoverWithIconView: CoverIconView? = null

    @JvmField
    var nudgeContainerView: FrameLayout? = null

    /**
     * Each FromXml getter returns the cached field, or looks the view up by id and stores it, so
     * the lookup happens at most once while the field stays set. The setter overwrites the cache
     * directly.
     */
    var ivNotificationRedDotFromXml: BadgeView
        get() = ivNotificationRedDotView ?: findViewById<BadgeView>(R.id.l_4).also { ivNotificationRedDotView = it }
        set(value) {
            ivNotificationRedDotView = value
        }

    var notificationArrowFromXml: TuxIconView
        get() = notificationArrowView ?: findViewById<TuxIconView>(R.id.ota).also { notificationArrowView = it }
        set(value) {
            notificationArrowView = value
        }

    var notificationArrowRootFromXml: ConstraintLayout
        get() = notificationArrowRootView
            ?: findViewById<ConstraintLayout>(R.id.otb).also { notificationArrowRootView = it }
        set(value) {
            notificationArrowRootView = value
        }

    var notificationButtonFromXml: NoticeButton
        get() = notificationButtonView ?: findViewById<NoticeButton>(R.id.oth).also { notificationButtonView = it }
        set(value) {
            notificationButtonView = value
        }

    var nudgeContainerFromXml: FrameLayout
        get() = nudgeContainerView ?: findViewById<FrameLayout>(R.id.ow5).also { nudgeContainerView = it }
        set(value) {
            nudgeContainerView = value
        }

    var relationBtnFromXml: RelationButton
        get() = relationBtnView ?: findViewById<RelationButton>(R.id.sel).also { relationBtnView = it }
        set(value) {
            relationBtnView = value
        }

    var rightNotificationCoverFromXml: CoverImageView
        get() = rightNotificationCoverView
            ?: findViewById<CoverImageView>(R.id.sx6).also { rightNotificationCoverView = it }
        set(value) {
            rightNotificationCoverView = value
        }

    var rightNotificationCoverWithIconFromXml: CoverIconView
        get() = rightNotificationCoverWithIconView
            ?: findViewById<CoverIconView>(R.id.sx7).also { rightNotificationCoverWithIconView = it }
        set(value) {
            rightNotificationCoverWithIconView = value
        }

    /**
     * Inflation must come first because every FromXml getter and lazy lookup below searches the
     * children that this call attaches to this view.
     */
    init {
        ViewUtils.inflateLayout(
            ViewUtils.getLayoutInflater(context),
            R.layout.a8p,
            this,
            true,
        )
        // Sizing the button to the full screen width is done once here, and bindNotice does not
        // change it later.
        notificationButtonFromXml.layoutParams.width = EntryPointManager.getScreenWidth(context)
        relationBtnFromXml.enableClickRipple()
        ViewUtils.setClickListener(notificationButtonFromXml, this)
        // The single cover and both multi-image covers get touch listeners rather than click
        // listeners. Taps on them still resolve through getSchemaUrl and handleClick via their
        // ids.
        ViewUtils.setTouchListener(rightNotificationCoverFromXml, this)
        rightNotificationCoverFromXml.cornerRadius = DpConverter.dpToPx(4)
        ViewUtils.setLongClickListener(notificationArrowRootFromXml, this)
        getMultiImageCover1()?.let { ViewUtils.setTouchListener(it, this) }
        getMultiImageCover2()?.let { ViewUtils.setTouchListener(it, this) }
        // The avatar border is applied with an 8dp value, while the corner radius set just above
        // is 4dp.
        AvatarBorderHelper.applyBorder(
            rightNotificationCoverFromXml,
            AvatarBorderType.AVATAR,
            DpConverter.dpToPx(8)
        )
        relationBtnFromXml.setTuxFont(62)
    }

    /**
     * The service is fetched from ServiceManager on every call and is not cached. It is only used
     * when deciding whether to show a nudge.
     */
    private fun getLightInteractionService(): ILightInteractionPlatformService {
        return ServiceManager.get().getService(ILightInteractionPlatformService::class.java)
    }

    private fun getMultiImageContainer(): FrameLayout? = multiImageContainerLazy.value

    private fun getMultiImageCover1(): CoverImageView? = multiImageCover1Lazy.value

    private fun getMultiImageCover2(): CoverImageView? = multiImageCover2Lazy.value

    /**
     * The background is cleared first so that a themed background from an earlier icon cover does
     * not stay behind the new drawable. A drawable from the view-holder config takes precedence
     * and is shown with CENTER scaling. Otherwise the theme attribute's drawable is used.
     */
    fun refreshRightCover() {
        rightNotificationCoverFromXml.background = null
        getViewHolderConfig()?.rightCover?.let { drawable ->
            rightNotificationCoverFromXml.scaleType = ImageView.ScaleType.CENTER
            rightNotificationCoverFromXml.setImageDrawable(drawable)
            return
        }
        rightNotificationCoverFromXml.setImageDrawable(
            ThemeAttrResolver.resolveAttr(R.attr.bq, context)
        )
    }

    override fun getTemplatePosition(): TemplatePosition {
        return TemplatePosition.Right
    }

    /**
     * The ids checked here belong to the action button, the single cover, the arrow root and the
     * two multi-image covers. A tap on any other widget, including the relation button and the
     * cover-with-icon view, yields null.
     */
    override fun getSchemaUrl(widget: View?): String? {
        if (widget?.id == R.id.oth || widget?.id == R.id.sx6 ||
            widget?.id == R.id.otb || widget?.id == R.id.ou8 || widget?.id == R.id.ou9
        ) {
            return getTemplateNotice()?.uiTemplate?.rightSchemaUrl
        }
        return null
    }

    /**
     * The flag returned at entry decides whether MethodIDManager.LJ() runs before each of the two
     * returns, which keeps the entry and exit calls paired on every path.
     */
    override fun handleClick(widget: View?): Boolean {
        val methodTracing = MethodIDManager.LJI(72001)
        if (widget?.id == R.id.oth || widget?.id == R.id.sx6 ||
            widget?.id == R.id.otb || widget?.id == R.id.ou8 || widget?.id == R.id.ou9
        ) {
            // A matching widget with a null schema URL falls through and returns false, just like
            // a widget that does not match.
            getSchemaUrl(widget)?.let { schemaUrl ->
                val btmToken = BtmSDK.createJumpSourceBtmToken(
                    "c32144.d60868",
                    PageFinder.via(widget),
                    null,
                )
                val schemaWithTag =
                    UriProtector.parse(schemaUrl).buildUpon().appendQueryParameter("source_btm_token", btmToken)
                        .build().toString()
                // The search callback is invoked with null before the schema is opened, so it
                // always runs before the navigation starts.
                getSearchTemplateInfo()?.callback?.invoke(null)
                openSchemaUrl(ClickPosition.RIGHT, schemaWithTag)
                if (methodTracing) {
                    MethodIDManager.LJ()
                }
                return true
            }
        }
        if (methodTracing) {
            MethodIDManager.LJ()
        }
        return false
    }

    /**
     * The cast needs this view to be attached to a parent View, and it throws otherwise. Only the
     * parent's end padding changes: dimension k3 when large, k2 otherwise. Start, top and bottom
     * padding are kept.
     */
    fun applyEndPadding(isLarge: Boolean) {
        val container = parent as View
        container.setPaddingRelative(
            container.paddingStart,
            container.paddingTop,
            if (isLarge) container.context.resources.getDimensionPixelSize(R.dimen.k3)
            else container.context.resources.getDimensionPixelSize(R.dimen.k2),
            container.paddingBottom,
        )
    }

    override fun bindNotice(
        notice: MusNotice,
        listener: NoticeListHost,
        searchTemplateInfo: SearchTemplateInfo?,
    ) {
        // Both visibility changes below read the old value before setting the new one, so
        // VisibilityMonitor receives the real transition, such as VISIBLE to GONE.
        super.bindNotice(notice, listener, searchTemplateInfo)
        if (getTemplateNotice() == null) {
            val hiddenVisibility = visibility
            setVisibility(View.GONE)
            VisibilityMonitor.onVisibilityChanged(hiddenVisibility, View.GONE, this)
            return
        }
        val shownVisibility = visibility
        setVisibility(View.VISIBLE)
        VisibilityMonitor.onVisibilityChanged(shownVisibility, View.VISIBLE, this)
        // Every right-side child is hidden and the end padding is reset, so only the branch chosen
        // below shows its own child. Otherwise children shown by an earlier bind would stay
        // visible.
        listOf<View?>(
            rightNotificationCoverFromXml,
            rightNotificationCoverWithIconFromXml,
            getMultiImageContainer(),
            notificationArrowRootFromXml,
            notificationButtonFromXml,
            relationBtnFromXml,
            nudgeContainerFromXml,
        ).forEach {
            it?.let { view -> ViewUtils.setViewVisibility(View.GONE, view) }
        }
        applyEndPadding(false)
        when (getTemplateNotice()?.uiTemplate?.rightType) {
            10 -> {
                val buttonType = getTemplateNotice()?.uiTemplate?.buttonType
                // A buttonType of 1 shows the follow button for the first user in the title. Any
                // other buttonType, including null, shows the text action button.
                if (buttonType == 1) {
                    val friendUser = getTemplateNotice()?.uiTemplate?.titleTemplate?.fromUsers?.firstUser()
                    if (friendUser != null) {
                        // A missing messageExtra becomes an empty object. business_extra is read
                        // as a string and parsed again, and optString returns "" when the key is
                        // absent, which fails to parse and so yields the empty object from the
                        // catch.
                        val extraObj = getTemplateNotice()?.messageExtra?.let { JSONObject(it) } ?: JSONObject()
                        val businessExtra = try {
                            JSONObject(extraObj.optString("business_extra"))
                        } catch (_: Exception) {
                            JSONObject()
                        }
                        // recType and friendTypeStr are only filled when blank, so values already
                        // on the user win. For example, a business_extra of {"rec_type":"7"} sets
                        // recType to "7" only if it was null or blank.
                        if (friendUser.recType.isNullOrBlank()) {
                            friendUser.recType = businessExtra.optString("rec_type", "")
                        }
                        if (friendUser.friendTypeStr.isNullOrBlank()) {
                            friendUser.friendTypeStr = businessExtra.optString("relation_type", "")
                        }
                        // The initial follow state shown is true when the user is already
                        // followed, or when the base notice type is 225, even if the user is not
                        // followed.
                        var followStatus = friendUser.isFollowing()
                        if (followStatus || (getMBaseNotice()?.type == 225)) followStatus = true
                        // The card type is the uppercased INBOX_NOTICE for base type 225, and
                        // RELATION_LABEL otherwise. The monitor event is sent only when the user
                        // is not followed and the type is not 225. It records whether
                        // matchedFriendStruct is present.
                        val cardType = if (getMBaseNotice()?.type == 225) CardType.INBOX_NOTICE.type.uppercase() else if (friendUser.isFollowing()) CardType.RELATION_LABEL.type else {
                            val hasFollowStruct =
                                friendUser.matchedFriendStruct != null
                            val monitorParams = JSONObject()
                            // JSONObject.put declares JSONException, so the puts are wrapped in
                            // runCatching. A failure just leaves the params partly filled.
                            runCatching {
                                monitorParams.put("name", "notification_follow_scene_type")
                                monitorParams.put("result", hasFollowStruct.toString())
                            }
                            MonitorReporter.monitorEvent("inbox_perf_monitor_internal", monitorParams)
                            CardType.RELATION_LABEL.type
                        }

                        val trackParams = NoticeUserExtractor.extractTrackParams(notice)
                        // The show event reports the follow status carried by the button's event,
                        // not the local followStatus computed above.
                        relationBtnFromXml.setTracker { event ->
                            listener.getTrackListener()?.onShow(
                                notice = getMBaseNotice(),
                                cardType = cardType,
                                followStatus = event.mFollowStatus,
                                extraTrackParams = trackParams,
                            )
                        }
                        ViewUtils.setRelationVisibility(relationBtnFromXml, View.VISIBLE)
                        relationBtnFromXml.bindCallback(
                            UserCardViewState(friendUser).apply {
                                this.followStatus = followStatus
                                showMutualIcon = false
                                extraTrackParams.putAll(trackParams)
                                isInboxNotice = true
                            }.build()
                        )
                        // With no bridge, the interceptor returns false and the click listener
                        // returns true. These defaults are what the relation button receives when
                        // getMBridge() is null.
                        relationBtnFromXml.setFollowClickInterceptor { followStatus, user ->
                            getMBridge()?.onFollowButtonClicked(
                                this@RightNoticeView,
                                getMBaseNotice(),
                                followStatus,
                                user
                            ) ?: false
                        }
                        relationBtnFromXml.setFollowClickListener { followStatus, user ->
                            getMBridge()?.onFollowButtonClick(
                                this@RightNoticeView,
                                getMBaseNotice(),
                                followStatus,
                                user
                            ) ?: true
                        }
                        // The request listener is only installed when the view-holder config
                        // exists and enables it. Otherwise any listener set by an earlier bind is
                        // not replaced here.
                        getViewHolderConfig()?.relationConfig?.let { relationConfig ->
                            if (relationConfig.requestListenerEnabled) {
                                relationBtnFromXml.setRequestListener { followStatus, user ->
                                    getMBridge()?.onFollowRequestStatus(
                                        this,
                                        getMBaseNotice(),
                                        followStatus,
                                        user
                                    )
                                }
                            }
                        }
                    } else {
                        // With no first user, the follow button stays hidden from the reset, and
                        // only the template error is reported.
                        NoticeErrorReporter.reportTemplateError(
                            templateNotice = getTemplateNotice(),
                            eventSide = EventSide.RIGHT,
                            errorType = "not_follow_user",
                        )
                    }
                } else {
                    bindViewTracker(this, notificationButtonFromXml)
                    ViewUtils.setButtonVisibility(notificationButtonFromXml, View.VISIBLE)
                    notificationButtonFromXml.text = getTemplateNotice()?.uiTemplate?.buttonContent
                    // A buttonType of 2 selects variant 0, and every other value, such as 3 or
                    // null, selects variant 1.
                    if (buttonType == 2) {
                        notificationButtonFromXml.setButtonVariant(0)
                    } else {
                        notificationButtonFromXml.setButtonVariant(1)
                    }
                    // A missing button text is reported, but the button still stays visible with a
                    // null text.
                    if (getTemplateNotice()?.uiTemplate?.buttonContent == null) {
                        NoticeErrorReporter.reportTemplateError(
                            templateNotice = getTemplateNotice(),
                            eventSide = EventSide.RIGHT,
                            errorType = "not_button_text",
                        )
                    }
                }
            }

            11 -> {
                ViewUtils.setVisibilityOf(rightNotificationCoverFromXml, View.VISIBLE)
                rightNotificationCoverFromXml.background = null
                bindViewTracker(this, rightNotificationCoverFromXml)
                // The 8dp corner radius is only applied for search rows. Other rows keep the
                // radius the cover already has.
                if (searchTemplateInfo != null) {
                    rightNotificationCoverFromXml.cornerRadius = DpConverter.dpToPx(8)
                }
                val coverModel = getTemplateNotice()?.uiTemplate?.let { NoticeTemplateHelper.getCoverImage(it, context) }
                // The image is requested only when the cover model has at least one URL. The
                // request is resized to 500, tagged with the scene config, targeted at the cover
                // and then submitted.
                if (coverModel != null && !coverModel.urlList.isNullOrEmpty()) {
                    val coverRequest = ImageLoader.load(ImageUrlConverter.convert(coverModel))
                    coverRequest.setResizeOptions(ImageSizeUtils.of(500))
                    coverRequest.setSceneTag(getMBridge()?.getNoticeSceneConfig()?.coverSceneTag)
                    coverRequest.target = rightNotificationCoverFromXml
                    CoverImageConfig.configure(coverRequest)
                    ImageSceneReporter.attach(coverRequest, getMBridge()?.getNoticeSceneConfig()?.scene, "cover")
                    ImageRequestTracker.track(coverRequest)
                    ViewUtils.submitRequest(coverRequest)
                } else {
                    val type = getTemplateNotice()?.type
                    // This return leaves bindNotice completely, so the quote and nudge steps below
                    // are skipped, and the nudge container stays hidden from the reset.
                    if (type == null) {
                        refreshRightCover()
                        return
                    }
                    // Template types 303 and 323 get a 20dp icon on a themed background, and every
                    // other type falls back to refreshRightCover.
                    if (type != 303 && type != 323) {
                        refreshRightCover()
                    } else {
                        val unResDrawable: TuxIconDrawable = IconDrawableBuilder().run {
                            iconRes = if (type == 20036) R.raw.icon_video_slash_fill else R.raw.icon_video_slash
                            colorAttr = if (type == 20036) R.attr.za else R.attr.e5
                            width = DpConverter.dpToPx(20).toDimension()
                            height = DpConverter.dpToPx(20).toDimension()
                            build(rightNotificationCoverFromXml.context)
                        }
                        val cornerRadius = DpConverter.dpToPx(4)
                        // The rounded outline and clipping are set on this whole view, not on the
                        // cover, so the entire right slot is clipped to 4dp corners.
                        outlineProvider = RoundRectOutlineProvider(cornerRadius, 1)
                        clipToOutline = true
                        rightNotificationCoverFromXml.scaleType = ImageView.ScaleType.CENTER
                        rightNotificationCoverFromXml.background = ThemeAttrResolver.resolveAttr(if (type == 20036) R.attr.zc else R.attr.dr, context)
                        rightNotificationCoverFromXml.setImageDrawable(unResDrawable)
                    }
                }
            }

            12, 13 -> {
                ViewUtils.setArrowVisibility(
                    View.VISIBLE,
                    notificationArrowRootFromXml
                )
                bindViewTracker(this, notificationArrowRootFromXml)
                // The red-dot decision only applies to rightType 13. It needs a groupId other than
                // -1, group attrs whose clearOccasion is AfterClick, and at least one notice in
                // that group. For example, rightType 12 always gives false here.
                val clearsAfterClick = if (getTemplateNotice()?.uiTemplate?.rightType == 13) {
                    val groupNotice = getTemplateNotice()
                    if (groupNotice != null) {
                        val groupId = groupNotice.groupId
                        if (groupId != -1) {
                            val groupAttrs: NoticeGroupAttrs? =
                                NoticeCountUtils.getGroupAttrs(groupId)
                            groupAttrs?.clearOccasion === ClearOccasion.AfterClick && NoticeCountUtils.hasNotices(
                                groupId
                            )
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
                // The dot is shown when the group clears after click or the settings force it.
                // Otherwise it is hidden.
                ViewUtils.setBadgeVisibility(
                    ivNotificationRedDotFromXml,
                    if (!clearsAfterClick && !NoticeRedDotSettings.isForceShow()) View.GONE else View.VISIBLE
                )
            }

            15 -> {
                val coverWithIcon = rightNotificationCoverWithIconFromXml
                val oldIconVisibility = coverWithIcon.visibility
                coverWithIcon.visibility = View.VISIBLE
                VisibilityMonitor.onVisibilityChanged(oldIconVisibility, View.VISIBLE, coverWithIcon)
                // Only this branch uses the larger end padding, which makes room for the cover
                // paired with an icon.
                applyEndPadding(true)
                bindViewTracker(this, rightNotificationCoverWithIconFromXml)
                val iconCoverView = rightNotificationCoverWithIconFromXml
                val leftCoverImage = getTemplateNotice()?.uiTemplate?.let { NoticeTemplateHelper.getCoverImage(it, context) }
                val rightCoverUrl = getTemplateNotice()?.uiTemplate?.rightIconUrl
                // The left slot takes the template's cover image model, and the right slot takes
                // rightIconUrl. Both are passed to bindCover even when they are null.
                iconCoverView.bindCover(iconCoverView.leftCover, leftCoverImage)
                iconCoverView.bindCover(iconCoverView.rightCover, rightCoverUrl)
            }

            16 -> {
                // The container and both trackers are set up even when rightMulti is null. In that
                // case no image is requested, and the covers keep whatever they already show.
                getMultiImageContainer()?.let { ViewUtils.setContainerVisibility(View.VISIBLE, it) }
                bindViewTracker(this, getMultiImageCover1())
                bindViewTracker(this, getMultiImageCover2())
                if (getTemplateNotice()?.uiTemplate?.rightMulti != null) {
                    // Indexes 0 and 1 pick the first and second multi-image entries. Each one is
                    // requested separately with the same resize, scene tag and reporting as the
                    // single cover.
                    val cover1 = getTemplateNotice()?.uiTemplate?.let { template ->
                        NoticeTemplateHelper.getMultiImage(template, context, 0)
                    }
                    val cover2 = getTemplateNotice()?.uiTemplate?.let { template ->
                        NoticeTemplateHelper.getMultiImage(template, context, 1)
                    }
                    val firstCoverRequest = ImageLoader.load(ImageUrlConverter.convert(cover1))
                    firstCoverRequest.setResizeOptions(ImageSizeUtils.of(500))
                    firstCoverRequest.setSceneTag(getMBridge()?.getNoticeSceneConfig()?.coverSceneTag)
                    firstCoverRequest.target = getMultiImageCover1()
                    CoverImageConfig.configure(firstCoverRequest)
                    ImageSceneReporter.attach(firstCoverRequest, getMBridge()?.getNoticeSceneConfig()?.scene, "cover")
                    ImageRequestTracker.track(firstCoverRequest)
                    ViewUtils.submitRequest(firstCoverRequest)
                    val secondCoverRequest = ImageLoader.load(ImageUrlConverter.convert(cover2))
                    secondCoverRequest.setResizeOptions(ImageSizeUtils.of(500))
                    secondCoverRequest.setSceneTag(getMBridge()?.getNoticeSceneConfig()?.coverSceneTag)
                    secondCoverRequest.target = getMultiImageCover2()
                    CoverImageConfig.configure(secondCoverRequest)
                    ImageSceneReporter.attach(secondCoverRequest, getMBridge()?.getNoticeSceneConfig()?.scene, "cover")
                    ImageRequestTracker.track(secondCoverRequest)
                    ViewUtils.submitRequest(secondCoverRequest)
                }
            }

            else -> {
                // Any unlisted rightType, including null, hides the whole right slot. Type 14 is
                // hidden without an error report, and every other unlisted value reports
                // "not_operator".
                val oldVisibility = visibility
                visibility = View.GONE
                VisibilityMonitor.onVisibilityChanged(oldVisibility, View.GONE, this)
                if (getTemplateNotice()?.uiTemplate?.rightType != 14)
                    NoticeErrorReporter.reportTemplateError(
                        templateNotice = getTemplateNotice(),
                        eventSide = EventSide.RIGHT,
                        errorType = "not_operator",
                    )
            }
        }
        // A hidden right part still shows the quoted image for middle type 3
        if (visibility == View.GONE && getTemplateNotice()?.uiTemplate?.middleType == 3) {
            val quoteVisibility = visibility
            setVisibility(View.VISIBLE)
            VisibilityMonitor.onVisibilityChanged(quoteVisibility, View.VISIBLE, this)
            ViewUtils.setVisibilityOf(rightNotificationCoverFromXml, View.VISIBLE)
            bindViewTracker(this, rightNotificationCoverFromXml)
            val quoteModel = getTemplateNotice()?.uiTemplate?.let {
                NoticeTemplateHelper.getQuoteImage(it, context)
            }
            // Without a quote URL, the cover is hidden again, but this view itself stays visible.
            if (quoteModel != null && !quoteModel.urlList.isNullOrEmpty()) {
                val quoteRequest = ImageLoader.load(ImageUrlConverter.convert(quoteModel))
                quoteRequest.setResizeOptions(ImageSizeUtils.of(500))
                quoteRequest.setSceneTag(getMBridge()?.getNoticeSceneConfig()?.coverSceneTag)
                quoteRequest.target = rightNotificationCoverFromXml
                CoverImageConfig.configure(quoteRequest)
                ImageSceneReporter.attach(quoteRequest, getMBridge()?.getNoticeSceneConfig()?.scene, "cover")
                ImageRequestTracker.track(quoteRequest)
                ViewUtils.submitRequest(quoteRequest)
            } else {
                ViewUtils.setVisibilityOf(rightNotificationCoverFromXml, View.GONE)
            }
        }
        val ic = getMBridge()?.interactor

        // When there is no interactor or it refuses nudges, binding stops here with the container
        // hidden unless rightSecondaryType is 1. The light-interaction service check below can
        // also end it.
        if (ic == null || !ic.canShowNudge()) {
            val template: GeneralTemplateNotice? = getTemplateNotice()
            if (template == null || template.uiTemplate?.rightSecondaryType != 1) {
                ViewUtils.setContainerVisibility(View.GONE, nudgeContainerFromXml)
                return
            }
            val nudgeUser = notice.templateNotice?.uiTemplate?.titleTemplate?.fromUsers?.firstUser()
            if (nudgeUser != null && getLightInteractionService().isUserAllowed(nudgeUser)) {
                ViewUtils.setContainerVisibility(View.GONE, nudgeContainerFromXml)
                return
            }
        }
        val bridge = getMBridge()
        // Outside the NEW_ACTIVITY scenario, the method returns without touching the nudge
        // container, which stays hidden from the reset.
        if (bridge?.getScenario() != ActivityFlag.NEW_ACTIVITY) {
            return
        }
        val templateNotice = notice.templateNotice ?: return

        val fromUser = templateNotice.uiTemplate?.titleTemplate?.fromUsers?.firstUser()
        val interactor = getMBridge()?.interactor
        val nudgeData = templateNotice.extraData?.nudgeData
        val nudgeCallback = NudgeCallback(this)
        // The builder is obtained from the pool, appended to and handed straight back. The text is
        // not used anywhere else here.
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("bindNudge: ").append(notice).append(", ").append(fromUser)
                .append(", ").append(nudgeData)
        )
        val nudgeDrawable =
            NoticeNudgeManager.buildNudgeItem(
                notice,
                fromUser,
                nudgeData,
                context,
                interactor,
            )
        // The nudge container is hidden when no nudge item can be built, when there is no
        // interactor, or when attachNudge returns false. Short-circuiting means attachNudge only
        // runs when both of the first two are present.
        if (nudgeDrawable == null || interactor == null || !interactor.attachNudge(
                item = nudgeDrawable,
                nudgeCallback = nudgeCallback,
            )
        ) {
            ViewUtils.setContainerVisibility(View.GONE, nudgeContainerFromXml)
            return
        }
        // A new nudge view with no parent is added centered with WRAP_CONTENT size (-2) and then
        // shown. One that already has a parent is not re-added, and only the container is shown. A
        // null view leaves the container hidden.
        val nudgeView = interactor.createNudgeView(context)
        with(nudgeContainerFromXml) {
            if (nudgeView != null) {
                if (nudgeView.parent == null) {
                    val layoutParams = FrameLayout.LayoutParams(-2, -2).apply {
                        gravity = Gravity.CENTER
                    }
                    ViewUtils.setLayoutParams(nudgeView, layoutParams)
                    this.addView(nudgeView)
                    ViewUtils.setContainerVisibility(View.VISIBLE, this)
                    return
                }
                ViewUtils.setContainerVisibility(View.VISIBLE, this)
            }
        }
    }
}
