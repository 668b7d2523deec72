/*
 * Binds one music row in a list from a MusicItemStatus and animates its action bar as playback
 * state changes. bindMusicModel copies flags from the status into fields inherited from
 * BaseMusicViewHolder, stores the model, and then sets up every part of the row: title, author,
 * cover, duration, rank badge, tags, select box and extend views. showActionBar, hideActionBar and
 * setPlayingState later read the stored model together with isSelectMode, keepActionBar,
 * showCutFun and selectedFlag. For that reason bindMusicModel has to run before those methods on
 * each recycled row.
 */
package app.ui

import Y.ACListenerS133S0200000_34
import Y.ACListenerS152S0100000_34
import Y.AObjectS361S0100000_34
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicNameService
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.tiktok.lite.R
import p4.q0

/**
 * The showTag argument seeds showMusicTag, but each bindMusicModel call replaces it from the
 * status. When view is null, every view looked up in init stays null.
 */
class MusicItemViewHolder4(viewType: Int, view: View?, showTag: Boolean) : BaseMusicViewHolder(view) {
    /**
     * The grid cover is shown only for models with an extended music list. Single items use
     * trackView instead, and bindMusicModel hides this grid for them.
     */
    val coverLayout: ImageGridLayout?
    var selectedFlag: Boolean? = false
    val musicTagView: AutoHideTipView?
    val extendView: View?
    val smartExtendView: View?

    var durationText: String? = null

    init {
        this.showMusicTag = showTag
        // This stays false until a bound status supplies its own showUserCount, so a fresh holder
        // never appends the user count to the duration.
        this.showUserCount = false
        this.coverLayout =
            if (view != null) view.findViewById<ImageGridLayout>(R.id.kyj) else null
        this.extendView = view?.findViewById(R.id.uz4)
        this.smartExtendView = view?.findViewById(R.id.ldx)
        val extend = this.extendView
        if (extend != null) {
            // The extend row gets an ACListenerS152S0100000_34 built from this holder and 100. The
            // search tag list further down uses the same class with 102.
            ViewUtils5.setOnClickListener(ACListenerS152S0100000_34(this, 100), extend)
        }
        this.musicTagView = view?.findViewById(R.id.v_music_tag)
    }

    /**
     * This class only reads the flag: it gates the promotion container branch and musicTagView.
     * While it is false, both of those stay hidden.
     */
    var promotionEnabled = false

    /**
     * collected is overwritten only when the model has a collectionType. Otherwise the previous
     * value is kept, and the collect view is refreshed in both cases. model is read without a null
     * check, so bindMusicModel assigns it first.
     */
    fun refreshCollectionState() {
        val model = this.model
        if (model.`collectionType` != null) {
            this.collected = model.isCollected
        }
        refreshCollectView()
    }

    /**
     * Short-circuiting means a null model or music, or an empty music.musicTags, returns false
     * before the title is read. Only when tags exist does the first entry of model.musicTags,
     * fetched through ListProtector.get, need a non-empty tagTitle.
     */
    fun hasMusicTag(): Boolean {
        val model = this.model
        return (model?.`music`?.musicTags?.size ?: 0) > 0 && StringParser.isNotEmpty(
            ListProtector.get(
                model?.`musicTags`,
                0
            ).`tagTitle`
        )
    }

