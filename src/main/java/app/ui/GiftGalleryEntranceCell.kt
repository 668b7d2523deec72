/*
 * Renders the gift gallery entrance section of a profile card. It gets gallery data, picks a
 * visual style and draws the title, progress bar, gift icons, tag or badge and a guide animation.
 * Data arrives either through parseData, which reads the card response, or through parseDataAsync,
 * a separate API call; both also pass league and all-sponsored values to GiftManager. bindView
 * must run first, since every later step reads the views it finds, and bindEntrance does the real
 * work, with onDataChanged calling it only when fields that affect the view differ. Two saved
 * string lists record which vault states and gift shimmers were already shown, and each is cut
 * back to its last 50 entries once it reaches 100.
 */
package app.ui

import X._151y
import X._154m
import Y.ACListenerS98S0300000_26
import Y.ALAdapterS21S0100000_26
import Y.ARunnableS1S0120000_13
import Y.AUListenerS259S0100000_26
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.gift.GiftGalleryMetrics
import com.bytedance.android.livesdk.gallery.api.GalleryEntranceApi
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GalleryEntranceDisplayText
import com.bytedance.android.livesdk.gift.model.GiftGalleryEntranceResponse
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftGalleryProfileV23TestSetting
import com.bytedance.android.livesdk.livesetting.privilege.LiveProfileCardGiftVaultEntranceCreatorLevel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.common.utility.Logger
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.google.gson.Gson
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import webcast.api.room.GetRoomProfileCardResponse

/**
 * Profile card section that shows how many gallery gifts are lit for an anchor and opens the
 * gallery on click. Most view fields are null until bindView runs.
 */
class GiftGalleryEntranceCell(hkh: CardContext) : ClickableProfileSection(hkh) {

    /**
     * Taken from the card context at construction and kept for the cell's lifetime.
     */
    val dataChannel: DataChannel = hkh.dataChannel
    var titleText: TextView? = null
    var firstGiftIcon: AvatarView6? = null
    var secondGiftIcon: AvatarView6? = null
    var firstGiftAnimation: ShimmerBitmapView? = null
    var secondGiftAnimation: ShimmerBitmapView? = null
    /**
     * Lottie-style view that plays the entrance guide set up in setupEntranceAnimation; it is
     * cancelled in onSectionClick.
     */
    var galleryAnimation: _154m? = null
    var entranceView: View? = null
    var firstProgressBar: View? = null
    var secondProgressBar: View? = null
    var cardBackground: View? = null
    var tagContainer: LinearLayout? = null
    var tagIcon: AvatarView6? = null
    var tagText: ScalableTextView2? = null
    var galleryIcon: AvatarView6? = null
    var guideline: ConstraintGuidelineHolder? = null
    var allLitBadgeLayout: LinearLayout? = null
    var allLitBadgeText: ScalableTextView2? = null
    var titleContainer: ViewGroup? = null
    var countText: TextLabelView? = null
    var countSeparator: View? = null
    var contentGroup: ViewGroup? = null
    /**
     * Anchor's ranking league text, copied from the data on every bindEntrance. The style checks
     * isCustomLeagueStyle and isGoldVaultEnabled both read it, so it must be set before they are
     * called.
     */
    var leagueRankingText = ""
    var context: Context? = null
    var fadeAnimator: Animator? = null
    var slideAnimator: Animator? = null
    var animatorSet: AnimatorSet? = null
    /**
     * Reset to false by setupEntranceAnimation in the custom league style; no other shown code
     * reads it.
     */
    var hasPlayedEntrance = false
    /**
     * Set from the data on every bind. Together with a non-empty leagueRankingText it turns on the
     * custom league style.
     */
    var isV23Style = false
    /**
     * True only while a vault exists, style info is present and the current time in seconds falls
     * inside the vault's start–end window.
     */
    var isVaultActive = false
    /**
     * False only the first time a given anchor and premium shop pair is bound while the vault
     * conditions hold. Every other bind leaves it true.
     */
    var isVaultShown = false

    @JvmField
    val cardType: CardType8 = CardType8.GIFT_GALLERY
    /**
     * Declares this section as a single gift gallery entrance item; the Boolean is always true.
     */
    val displayPolicy: Pair<Boolean, List<CellItem>> =
        Pair(true, java.util.Collections.singletonList(CellItem.GIFT_GALLERY_ENTRANCE))
    val enabled: Boolean = hkh.enabled

    /**
     * Runs from 0 to 1. Its listeners are stripped in onSectionClick so no callbacks fire after a
     * click.
     */
    val pulseAnimator = ValueAnimator.ofFloat(0f, 1f)
    val animatorUpdateListener = ALAdapterS21S0100000_26(this, 11)

    /**
     * Gradient colours used for title text when a server colour list is missing or fails to parse.
     */
    val fallbackColors = intArrayOf(
        -4623361,
        -7703809,
        -9204993
    )

    /**
     * Unicode first-strong isolate and pop-directional isolate characters. In RTL layouts they
     * wrap the ranking and the count so their direction is resolved on its own.
     */
    val rtlMarkStart = "\u2068"
    val rtlMarkEnd = "\u2069"

    override fun getCardType(): CardType8 {
        return cardType
    }