    /**
     * When status.musicModel is null, everything except the final musicTagView step is skipped,
     * and that step hides the tag view. The model and collected state are stored before any view
     * that reads them is set.
     */
    fun bindMusicModel(status: MusicItemStatus) {
        selectedFlag = status.selectedFlag
        val model = status.musicModel
        if (model != null) {
            showCutFun = status.showCutFun
            adaptiveEnabled = status.adaptiveEnabled
            keepActionBar = status.keepActionBar
            this.position = status.position
            this.pageIndex = status.pageIndex
            this.selectEvent = status.selectEvent
            this.showUserCount = status.showUserCount
            this.showMusicTag = status.showMusicTag

            var name: String
            val selectType = status.selectType
            // Select mode means selectType 1. showActionBar and setPlayingState check this flag to
            // keep the action bar and cut icon hidden while items are being picked.
            this.isSelectMode = selectType == 1
            this.model = model
            this.selectType = selectType
            refreshCollectionState()
            // Merged items show a combined name built by MusicTitleFormatter and may wrap to two
            // lines. Single items are limited to one line.
            if (model.hasExtendMusicList()) {
                titleView.text = MusicTitleFormatter.buildMusicNames(titleView.context, model)
                titleView.maxLines = 2
            } else {
                titleView.maxLines = 1
                val modelName = model.name
                val service =
                    pluggableSpi(IMusicNameService::class.java)
                // The display name from IMusicNameService is used only when both the service and a
                // context exist. In every other case model.name is used as it is.
                name = if (service != null) {
                    val currentContext = context
                    if (currentContext != null) {
                        service.getDisplayName(currentContext, model)
                    } else {
                        modelName
                    }
                } else {
                    modelName
                }
                // An empty name leaves the title blank and recolors it with the theme attribute
                // R.attr.a0r. A non-empty name keeps whatever text color the row already had.
                if (!TextUtils.isEmpty(name)) {
                    titleView.text = name
                } else {
                    titleView.setTextColor(ThemeUtils.getColor(R.attr.a0r, context))
                    if (TextUtils.isEmpty(name)) {
                        name = ""
                    }
                    titleView.text = name
                }
            }
            // hintView is hidden on every bind. Only hintContainer is switched later from
            // status.showHint.
            ViewUtils5.setVisibility(8, hintView)
            ThirdMusicHelper.bindPartnerIcon(titleView, model.`music`)
            // The author line is hidden for merged lists and for musicType 3. Otherwise it takes
            // the first match among: the PGC mixed author, the quoted matched song title for
            // non-PGC music, the singer, and finally the fallback string R.string.ybn.
            if (model.hasExtendMusicList()) {
                ViewUtils5.setTextVisibility(authorView, 8)
            } else if (model.`musicType` == 3) {
                ViewUtils5.setTextVisibility(authorView, 8)
            } else {
                ViewUtils5.setTextVisibility(authorView, 0)
                if (model.matchedPGCSoundInfo != null && !TextUtils.isEmpty(model.matchedPGCSoundInfo.mixedAuthor)) {
                    authorView.text = model.matchedPGCSoundInfo.mixedAuthor
                } else if (!model.isPgc && model.matchedSongInfo != null && !TextUtils.isEmpty(
                        model.matchedSongInfo.title
                    )
                ) {
                    // If formatting fails, the exception is reported and the author line is
                    // hidden, so the rest of the bind still runs.
                    try {
                        // This wraps the title in quotes, so a title of Hello becomes "Hello" with
                        // its quotes and fills the placeholder of R.string.xk.
                        val sb = StringBuilderPool.obtain()
                        sb.append("\"")
                        sb.append(model.matchedSongInfo.title)
                        sb.append("\"")
                        authorView.text =
                            this.itemView.context.getString(R.string.xk, StringBuilderPool.release(sb))
                    } catch (e: Exception) {
                        ViewUtils5.reportException(e)
                        ViewUtils5.setTextVisibility(authorView, 8)
                    }
                } else {
                    authorView.text =
                        if (TextUtils.isEmpty(model.`singer`)) context.getString(R.string.ybn) else model.singer
                }
            }
            // A merged item shows the grid and hides trackView, and a single item does the
            // reverse. Each change to the grid's visibility reports the old and new value to
            // AttachInfoRecomputeHelper.
            if (model.hasExtendMusicList()) {
                ViewUtils5.setCoverVisibility(8, trackView)
                val imageGridLayout = this.coverLayout
                imageGridLayout?.let {
                    val oldVisibility = it.visibility
                    it.visibility = 0
                    AttachInfoRecomputeHelper.onVisibilityChanged(oldVisibility, 0, it)
                    MusicCoverLoader.loadGrid(it, model, null)
                }
            } else {
                val imageGridLayout2 = this.coverLayout
                if (imageGridLayout2 != null) {
                    val oldVisibility = imageGridLayout2.visibility
                    imageGridLayout2.visibility = 8
                    AttachInfoRecomputeHelper.onVisibilityChanged(oldVisibility, 8, imageGridLayout2)
                }
                ViewUtils5.setCoverVisibility(0, trackView)
                MusicCoverLoader.load(trackView, model, "MusicItem", null)
            }
            // For merged lists the presenter durations are summed before formatting. For example,
            // 30 and 45 give 75, formatted once. A null list gives 0.
            if (model.hasExtendMusicList()) {
                var totalDuration = 0
                val list = model.mergedMusicList
                if (list != null) {
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        totalDuration += iterator.next().`presenterDuration`
                    }
                }
                this.durationText = DurationFormatter5.format(totalDuration)
                durationView.text = this.durationText
            } else {
                this.durationText = DurationFormatter5.format(model.`presenterDuration`)
                // The count is appended only when showUserCount is set, userCount is positive, and
                // no music tag will be displayed. The plural form is chosen by the raw userCount,
                // while the shown number comes from NumberFormatter5, giving the duration, a
                // middle dot, and the count text.
                if (this.showUserCount && (!this.showMusicTag || !hasMusicTag()) && model.`userCount` > 0) {
                    val sb2 = StringBuilderPool.obtain()
                    sb2.append(this.durationText)
                    sb2.append(" \u00b7 ")
                    sb2.append(
                        context.resources.getQuantityString(
                            R.plurals.j9,
                            model.`userCount`,
                            NumberFormatter5.formatCount(
                                model.userCount.toLong()
                            )
                        )
                    )
                    this.durationText = StringBuilderPool.release(sb2)
                }
                durationView.text = this.durationText
            }
            // Each of actionIcon, actionBar and iconView that exists is passed to q0.LJIJ with the
            // same accessibilityDelegate.
            val icon = this.actionIcon
            if (icon != null) {
                q0.LJIJ(
                    icon,
                    this.accessibilityDelegate
                )
            }
            val bar = this.actionBar
            if (bar != null) {
                q0.LJIJ(
                    bar,
                    this.accessibilityDelegate
                )
            }
            val collectIcon = this.iconView
            if (collectIcon != null) {
                q0.LJIJ(
                    collectIcon,
                    this.accessibilityDelegate
                )
            }
            // The description depends on collected, which refreshCollectionState set earlier in
            // this bind.
            setCollectDescription(
                this.iconView,
                if (this.collected) this.collectedText else this.uncollectedText
            )
            applyActiveState(status.isActive)
            // A custom background replaces the actionBar drawable with R.drawable.aqw and tints
            // tintView from the theme attribute R.attr.a0z.
            if (useCustomBackground()) {
                this.actionBar.background = DrawableUtils3.getDrawable(context, R.drawable.aqw)
                ColorStateHelper.setTintList(
                    this.tintView,
                    ColorStateList.valueOf(ThemeUtils.getColor(R.attr.a0z, context))
                )
            }
            // During a bind the bar is changed without animation. It shows only for an active row
            // whose bottomButtonState is 0. The cut icon also requires showCutFun and no select
            // mode.
            if (status.isActive && status.bottomButtonState == 0) {
                if (!this.isSelectMode && this.showCutFun) {
                    ViewUtils5.setVisibility(0, this.actionIcon)
                }
                showActionBar(false)
            } else {
                ViewUtils5.setVisibility(8, this.actionIcon)
                hideActionBar(false)
            }
            // Local music hides the collect icon. localBadge is hidden in both branches.
            if (status.musicModel.`isLocalMusic`) {
                ViewUtils5.changeVisibility(this.iconView, 8)
                ViewUtils5.setVisibility(8, this.localBadge)
            } else {
                ViewUtils5.changeVisibility(this.iconView, 0)
                ViewUtils5.setVisibility(8, this.localBadge)
            }
            // The badge is shown only when adaptiveEnabled is set and position is below 12, and
            // each position from 0 to 11 picks its own drawable. A negative position still makes
            // the icon visible, but leaves its image and margins unchanged.
            if (!this.adaptiveEnabled || this.position >= 12) {
                ViewUtils5.setVisibility(8, this.adaptiveIcon)
            } else {
                ViewUtils5.setVisibility(0, this.adaptiveIcon)
                val drawableId = when (this.position) {
                    0 -> R.drawable.cff
                    1 -> R.drawable.cfj
                    2 -> R.drawable.cfk
                    3 -> R.drawable.cfl
                    4 -> R.drawable.cfm
                    5 -> R.drawable.cfn
                    6 -> R.drawable.cfo
                    7 -> R.drawable.cfp
                    8 -> R.drawable.cfq
                    9 -> R.drawable.cfg
                    10 -> R.drawable.cfh
                    11 -> R.drawable.cfi
                    else -> null
                }
                drawableId?.let { id ->
                    (adaptiveIcon.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // The first three rank badges sit flush; the others get a small inset
                        val offset = (if (this@MusicItemViewHolder4.position <= 2) 0f else 2f)
                        // The offset is converted from dp to pixels. For example, position 5 uses
                        // 2dp, which becomes 4px at density 2, while positions 0 to 2 use 0.
                        val marginValue = ViewVisibility4.dp2px(
                            offset,
                            adaptiveIcon.context
                        ).toInt()
                        leftMargin = marginValue
                        topMargin = marginValue
                    }
                    adaptiveIcon.setImageResource(id)
                }
            }

            // Tags come from one of three sources, chosen in order: the search tag list when the
            // row was entered from search_music, otherwise the first music tag when showMusicTag
            // is set, otherwise the promotion fields.
            if (TextUtils.equals(selectEvent?.enterFrom, "search_music")) {
                val tags = model.music?.musicTags
                if (tags != null && tags.size > 0) {
                    ServiceManager.get().getService(
                        ISearchService::class.java
                    ).getMusicHelper().bindMusicTags(
                        this.tagList,
                        tags, ACListenerS152S0100000_34(this, 102)
                    )
                } else {
                    // With no tags, the list is hidden, then its removal point is recorded with
                    // RemoveViewCausedNPEChecker, and only after that are its children removed.
                    tagList?.let { list ->
                        ViewUtils5.setListVisibility(list, 8)
                        RemoveViewCausedNPEChecker.recordViewRemovedPoint(list, null)
                        list.removeAllViews()
                    }
                }
            } else if (this.showMusicTag) {
                if (hasMusicTag()) {
                    // The shown title is taken from music.musicTags, the same list whose size
                    // hasMusicTag checked.
                    this.tagText.text = model.`music`?.musicTags?.firstOrNull()?.tagTitle
                    ViewUtils5.setTextVisibility(this.tagText, 0)
                } else {
                    ViewUtils5.setTextVisibility(this.tagText, 8)
                }
            } else {
                // A non-empty promotionTag is shown as text. Without one, promotionEnabled and a
                // valid music show the container and leave promotionText untouched. Every other
                // case hides tagText, promotionText and the container.
                val promotionTag = model.`music`?.promotionTag
                if (StringParser.isNotEmpty(promotionTag)) {
                    promotionText.text =
                        model.`music`?.promotionTag
                    ViewUtils5.setTextVisibility(promotionText, 0)
                } else if (this.promotionEnabled) {
                    if (MusicValidator2.isValid(model.music)) {
                        ViewUtils5.setTextVisibility(promotionContainer, 0)
                    } else {
                        ViewUtils5.setTextVisibility(tagText, 8)
                        ViewUtils5.setTextVisibility(promotionText, 8)
                        ViewUtils5.setTextVisibility(promotionContainer, 8)
                    }
                } else {
                    ViewUtils5.setTextVisibility(tagText, 8)
                    ViewUtils5.setTextVisibility(promotionText, 8)
                    ViewUtils5.setTextVisibility(promotionContainer, 8)
                }
            }
            // For soundsListType 2, the rank requester is created once per holder and reused
            // across binds. Each bind sends it the "rank" extra, with -1 when the extra is absent.
            // Other types send empty RankParams, but only to a requester that already exists.
            if (status.musicModel.soundsListType == 2) {
                if (this.rankRequester == null) {
                    this.rankRequester = SearchServiceDelegate.instance.getMusicHelper().createRankRequester(
                        RankListener(
                            this.rankView,
                            AObjectS361S0100000_34(this, 3)
                        )
                    )
                }
                val rankParams = RankParams()
                rankParams.rank =
                    status.musicModel.extraParamFromPretreatment.get("rank", -1).toInt()
                this.rankRequester?.update(rankParams)
            } else {
                this.rankRequester?.update(RankParams())
            }
            // State 1 shows the bottom button at half alpha and state 2 at full alpha. Any value
            // other than 0, 1 or 2 leaves the button as it was.
            when (status.bottomButtonState) {
                0 -> ViewUtils5.changeVisibility(this.bottomButton, 8)
                1 -> {
                    ViewUtils5.changeVisibility(this.bottomButton, 0)
                    ViewUtils5.setAlpha(this.bottomButton, 0.5f)
                }
                2 -> {
                    ViewUtils5.changeVisibility(this.bottomButton, 0)
                    ViewUtils5.setAlpha(this.bottomButton, 1.0f)
                }
            }

            // The select box is shown only for selectType 1. Its click listener captures this
            // status, so every bind replaces the listener.
            if (status.selectType == 1) {
                ViewUtils5.updateVisibility(0, this.selectView)
                this.selectCheck.isChecked = status.isChecked
                ViewUtils5.setClickListener(
                    this.selectView,
                    ACListenerS133S0200000_34(this, status, 20)
                )
            } else {
                ViewUtils5.updateVisibility(8, this.selectView)
            }
            // A disabled row blocks clicks and dims the rank and secondary views to 0.34 alpha. An
            // enabled row restores both, so recycled rows do not keep the dimmed state.
            if (status.isDisabled) {
                this.clickableView.isClickable = false
                ViewUtils5.setViewAlpha(this.rankView, 0.34f)
                ViewUtils5.applyAlpha(this.secondaryView, 0.34f)
                if (status.selectType == 1) {
                    this.selectView.isClickable = false
                }
            } else {
                this.clickableView.isClickable = true
                ViewUtils5.setViewAlpha(this.rankView, 1.0f)
                ViewUtils5.applyAlpha(this.secondaryView, 1.0f)
                if (status.selectType == 1) {
                    this.selectView.isClickable = true
                }
            }
            if (status.showHint) {
                ViewUtils5.applyVisibility(0, this.hintContainer)
            } else {
                ViewUtils5.applyVisibility(8, this.hintContainer)
            }
            // Active merged rows show both extend views. Active rows with a smart list show only
            // extendView. Active rows with neither leave both views unchanged, and inactive rows
            // hide extendView only.
            if (status.isActive) {
                if (model.hasExtendMusicList()) {
                    this.extendView?.let { ViewUtils5.applyVisibility(0, it) }
                    this.smartExtendView?.let { ViewUtils5.applyVisibility(0, it) }
                } else {
                    val smartExtendMusicList = model.smartExtendMusicList
                    if (smartExtendMusicList != null && !smartExtendMusicList.isEmpty()) {
                        this.extendView?.let { ViewUtils5.applyVisibility(0, it) }
                        this.smartExtendView?.let { ViewUtils5.applyVisibility(8, it) }
                    }
                }
            } else {
                this.extendView?.let { ViewUtils5.applyVisibility(8, it) }
            }
        }
        this.musicTagView?.let {
            ViewUtils5.setTipVisibility(
                if (model != null && model.hasLyricsCopyRight() && !model.`isLocalMusic` && this.promotionEnabled) 0 else 8,
                it
            )
        }
    }

    /**
     * The action button is always hidden. With keepActionBar set, the bar itself is left alone.
     * Otherwise a visible bar is either animated out, with clicks on clickableView disabled, or
     * hidden immediately.
     */
    fun hideActionBar(animate: Boolean) {
        ViewUtils5.updateVisibility(8, this.actionButton)
        if (this.keepActionBar) {
            ViewUtils5.updateVisibility(8, this.actionButton)
        } else if (this.actionBar.visibility != 8) {
            if (animate) {
                this.clickableView.isClickable = false
                val offset = -slideOffset
                var distance =
                    ViewVisibility4.dp2px(30.0f, context).toInt()
                // The slide distance is 30dp, for example 60px at density 2, and is negated for
                // right-to-left layouts.
                if (RtlUtils6.isRtl(context)) {
                    distance = -distance
                }
                // Compared with showActionBar's call, the first three values are swapped and the
                // offset and distance move to the opposite positions. This method then returns
                // without hiding actionBar itself.
                animateActionBar(
                    0,
                    1,
                    0,
                    0,
                    offset.toInt(),
                    0,
                    distance,
                    true
                )
                return
            }
            ViewUtils5.updateVisibility(8, this.actionBar)
        }
    }

    /**
     * The collected look uses background crs with no icon and text yf_. The uncollected look uses
     * background crr, start icon crq and text sfd.
     */
    fun updateActionButton(isCollected: Boolean) {
        if (isCollected) {
            this.actionButton.background =
                this.itemView.context.getDrawable(R.drawable.crs)
            this.actionButtonText.setCompoundDrawablesRelative(null, null, null, null)
            this.actionButtonText.text = this.itemView.context.getString(R.string.yf_)
        } else {
            this.actionButton.background =
                this.itemView.context.getDrawable(R.drawable.crr)
            this.actionButtonText.setCompoundDrawablesRelative(
                this.itemView.context.getDrawable(R.drawable.crq),
                null,
                null,
                null
            )
            this.actionButtonText.text = this.itemView.context.getString(R.string.sfd)
        }
    }

    /**
     * When selectedFlag is set, only the collected action button is shown, and nothing at all
     * happens in select mode. Otherwise the button gets its uncollected look before the
     * select-mode and keepActionBar checks.
     */
    fun showActionBar(animate: Boolean) {
        if (this.selectedFlag == true) {
            if (this.isSelectMode) {
                return
            }
            ViewUtils5.updateVisibility(0, this.actionButton)
            updateActionButton(true)
            return
        }
        updateActionButton(false)
        if (!this.isSelectMode) {
            if (this.keepActionBar) {
                ViewUtils5.updateVisibility(0, this.actionButton)
                return
            }
            ViewUtils5.updateVisibility(8, this.actionButton)
            // The bar is handled only when it is not already visible, so calling this again does
            // not restart the slide.
            if (this.actionBar.visibility != 0) {
                if (animate) {
                    this.clickableView.isClickable = false
                    val offset = -slideOffset
                    var distance =
                        ViewVisibility4.dp2px(30.0f, context).toInt()
                    if (RtlUtils6.isRtl(context)) {
                        distance = -distance
                    }
                    ViewUtils5.updateVisibility(0, this.actionBar)
                    // Before sliding in, goBackButton gets a margin of -slideOffset on its left
                    // side in right-to-left layouts and on its right side otherwise.
                    if (RtlUtils6.isRtl(context)) {
                        (this.goBackButton.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                            -slideOffset
                    } else {
                        (this.goBackButton.layoutParams as ViewGroup.MarginLayoutParams).rightMargin =
                            -slideOffset
                    }
                    animateActionBar(
                        100,
                        0,
                        1,
                        offset.toInt(),
                        0,
                        distance,
                        0,
                        false
                    )
                    return
                }
                ViewUtils5.updateVisibility(0, this.actionBar)
            }
        }
    }

    /**
     * While loading, the icon becomes R.drawable.c96 running the R.anim.fe animation at a linear
     * rate, and the method returns without touching anything else. Later calls clear that
     * animation before restoring the active state.
     */
    fun setPlayingState(isLoading: Boolean, active: Boolean, showActions: Boolean) {
        if (isLoading) {
            val loadAnimation: Animation =
                AnimationUtils.loadAnimation(this.itemView.context, R.anim.fe)
            loadAnimation.interpolator = LinearInterpolator()
            this.playingIcon.setImageResource(R.drawable.c96)
            this.playingIcon.startAnimation(loadAnimation)
            return
        }
        this.playingIcon.clearAnimation()
        applyActiveState(active)
        // Unlike bindMusicModel, this method animates the action bar and cut icon in or out.
        if (showActions) {
            if (!this.isSelectMode && showCutFun) {
                ViewUtils5.setVisibility(
                    0,
                    this.actionIcon
                )
            }
            showActionBar(true)
        } else {
            ViewUtils5.setVisibility(8, this.actionIcon)
            hideActionBar(true)
        }
        // With actions shown, merged rows show both extend views, and rows with a smart list show
        // extendView only. Rows with neither now hide extendView, which bindMusicModel leaves
        // unchanged.
        if (this.model != null) {
            if (showActions) {
                if (this.model.hasExtendMusicList()) {
                    this.extendView?.let { ViewUtils5.applyVisibility(0, it) }
                    this.smartExtendView?.let { ViewUtils5.applyVisibility(0, it) }
                    return
                } else if (this.model.smartExtendMusicList == null || this.model.smartExtendMusicList.isEmpty()) {
                    this.extendView?.let { ViewUtils5.applyVisibility(8, it) }
                    return
                } else {
                    this.extendView?.let { ViewUtils5.applyVisibility(0, it) }
                    this.smartExtendView?.let { ViewUtils5.applyVisibility(8, it) }
                    return
                }
            }
            this.extendView?.let { ViewUtils5.applyVisibility(8, it) }
        }
    }
}