    override fun getLayoutResId(): Int {
        return R.layout.gyq
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun getEntrances(): Pair<Boolean, List<CellItem>> {
        return displayPolicy
    }

    /**
     * Bridges the generic section API to the typed overload. Data of any other type makes the cast
     * throw.
     */
    override fun bindEntrance(user: User?, data: Any?): Boolean {
        return bindEntrance(user, data as GiftGalleryEntranceResponse.Data?)
    }

    /**
     * Looks up every child view once and caches it in fields. Later binds assume these lookups
     * were done on the same sectionView.
     */
    override fun bindView() {
        val view = sectionView
        context = session.context
        titleText = view?.findViewById(R.id.yve)
        firstGiftIcon = view?.findViewById(R.id.l2_)
        secondGiftIcon = view?.findViewById(R.id.l2b)
        firstGiftAnimation = view?.findViewById(R.id.l2a)
        secondGiftAnimation = view?.findViewById(R.id.l2c)
        galleryAnimation = view?.findViewById(R.id.ihp)
        entranceView = view?.findViewById(R.id.iag)
        countText = view?.findViewById(R.id.tdv)
        // Default count colour; parseTextColor returns the same value when no league styling
        // applies.
        countText?.setTextColor(-10059521)
        countSeparator = view?.findViewById(R.id.tdw)
        contentGroup = view?.findViewById(R.id.iwd)
        // Lets the content group and its direct parent draw children outside their bounds, so
        // scaled animations are not cut off at the edges.
        contentGroup?.clipChildren = false
        val contentParent = contentGroup?.getParent()
        if (contentParent is ViewGroup) {
            contentParent.setClipChildren(false)
        }
        firstProgressBar = view?.findViewById(R.id.l2f)
        secondProgressBar = view?.findViewById(R.id.l2g)
        cardBackground = view?.findViewById(R.id.d3k)
        tagContainer = view?.findViewById(R.id.bg6)
        tagIcon = view?.findViewById(R.id.bg_)
        tagText = view?.findViewById(R.id.bgf)
        galleryIcon = view?.findViewById(R.id.l2d)
        guideline = view?.findViewById(R.id.vbb)
        allLitBadgeLayout = view?.findViewById(R.id.ao4)
        allLitBadgeText = view?.findViewById(R.id.ao5)
        titleContainer = view?.findViewById(R.id.yvd)
    }

    /**
     * Rebinds only when something that affects the visible result changed. A null on either side
     * returns without binding.
     */
    override fun onDataChanged(old: User?, new: User?, o: Any?, n: Any?) {
        val oldData = o as GiftGalleryEntranceResponse.Data?
        val newData = n as GiftGalleryEntranceResponse.Data?
        if (oldData == null || newData == null) return
        // hasChange collects every difference found; it starts from the anchor-qualified flag.
        var hasChange = oldData.isAnchorQualified != newData.isAnchorQualified
        val oldIcons = oldData.giftIcon
        val newIcons = newData.giftIcon
        // Only the first two icons are compared because bindEntrance only shows two. A change in
        // list size alone also counts as a change.
        if (oldIcons.size != newIcons.size) {
            hasChange = true
        } else {
            if (oldIcons.size > 0 && (ListProtector.get(oldIcons, 0).isGray != ListProtector.get(newIcons, 0).isGray || ListProtector.get(oldIcons, 0).iconUrl != ListProtector.get(newIcons, 0).iconUrl)) {
                hasChange = true
            }
            if (oldIcons.size > 1 && (ListProtector.get(oldIcons, 1).isGray != ListProtector.get(newIcons, 1).isGray || ListProtector.get(oldIcons, 1).iconUrl != ListProtector.get(newIcons, 1).iconUrl)) {
                hasChange = true
            }
        }
        // A change in the counts alters the progress width and title text, so it forces a rebind.
        if (oldData.totalGiftCount != newData.totalGiftCount || oldData.lightedGiftCount != newData.lightedGiftCount) {
            hasChange = true
        }
        if (oldData.giftGalleryMainPageSchemeUrl != newData.giftGalleryMainPageSchemeUrl) {
            hasChange = true
        }
        val oldTag = oldData.tagInfo
        // Without an old tag, binding is skipped only when nothing changed and no new tag arrived.
        // A tag that newly appears always rebinds.
        if (oldTag == null) {
            if (!hasChange && newData.tagInfo == null) {
                return
            }
        } else {
            val newTag = newData.tagInfo
            // When the old tag exists but the new one is null, this block is skipped and the code
            // falls through to rebind so the tag gets hidden.
            if (newTag != null) {
                if (oldTag.backgroundColor != newTag.backgroundColor || oldTag.borderArgb != newTag.borderArgb || oldTag.iconUrl != newTag.iconUrl || oldTag.text != newTag.text || oldTag.textColor != newTag.textColor) {
                    hasChange = true
                }
                // Style info is compared only by hash and only when both tags exist. Equal hashes
                // with no other change mean nothing to redraw.
                if ((oldData.styleInfo?.hashCode() ?: 0) == (newData.styleInfo?.hashCode() ?: 0) && !hasChange) {
                    return
                }
            }
        }
        bindEntrance(new, newData)
    }

    /**
     * Reads gallery data embedded in the card response by converting it through Gson into the
     * typed model. Any failure, including a bad JSON shape, yields null, and then the manager is
     * not updated.
     */
    override fun parseData(data: GetRoomProfileCardResponse.ResponseData): GiftGalleryEntranceResponse.Data? {
        return try {
            val gson: Gson = GsonProvider.gson
            val parsed = gson.fromJson(
                gson.LJIILL(data.giftGalleryEntrance),
                GiftGalleryEntranceResponse.Data::class.java
            )
            val manager = GiftManager.inst()
            val anchorId = session.anchorId
            // Missing leagues become empty strings, so the manager always receives a pair, for
            // example ("", "") when both are absent.
            val rankingLeague = parsed?.anchorRankingLeague.orEmpty()
            val galleryRankingLeague = parsed?.galleryRankingLeague.orEmpty()
            manager.updateGalleryInfoMap(anchorId, Pair(rankingLeague, galleryRankingLeague))
            GiftManager.inst().updateGalleryAllSponsored(session.anchorId, parsed?.allSponsored ?: false)

            parsed
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Fetches gallery data through the dedicated API and logs a request event first, plus a status
     * event on failure. The manager is updated even when the fetch fails, with empty leagues and
     * all-sponsored false.
     */
    override suspend fun parseDataAsync(data: GetRoomProfileCardResponse.ResponseData): Any? {
        val isAnchor = if (isOwnProfile()) 1 else 0
        val initEvent = LiveEventFactory.createEvent("livesdk_gift_gallery_api_fetch_request")
        initEvent.setChannelGlobals()
        initEvent.putValue(isAnchor, "is_anchor")
        initEvent.send()

        val responseData = try {
            val galleryApi = ServiceLocator12.getInstance().getService(GalleryEntranceApi::class.java)
            val role = LinkMicUtils2.getUserLinkRoleById(session.targetUser.userId)
            // Maps the target user's link role to the entry code the API expects: 1 for the
            // current anchor, 2 for normal audience, 3 for guest audience and 0 for any other
            // role.
            val entry = when (role) {
                GuestRole.CURRENT_ANCHOR -> 1
                GuestRole.GUEST_AUDIENCE -> 3
                GuestRole.NORMAL_AUDIENCE -> 2
                else -> 0
            }
            // Suspends until the observable delivers, with observation moved to the IO scheduler;
            // the cast fails into the catch if another type comes back.
            awaitResult(
                galleryApi.getGalleryEntranceData(
                    entry,
                    session.room.getOwnerUserId(),
                    session.room.getId(),
                    session.anchorId
                ).observeOn(IoScheduler2.get())
            ) as GiftGalleryEntranceResponse
        } catch (e: Throwable) {
            val isAnchorVal = if (isOwnProfile()) 1 else 0
            // The converter turns the throwable into a numeric code so the status event can report
            // it.
            val errorCode = GiftErrorConverter.fromThrowable(e).errorCode
            val errEvent = LiveEventFactory.createEvent("livesdk_gift_gallery_api_fetch_status")
            errEvent.setChannelGlobals()
            errEvent.putValue(isAnchorVal, "is_anchor")
            errEvent.putValue(errorCode, "error_code")
            errEvent.send()
            null
        }

        val manager = GiftManager.inst()
        val anchorId = session.anchorId
        val rankingLeague = responseData?.data?.anchorRankingLeague.orEmpty()
        val galleryRankingLeague = responseData?.data?.galleryRankingLeague.orEmpty()
        manager.updateGalleryInfoMap(anchorId, Pair(rankingLeague, galleryRankingLeague))
        GiftManager.inst().updateGalleryAllSponsored(session.anchorId, responseData?.data?.allSponsored ?: false)

        return responseData?.data
    }

    /**
     * Takes the same synchronous path as parseData, just from a suspend context.
     */
    override suspend fun parseDataSuspend(data: GetRoomProfileCardResponse.ResponseData): Any? {
        return parseData(data)
    }

    /**
     * Stops the guide animation, every animator and both gift shimmers, and removes the pulse
     * listeners, so nothing keeps running or calling back once the entrance is clicked.
     */
    override fun onSectionClick() {
        galleryAnimation?.let {
            if (it.isAnimating()) it.cancelAnimation()
        }
        fadeAnimator?.let {
            if (it.isRunning) it.cancel()
        }
        slideAnimator?.let {
            if (it.isRunning) it.cancel()
        }
        animatorSet?.let {
            if (it.isRunning) it.cancel()
        }
        pulseAnimator.removeAllListeners()
        pulseAnimator.removeAllUpdateListeners()
        firstGiftAnimation?.stopAnimation()
        secondGiftAnimation?.stopAnimation()
    }

    /**
     * Applies data to the cached views and returns whether the section is shown. It first sets
     * isV23Style, isVaultActive, isVaultShown and leagueRankingText, because every later style
     * branch reads them through isGoldVaultEnabled and isCustomLeagueStyle. Unqualified anchors or
     * null data hide the section and return false.
     */
    fun bindEntrance(user: User?, data: GiftGalleryEntranceResponse.Data?): Boolean {
        if (LiveGiftGalleryProfileV23TestSetting.isEnable() && data != null) {
            // With this test setting on, the data is changed in place so the gallery looks fully
            // lit, which steers every later check on current versus target.
            data.lightedGiftCount = data.totalGiftCount
        }
        isV23Style = data?.v23Style ?: false

        // Vault times are in seconds, so milliseconds are divided by 1000. Example: start 100, end
        // 200, now 150 gives an active vault.
        val currentTime = TimeUtils5.nowMillis() / 1000L
        isVaultActive = data?.vaultInfo != null && data.styleInfo != null &&
            (data.vaultInfo?.startTimeS ?: 0L) <= currentTime &&
            (data.vaultInfo?.endTimeS ?: 0L) >= currentTime

        // Compares nullable counts, so null data counts as fully lit because null equals null.
        val isFullyLit = data?.lightedGiftCount == data?.totalGiftCount
        var isShown = true
        // The shown check applies only to a gallery that is not fully lit, has a vault and has a
        // league listed in the creator-level setting. Otherwise isShown stays true.
        if (!isFullyLit && data != null && data.vaultInfo != null &&
            data.anchorRankingLeague.orEmpty() in LiveProfileCardGiftVaultEntranceCreatorLevel.getValue()
        ) {
            // Key per anchor and premium shop, for example "123_456".
            val cacheKey = "${session.anchorId}_${data.vaultInfo?.premiumShopId}"
            val shownSet = SettingsHolder9.P5.get() ?: emptyList()
            isShown = shownSet.contains(cacheKey)
        }
        isVaultShown = isShown

        // Records the key on the first unseen bind, so the next bind of the same anchor and shop
        // finds it and treats the vault as shown.
        if (!isVaultShown && data != null) {
            data.vaultInfo?.let {
                val cacheKey = "${session.anchorId}_${it.premiumShopId}"
                val cacheList = SettingsHolder9.P5.get() ?: emptyList()
                val newList = java.util.ArrayList<String>()
                // Cuts the saved list so it cannot grow without limit: 100 stored keys become the
                // last 50 plus the new one, 51 in all.
                if (cacheList.size >= 100) {
                    newList.addAll(cacheList.takeLast(50))
                } else {
                    newList.addAll(cacheList)
                }
                newList.add(cacheKey)
                SettingsHolder9.P5.set(newList)
            }
        }

        leagueRankingText = data?.anchorRankingLeague.orEmpty()
        return if (data != null && data.isAnchorQualified) {
            val current = data.lightedGiftCount
            val target = data.totalGiftCount
            // Gold-vault and custom league styles use a taller 52dp card with the guideline at
            // 46dp and 9dp progress margins. The plain style below uses 46dp, guideline 0 and 4dp
            // margins.
            if (isGoldVaultEnabled() || isCustomLeagueStyle()) {
                val styleInfo = data.styleInfo
                if (styleInfo != null) {
                    val entranceHeight = ViewHider.dpInt(52)
                    val cardHeight = ViewHider.dpInt(46)
                    val progressMargin = ViewHider.dpInt(9)
                    entranceView?.setHeight(entranceHeight)
                    cardBackground?.setHeight(entranceHeight)
                    guideline?.setGuidelineBegin(cardHeight)
                    // In the custom style, once the gallery has already been shown, the animation
                    // content group is hidden for good.
                    if (isCustomLeagueStyle() && GiftGalleryPrefs.isGalleryShown()) {
                        contentGroup?.let { ViewUtils5.setGroupVisibility(View.GONE, it) }
                    }
                    // Server colour strings may be malformed; parsing errors fall back to a
                    // bundled drawable and are reported rather than stopping the bind.
                    try {
                        cardBackground?.let { card ->
                            val bgColors = intArrayOf(Color.parseColor(styleInfo.backgroundColor))
                            val borderColor = Color.parseColor(styleInfo.borderColor)
                            val strokeWidth = ViewHider.dpInt(1)
                            card.background = createGradientDrawable(borderColor, DisplayUtils3.dp(8), strokeWidth, bgColors)
                        }
                    } catch (e: Exception) {
                        ViewUtils5.reportError(e)
                        Logger26.logError("GiftGalleryCell", "updateUIForGoldVault, case cardBackground, e=" + Unit)
                        cardBackground?.setBackgroundResource(R.drawable.eim)
                    }
                    try {
                        val bgProgressBar = styleInfo.progressBarNoFillColor
                        // Both branches set the same unfilled-track background; the custom style
                        // also posts an invalidate.
                        if (isCustomLeagueStyle()) {
                            secondProgressBar?.let {
                                val colors = intArrayOf(Color.parseColor(bgProgressBar))
                                it.background = createGradientDrawable(0, DisplayUtils3.dp(3), 0, colors)
                            }
                            secondProgressBar?.postInvalidate()
                        } else {
                            secondProgressBar?.let {
                                val colors = intArrayOf(Color.parseColor(bgProgressBar))
                                it.background = createGradientDrawable(0, DisplayUtils3.dp(3), 0, colors)
                            }
                        }
                    } catch (e: Exception) {
                        ViewUtils5.reportError(e)
                        Logger26.logError("GiftGalleryCell", "updateUIForGoldVault, case galleryProgressBg, e=" + Unit)
                        secondProgressBar?.setBackgroundResource(R.drawable.eip)
                    }
                    galleryIcon?.let {
                        ViewUtils5.setViewVisibility(it, View.VISIBLE)
                    }
                    ImageLoader9.loadImage(galleryIcon, "tiktok_live_revenue_normal_1", styleInfo.giftGalleryIconUrl)
                    // In the styled path, progress bars appear only when the vault counts as
                    // shown; the first unseen bind hides them and shows a message title instead.
                    if (isVaultShown) {
                        firstProgressBar?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
                        secondProgressBar?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
                        firstProgressBar?.let { pb ->
                            val lp = pb.getLayoutParams() as? _151y
                            lp?.topMargin = progressMargin
                            ViewUtils5.setMarginParams(pb, lp as ViewGroup.MarginLayoutParams?)
                        }
                        secondProgressBar?.let { pb ->
                            val lp = pb.getLayoutParams() as? _151y
                            lp?.topMargin = progressMargin
                            ViewUtils5.setMarginParams(pb, lp as ViewGroup.MarginLayoutParams?)
                        }
                    } else {
                        firstProgressBar?.let { ViewUtils5.setVisibility(View.GONE, it) }
                        secondProgressBar?.let { ViewUtils5.setVisibility(View.GONE, it) }
                    }
                }
            } else {
                val entranceHeight = ViewHider.dpInt(46)
                val screenWidth = ViewHider.dpInt(0)
                val progressMargin = ViewHider.dpInt(4)
                galleryIcon?.let { ViewUtils5.setViewVisibility(it, View.GONE) }
                guideline?.setGuidelineBegin(screenWidth)
                entranceView?.setHeight(entranceHeight)
                cardBackground?.setHeight(entranceHeight)
                // The plain style always shows both bars and resets their top margins, undoing any
                // styled layout from an earlier bind of the same view.
                firstProgressBar?.let { pb ->
                    val lp = pb.getLayoutParams() as? _151y
                    lp?.topMargin = progressMargin
                    ViewUtils5.setMarginParams(pb, lp as ViewGroup.MarginLayoutParams?)
                }
                secondProgressBar?.let { pb ->
                    val lp = pb.getLayoutParams() as? _151y
                    lp?.topMargin = progressMargin
                    ViewUtils5.setMarginParams(pb, lp as ViewGroup.MarginLayoutParams?)
                }
                firstProgressBar?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
                secondProgressBar?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
            }

            // Fraction lit, guarded against a zero target. Example: 3 of 4 gives 0.75; a target of
            // 0 divides by 1, so 3 of 0 gives 3.0.
            val progress = current.toFloat() / (if (target == 0L) 1L else target).toFloat()
            val styleInfo = data.styleInfo
            val leagueTitle = styleInfo?.leagueTitle
            val title: String?
            if (isGoldVaultEnabled() && leagueTitle != null) {
                if (isVaultShown) {
                    titleText?.setSingleLine(true)
                    title = leagueTitle.text
                } else {
                    titleText?.setSingleLine(false)
                    title = context?.getString(R.string.xv6)
                }
            } else {
                titleText?.setSingleLine(true)
                title = if (isCustomLeagueStyle()) {
                    leagueTitle?.text ?: context?.getString(R.string.o1g)
                } else {
                    context?.getString(R.string.o1g)
                }
            }
            // Title height, gravity, size and typeface are reset on every bind, because the
            // unseen-vault and fully-lit branches below change them and a reused view would keep
            // those values.
            titleContainer?.let {
                val lp = it.getLayoutParams()
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT; the unseen-vault branch later
                // switches it to -1, MATCH_PARENT.
                lp?.height = -2
                ViewUtils5.setLayoutParams(lp, it)
            }
            titleText?.gravity = Gravity.TOP
            titleText?.textSize = 12.0f
            titleText?.typeface = null

            val titleSpan = SpannableStringBuilder()
            val titleLabel = " "
            // Title plus one trailing space. The space later carries a 5dp fixed-width span that
            // sets the gap before the count.
            val titleLabelSpan = SpannableString("$title$titleLabel")
            val rankingSpan = SpannableStringBuilder(leagueRankingText)
            // Marks the ranking text as English so it is shaped with English locale rules whatever
            // the UI language.
            val localeSpan = LocaleSpan(Locale.ENGLISH)
            val rankingLength = rankingSpan.length
            // Each setSpan is wrapped on its own so one failure leaves the other spans and the
            // bind intact.
            try {
                rankingSpan.setSpan(localeSpan, 0, rankingLength, 33)
            } catch (e: Throwable) {
                // ignore
            }
            val labelSizeSpan = RelativeSizeSpan(1.15f)
            val labelLength = titleLabelSpan.length
            try {
                titleLabelSpan.setSpan(labelSizeSpan, 0, labelLength, 33)
            } catch (e: Throwable) {
                // ignore
            }
            val typeface = titleText?.let { TextStyleHelper.createTypefaceFor(it.textSize, 700, context) }
            val labelTypefaceSpan = TypefaceSpan2(typeface)
            val labelTypefaceLength = titleLabelSpan.length
            try {
                titleLabelSpan.setSpan(labelTypefaceSpan, 0, labelTypefaceLength, 33)
            } catch (e: Throwable) {
                // ignore
            }
            // An empty label has no last character to carry the spacing span, so this step is
            // skipped.
            if (titleLabelSpan.length > 0) {
                val spacingSpan = FixedWidthSpan(ViewHider.dpInt(5))
                val spacingStart = titleLabelSpan.length - 1
                val spacingEnd = titleLabelSpan.length
                try {
                    titleLabelSpan.setSpan(spacingSpan, spacingStart, spacingEnd, 33)
                } catch (e: Throwable) {
                    // ignore
                }
            }

            // Count wrapped in placeholder characters. For current 7 this gives "171"; the first
            // and last characters receive 1dp fixed-width spans below, and the middle keeps the
            // number.
            val countLabel = SpannableString("1${current}1")
            val countSizeSpan = RelativeSizeSpan(1.15f)
            val countLabelLength = countLabel.length
            try {
                countLabel.setSpan(countSizeSpan, 0, countLabelLength, 33)
            } catch (e: Throwable) {
                // ignore
            }
            val countTypeface = titleText?.let { TextStyleHelper.createTypefaceFor(it.textSize, 700, context) }
            val countTypefaceSpan = TypefaceSpan2(countTypeface)
            val countTypefaceLength = countLabel.length
            try {
                countLabel.setSpan(countTypefaceSpan, 0, countTypefaceLength, 33)
            } catch (e: Throwable) {
                // ignore
            }
            val countStartSpacing = FixedWidthSpan(ViewHider.dpInt(1))
            try {
                countLabel.setSpan(countStartSpacing, 0, 1, 33)
            } catch (e: Throwable) {
                // ignore
            }
            val countEndSpacing = FixedWidthSpan(ViewHider.dpInt(1))
            val countEndStart = countLabel.length - 1
            val countEndEnd = countLabel.length
            try {
                countLabel.setSpan(countEndSpacing, countEndStart, countEndEnd, 33)
            } catch (e: Throwable) {
                // ignore
            }

            // League title colours fill the progress bar, solid for one colour and a gradient for
            // several. An empty list makes createGradientDrawable throw, which lands on the
            // fallback drawable.
            if (isGoldVaultEnabled() || isCustomLeagueStyle()) {
                try {
                    data.styleInfo?.leagueTitle?.textColor?.map { Color.parseColor(it) }?.let { colors ->
                        firstProgressBar?.let { pb ->
                            pb.background = createGradientDrawable(0, DisplayUtils3.dp(3), 0, colors.toIntArray())
                        }
                    }
                } catch (e: Exception) {
                    firstProgressBar?.setBackgroundResource(R.drawable.eiq)
                }
            }

            // Whether the composed title (label, ranking and count) is written to the title view
            val shouldBuildTitle = if (current != target) {
                // Worked out once and used for the unseen-vault title or for the ranking, label
                // and count spans.
                val leagueColorInt = parseTextColor(data.styleInfo?.leagueTitle)
                // The unseen vault shows only the plain message centred in a full-height container
                // and skips the composed title.
                if (isGoldVaultEnabled() && !isVaultShown) {
                    titleText?.let { text ->
                        text.textSize = 14.0f
                        text.typeface = TextStyleHelper.createTypefaceFor(text.textSize, 500, text.context)
                        text.gravity = Gravity.CENTER_VERTICAL
                        text.setText(title)
                    }
                    titleContainer?.let {
                        val lp = it.getLayoutParams()
                        lp?.height = -1
                        ViewUtils5.setLayoutParams(lp, it)
                    }
                    titleText?.setTextColor(leagueColorInt)
                    false
                } else {
                    // Partially lit, ordinary case: ranking, label and count are enlarged, bolded
                    // and coloured with the league colour before being joined below.
                    val rankingSizeSpan = RelativeSizeSpan(1.15f)
                    val rankingSizeLength = leagueRankingText.length
                    try {
                        rankingSpan.setSpan(rankingSizeSpan, 0, rankingSizeLength, 33)
                    } catch (e: Throwable) {
                        // ignore
                    }
                    val rankingColorSpan = ForegroundColorSpan(leagueColorInt)
                    val rankingColorLength = leagueRankingText.length
                    try {
                        rankingSpan.setSpan(rankingColorSpan, 0, rankingColorLength, 33)
                    } catch (e: Throwable) {
                        // ignore
                    }
                    val boldTypeface = titleText?.let { TextStyleHelper.createTypefaceFor(it.textSize, 700, context) }
                    val rankingTypefaceSpan = TypefaceSpan2(boldTypeface)
                    val rankingTypefaceLength = leagueRankingText.length
                    try {
                        rankingSpan.setSpan(rankingTypefaceSpan, 0, rankingTypefaceLength, 33)
                    } catch (e: Throwable) {
                        // ignore
                    }
                    val labelColorSpan = ForegroundColorSpan(leagueColorInt)
                    val labelColorLength = titleLabelSpan.length
                    try {
                        titleLabelSpan.setSpan(labelColorSpan, 0, labelColorLength, 33)
                    } catch (e: Throwable) {
                        // ignore
                    }
                    val countColorSpan = ForegroundColorSpan(leagueColorInt)
                    val countColorLength = countLabel.length
                    try {
                        countLabel.setSpan(countColorSpan, 0, countColorLength, 33)
                    } catch (e: Throwable) {
                        // ignore
                    }
                    // The plain style resets the progress bar and card to their default drawables,
                    // replacing any styled backgrounds from an earlier bind.
                    if (!isGoldVaultEnabled() && !isCustomLeagueStyle()) {
                        firstProgressBar?.setBackgroundResource(R.drawable.eio)
                        cardBackground?.setBackgroundResource(R.drawable.eim)
                    }
                    context?.let { ctx ->
                        ThemeAttrResolver2.resolveAttrColor(R.attr.epr, ctx)?.let {
                            titleText?.setTextColor(it)
                        }
                    }
                    // Clears any gradient shader left from a fully-lit bind so the plain text
                    // colour shows.
                    titleText?.paint?.shader = null
                    true
                }
            } else {
                // Fully lit: the plain style keeps the composed title with a gradient, while
                // styled cases show the league title text with its colour list and skip composing.
                if (!isGoldVaultEnabled() && !isCustomLeagueStyle()) {
                    firstProgressBar?.setBackgroundResource(R.drawable.eiq)
                    // The gradient size comes from whatever text the view holds at this call,
                    // since applyGradientText measures the current text.
                    titleText?.let { applyGradientText(it, fallbackColors) }
                    cardBackground?.setBackgroundResource(R.drawable.ein)
                    true
                } else {
                    data.styleInfo?.leagueTitle?.let { leagueTitle ->
                        titleText?.let { text ->
                            text.textSize = 14.0f
                            text.typeface = TextStyleHelper.createTypefaceFor(text.textSize, 500, text.context)
                            text.text = leagueTitle.text
                            text.gravity = Gravity.TOP
                        }
                        try {
                            titleText?.let { applyColorList(it, leagueTitle.textColor) }
                        } catch (e: Exception) {
                            titleText?.let { applyGradientText(it, fallbackColors) }
                        }
                    }
                    false
                }
            }
            // The composed title is written only when the branch above asked for it. In RTL custom
            // style the ranking and the "target/count" part are each isolated so their numbers and
            // Latin text keep their order.
            if (shouldBuildTitle) {
                if (isCustomLeagueStyle()) {
                    if (current != target) {
                        if (DisplayUtils3.isRtl()) {
                            val rtlStart = rtlMarkStart
                            val countValue = target.toString() + "/"
                            val rtlBuilder = titleSpan.append(rtlStart)
                                .append(rankingSpan)
                                .append(rtlMarkEnd)
                                .append(' ')
                            // The ranking is already isolated at the front, so drop it from the label
                            val ranking = leagueRankingText
                            // Example: ranking "A1" and label "A1 League " become " League ", so
                            // the ranking is not shown twice.
                            val labelWithoutRanking = SpannableStringBuilder(titleLabelSpan)
                            val rankingIndex = TextUtils.indexOf(titleLabelSpan, ranking)
                            if (rankingIndex >= 0) {
                                labelWithoutRanking.delete(rankingIndex, ranking.length + rankingIndex)
                            }
                            rtlBuilder.append(labelWithoutRanking)
                                .append(' ')
                                .append(rtlStart)
                                .append(countValue)
                                .append(countLabel)
                                .append(rtlMarkEnd)
                        } else {
                            titleSpan.append(titleLabelSpan)
                            titleSpan.append(" ")
                            // Left-to-right result, for example "League 3/10", where "3" sits
                            // between the two 1dp spacers.
                            titleSpan.append(countLabel).append("/$target")
                        }
                    }
                } else {
                    titleSpan.append(titleLabelSpan)
                    titleSpan.append(" ")
                    titleSpan.append(countLabel).append("/$target")
                }
                titleText?.text = titleSpan
            }

            val giftIconList = data.giftIcon
            // Only the first two icons are drawn. Grey icons are drawn at half alpha to mark gifts
            // that are not lit.
            if (giftIconList != null) {
                if (giftIconList.size > 0) {
                    if (ListProtector.get(giftIconList, 0).isGray) {
                        firstGiftIcon?.let { ViewUtils5.setIconAlpha(it, 0.5f) }
                    } else {
                        firstGiftIcon?.let { ViewUtils5.setIconAlpha(it, 1.0f) }
                    }
                    ImageLoader2.newBuilder()
                        .setUrl(ListProtector.get(giftIconList, 0).iconUrl)
                        .let {
                            it.scaleType = ImageView.ScaleType.FIT_CENTER
                            it.placeholderResId = R.drawable.eij
                            it.into(firstGiftIcon)
                        }
                    // Shimmer plays only in the custom style, only on lit icons, and only when
                    // checkAndRecordShown reports this period and gift as new for the viewing
                    // anchor.
                    if (isCustomLeagueStyle() && !ListProtector.get(giftIconList, 0).isGray) {
                        val key = data.period
                        val giftId = ListProtector.get(giftIconList, 0).giftId
                        if (checkAndRecordShown(key, giftId)) {
                            firstGiftAnimation?.setVisible()
                            firstGiftAnimation?.renderToBitmap(firstGiftIcon)
                            firstGiftAnimation?.let {
                                // The runnable is posted only when a bitmap was captured from the
                                // icon; otherwise nothing is animated.
                                if (it.srcBitmap != null) {
                                    it.refreshBitmap()
                                    HandlerHook.viewPost(it, ARunnableS1S0120000_13(it, 0))
                                }
                            }
                        }
                    }
                }
                if (giftIconList.size > 1) {
                    if (ListProtector.get(giftIconList, 1).isGray) {
                        secondGiftIcon?.let { ViewUtils5.setIconAlpha(it, 0.5f) }
                    } else {
                        secondGiftIcon?.let { ViewUtils5.setIconAlpha(it, 1.0f) }
                    }
                    ImageLoader2.newBuilder()
                        .setUrl(ListProtector.get(giftIconList, 1).iconUrl)
                        .let {
                            it.scaleType = ImageView.ScaleType.FIT_CENTER
                            it.placeholderResId = R.drawable.eij
                            it.into(secondGiftIcon)
                        }
                    if (isCustomLeagueStyle() && !ListProtector.get(giftIconList, 1).isGray) {
                        val key = data.period
                        val giftId = ListProtector.get(giftIconList, 1).giftId
                        if (checkAndRecordShown(key, giftId)) {
                            secondGiftAnimation?.setVisible()
                            secondGiftAnimation?.renderToBitmap(secondGiftIcon)
                            secondGiftAnimation?.let {
                                if (it.srcBitmap != null) {
                                    it.refreshBitmap()
                                    HandlerHook.viewPost(it, ARunnableS1S0120000_13(it, 0))
                                }
                            }
                        }
                    }
                }
            }

            val tagInfo = data.tagInfo
            val allLitBadge = data.styleInfo?.allLitBadge
            // A fully lit gallery with an all-lit badge wins over the tag, but only in the custom
            // style or a shown gold vault. Otherwise the server tag is shown if present, else both
            // are hidden.
            if (current == target && allLitBadge != null && (isGoldVaultEnabled() && isVaultShown || isCustomLeagueStyle())) {
                allLitBadgeLayout?.let {
                    ViewUtils5.setLayoutVisibility(View.VISIBLE, it)
                }
                allLitBadgeLayout?.let {
                    val bgColors = intArrayOf(ColorProtector.parseColor(allLitBadge.backgroundColor))
                    val cornerRadius = DisplayUtils3.dp(10)
                    it.background = createGradientDrawable(0, cornerRadius, 0, bgColors)
                }
                allLitBadgeText?.setText(allLitBadge.displayText?.text)
                allLitBadge.displayText?.textColor?.let { colors ->
                    allLitBadgeText?.let { applyColorList(it, colors) }
                }
            } else if (tagInfo != null) {
                try {
                    tagContainer?.let { ViewUtils5.setLayoutVisibility(View.VISIBLE, it) }
                    tagContainer?.let {
                        val bg = GradientDrawable()
                        // Unparsable tag colours fall back to 0 through parseColorOr, so only
                        // image loading or view errors reach the catch and hide the tag.
                        bg.setColor(DisplayUtils3.parseColorOr(0, tagInfo.backgroundColor))
                        bg.setStroke(DisplayUtils3.dp(0.5f).toInt(), DisplayUtils3.parseColorOr(0, tagInfo.borderArgb))
                        bg.setCornerRadius(DisplayUtils3.dp(4.0f).toInt().toFloat())
                        it.setBackground(bg)
                    }
                    val tagRequest = ImageLoader2.newBuilder().setUrl(tagInfo.iconUrl)
                    tagRequest.withScaleType(ImageView.ScaleType.FIT_CENTER)
                    tagRequest.into(tagIcon)
                    tagText?.setTextColor(DisplayUtils3.parseColorOr(0, tagInfo.textColor))
                    tagText?.setText(tagInfo.text)
                } catch (e: Exception) {
                    tagContainer?.let { ViewUtils5.setLayoutVisibility(View.GONE, it) }
                }
            } else {
                tagContainer?.let { ViewUtils5.setLayoutVisibility(View.GONE, it) }
                allLitBadgeLayout?.let { ViewUtils5.setLayoutVisibility(View.GONE, it) }
            }

            // The guide animation runs only while the gallery has not been shown before. Here user
            // must be non-null or the !! throws.
            if (GiftGalleryPrefs.isGalleryShown()) {
                if (isCustomLeagueStyle()) {
                    entranceView?.let { ViewUtils5.setViewAlpha(it, 1.0f) }
                }
            } else {
                setupEntranceAnimation(user!!.getId(), data)
                SettingsHolder9.S5.set(1.0)
            }

            firstProgressBar?.let {
                val lp = it.getLayoutParams() as ViewGroup.LayoutParams
                // Bar width scales a 158dp track with a 10dp minimum. Example: progress 0.75 gives
                // 118.5dp, truncated to int pixels; progress 0 still shows 10dp.
                val progressWidth = (progress * DisplayUtils3.dp(158)).toInt()
                lp.width = kotlin.math.max(progressWidth, ViewHider.dpInt(10))
                ViewUtils5.setMarginParams(it, lp)
            }

            entranceView?.let {
                // The click listener captures the current data, cell and user, so a rebind
                // replaces it with fresh values.
                val onClick = ACListenerS98S0300000_26(data, this, user, 9)
                ModuleClickTracker.bindClickTracking(it, onClick, true, session, SectionType2.BUSINESS, "gift_gallery", null)
            }

            sectionView.setVisible()

            // Counts are Longs narrowed to Int for the show event; is_lit_up compares these
            // narrowed values.
            val currentValue = data.lightedGiftCount.toInt()
            val targetValue = data.totalGiftCount.toInt()
            val anchorId = user!!.getId()
            val metrics: GiftGalleryMetrics = EventParams10.galleryMetrics()
            val event = LiveEventFactory.createEvent("livesdk_profile_card_gift_gallery_show")
            event.setChannelGlobals()
            event.startEvent()
            EventParams10.addUserId(event, anchorId)
            event.putValue(if (currentValue == targetValue) 1 else 0, "is_lit_up")
            event.putValue(currentValue, "lit_progress")
            event.putValue(targetValue, "lit_target")
            event.putValue(metrics.isFirstTimeUser, "is_first_time_user")
            event.putValue(metrics.isNewToGallery, "is_new_to_gallery")
            val allSponsored = data.allSponsored
            event.putValue(if (AppThreadUtils.isTrue(allSponsored)) 1 else 0, "is_gallery_all_lit_up")
            event.send()
            // Always true here, because this branch is entered only for qualified anchors.
            data.isAnchorQualified
        } else {
            sectionView.setGone()
            false
        }
    }

    /**
     * One colour sets plain text colour, several become a gradient and an empty list changes
     * nothing. A bad hex string falls back to the default gradient.
     */
    fun applyColorList(textView: TextView, hexList: List<String>) {
        try {
            if (hexList.isEmpty()) return
            if (hexList.size == 1) {
                textView.setTextColor(Color.parseColor(hexList.first()))
                return
            }
            val colors = hexList.map { Color.parseColor(it) }.toIntArray()
            applyGradientText(textView, colors)
        } catch (e: Exception) {
            applyGradientText(textView, fallbackColors)
        }
    }

    /**
     * Builds a diagonal gradient from (0,0) to the text bounds' width and height, clamped at the
     * ends. RTL gold-vault layouts reverse the colours, while the plain text colour always uses
     * the first colour of the original order.
     */
    fun applyGradientText(textView: TextView, hexList: IntArray) {
        val bounds = Rect()
        textView.paint.getTextBounds(textView.text.toString(), 0, textView.text.length, bounds)
        val colors = if (isGoldVaultEnabled() && textView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            hexList.reversed().toIntArray()
        } else {
            hexList
        }
        val shader = LinearGradient(
            0.0f, 0.0f,
            bounds.width().toFloat(), bounds.height().toFloat(),
            colors, null, Shader.TileMode.CLAMP
        )
        textView.paint?.shader = shader
        textView.setTextColor(hexList.first())
    }

    /**
     * Unstyled cases or a missing title return the default count colour. Otherwise the first
     * listed colour is used, and an empty list or unparsable string returns 0.
     */
    fun parseTextColor(titleInfo: GalleryEntranceDisplayText?): Int {
        return if (!(isGoldVaultEnabled() || isCustomLeagueStyle()) || titleInfo == null) {
            -10059521
        } else {
            try {
                Color.parseColor(titleInfo.textColor.firstOrNull())
            } catch (e: Exception) {
                0
            }
        }
    }

    /**
     * Returns true the first time a period and gift pair is seen, and records it. It only ever
     * returns true on the anchor's own profile when the viewer is that anchor; the test setting
     * returns true without recording.
     */
    fun checkAndRecordShown(key: Long, giftId: Long): Boolean {
        if (!isOwnProfile()) return false
        if (UserService.getInstance().user().getCurrentUserId() != session.anchorId) return false
        if (LiveGiftGalleryProfileV23TestSetting.isEnable()) return true

        val cacheKey = "${key}_$giftId"
        val cacheList = SettingsHolder9.R5.get() ?: emptyList()
        val shouldShow = !cacheList.contains(cacheKey)
        if (shouldShow) {
            val storedList = SettingsHolder9.R5.get() ?: emptyList()
            val newList = java.util.ArrayList<String>()
            // Same cutting rule as the vault list: 100 entries become the last 50 plus the new
            // key.
            if (storedList.size >= 100) {
                newList.addAll(storedList.takeLast(50))
            } else {
                newList.addAll(storedList)
            }
            newList.add("${key}_$giftId")
            SettingsHolder9.R5.set(newList)
        }
        return shouldShow
    }

    /**
     * Compares the room owner, not the profile's target user, with the logged-in user.
     */
    fun isOwnProfile(): Boolean {
        return session.room.getOwnerUserId() == UserService.getInstance().user().getCurrentUserId()
    }

    fun isCustomLeagueStyle(): Boolean {
        return isV23Style && StringUtils13.isNotEmpty(leagueRankingText)
    }

    /**
     * Needs an active vault and an already shown gallery, and the league must appear in the
     * creator-level setting list.
     */
    fun isGoldVaultEnabled(): Boolean {
        return if (isVaultActive && GiftGalleryPrefs.isGalleryShown()) {
            leagueRankingText in LiveProfileCardGiftVaultEntranceCreatorLevel.getValue()
        } else {
            false
        }
    }

    /**
     * Prepares and starts the guide animation. The entrance starts fully transparent, and the
     * Lottie view is scaled to the screen width relative to a 313dp design width. Listeners added
     * here call back into this cell with the user id.
     */
    fun setupEntranceAnimation(userId: Long, data: GiftGalleryEntranceResponse.Data?) {
        contentGroup?.let { ViewUtils5.setGroupVisibility(View.VISIBLE, it) }
        entranceView?.let { ViewUtils5.setViewAlpha(it, 0.0f) }
        if (isCustomLeagueStyle()) {
            hasPlayedEntrance = false
        }

        val screenWidth = (context?.let { ScreenUtils3.screenWidth(it) } ?: DpConverter2.dpValue(313)).toFloat()
        val designWidth = DpConverter2.dpValue(313).toFloat()
        // Example: a 360-wide screen against 313 gives a scale of about 1.15.
        val scale = screenWidth / designWidth

        galleryAnimation?.let { ViewUtils5.setScaleX(it, scale) }
        galleryAnimation?.let { ViewUtils5.setScaleY(it, scale) }

        // Half the extra width the scaled animation gains. At scale 1.15 this is 313 × 0.15 / 2 ≈
        // 23.5, and the count margin is scaled and shifted by it to stay aligned.
        val marginDelta = (designWidth * (scale - 1.0f)) / 2.0f
        countText?.let {
            val lp = it.getLayoutParams() as? ViewGroup.MarginLayoutParams
            Logger.i("GiftGallery", "margin ${lp?.getMarginStart()} ; scaleX: $scale ; minus: $marginDelta ")
            if (lp != null) {
                lp.setMarginStart((lp.getMarginStart() * scale - marginDelta).toInt())
            }
            ViewAttachTracker.tagView(it)
            it.setLayoutParams(lp)
        }

        if (isCustomLeagueStyle()) {
            val titleInfo = data?.styleInfo?.leagueTitle
            val color = parseTextColor(titleInfo)
            countText?.setTextColor(color)
        }

        val screenWidthPx = context?.let { ScreenUtils3.screenWidth(it) }
        Logger.i("GiftGallery", "view $screenWidthPx ${DpConverter2.dpValue(313)}")

        galleryAnimation?.addAnimatorUpdateListener(AUListenerS259S0100000_26(this, 25))
        galleryAnimation?.addLottieOnCompositionLoadedListener(GalleryCompositionLoadedListener(this, userId))

        // The mirror must come after the scale set above; it flips the sign of the already scaled
        // value.
        if (DisplayUtils3.isRtl()) {
            galleryAnimation?.let { ViewUtils5.setScaleX(it, -1.0f * it.getScaleX()) }
        }

        if (isCustomLeagueStyle() && data != null) {
            val entranceHeight = ViewHider.dpInt(52)
            contentGroup?.let { it.setHeight(entranceHeight) }
            galleryAnimation?.let { it.setHeight(entranceHeight) }
            // Gallery league A to D choose a league-specific guide archive; any other value,
            // including null, uses the general V23 archive.
            val fileName = when (data.galleryRankingLeague) {
                "A" -> "gift_gallery_user_profile_guide_V23_A.zip"
                "B" -> "gift_gallery_user_profile_guide_V23_B.zip"
                "C" -> "gift_gallery_user_profile_guide_V23_C.zip"
                "D" -> "gift_gallery_user_profile_guide_V23_D.zip"
                else -> "gift_gallery_user_profile_guide_V23.zip"
            }
            ImageLoader9.loadLottie(galleryAnimation, "tiktok_live_revenue_normal_2", fileName, true, LeagueGuideLoadCallback())
        } else {
            ImageLoader9.loadLottie(galleryAnimation, "tiktok_live_revenue_normal_1", "ttlive_gift_gallery_entrance_on_profile_card.zip", true, EntranceGuideLoadCallback(this, userId))
        }
    }

    companion object {
        @JvmStatic
        fun createGradientDrawable(strokeColor: Int, radius: Float, strokeWidth: Int, colors: IntArray): GradientDrawable {
            val drawable = GradientDrawable()
            if (colors.size == 1) {
                drawable.setColor(colors.first())
            } else {
                if (colors.size <= 1) {
                    throw Exception("Invalid color list")
                }
                drawable.setColors(colors)
                drawable.setOrientation(
                    if (DisplayUtils3.isRtl()) GradientDrawable.Orientation.RIGHT_LEFT else GradientDrawable.Orientation.LEFT_RIGHT
                )
            }
            if (radius > 0.0f) {
                drawable.cornerRadius = radius
            }
            drawable.shape = 0
            if (strokeWidth > 0) {
                drawable.setStroke(strokeWidth, strokeColor)
            }
            return drawable
        }
    }
}
