/*
 * Binds one music entry of a RecyclerView list. The init block looks up the row's child views once
 * and sets touch targets, listeners and theme colours. bind() then fills the title, cover, a
 * duration subtitle, the artist line, tags and the bookmark icon from a MusicModel. It also sizes
 * the subtitle and artist views from measured text widths, and adds or removes a lyrics entry view
 * through MusicEntryViewFactory. The selected, pressed, checked and active flags are shared state:
 * each setter stores its flag and reruns updateVisibility, which shows the music tag, shows the
 * playing animation, or hides the panel.
 */
package app.ui

import Y.ViewActionListener
import Y.ViewRunnable
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.StoryClickListener
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import kotlin.jvm.internal.AwS393S0200000_34

// ViewHolder of a music list item: cover, title, singer/duration line, bookmark and lyrics entry
open class FeedHolder2(
    val config: MusicSectionConfig,
    itemView: View,
    val expandController: MusicActionListener4,
    showTagTitleArg: Boolean,
    @Suppress("UNUSED_PARAMETER") index: Int,
    defaultFlags: Int
) : RecyclerView.ViewHolder(itemView) {

    val musicService: IMusicService?
    val coverView: AvDmtView?
    val subtitleView: TextView?
    val badgeView: TextView?
    val tagView: TextView?
    val promotionView: TextView?
    val iconView: TuxIconView?
    val secondIconView: TuxIconView?
    val titleTextView: TuxTextView?
    val artistView: TextView?
    val bookmarkView: TuxIconView?
    val moreButton: View?
    val badgeContainer: TuxButton?
    val panelContainer: FrameLayout?
    val musicTagView: AutoHideTipView?
    val animationView: LottieAnimationView?
    val verticalItemView: View?
    var musicModel: MusicModel? = null
    /**
     * Only created in init when itemView is a ViewGroup. While it is null, the lyrics entry and
     * spinner steps at the end of bind do nothing.
     */
    var entryFactory: MusicEntryViewFactory? = null
    /**
     * Starts true, so a freshly built row counts as selected in updateVisibility until
     * setSelectedState(false) is called.
     */
    var isSelected = true
    var isPressed = false
    /**
     * Written by setCheckedState. bind passes isActive && isChecked, so after a bind it is true
     * only for an active, checked row. isMusicTagVisible reports false while it is set.
     */
    var isChecked = false
    /**
     * Stored by bind before its visibility calls, so later setSelectedState or setPressedState
     * calls judge "playing" against the last bound active flag.
     */
    var isActive = false

    val showUserCount: Boolean = false
    /**
     * Built in bind as an optional " · " followed by the formatted duration. It is measured for
     * the width math before being set on subtitleView.
     */
    var subtitleText: String? = null
    /**
     * Set true in the active branch of bind when the artist line is clamped to its minimum width.
     * While true, the badge gets an 88 end margin on active rows.
     */
    var titleTruncated = false
    /**
     * Title of the first music tag when hasMusicTagTitle passes, otherwise null. Its measured
     * width is reserved in the bind width math.
     */
    var tagTitle: String? = null
    val showTagTitle: Boolean

    init {
        // bit 0x10 of the flags turns the tag title off
        showTagTitle = if ((defaultFlags and 0x10) != 0) false else showTagTitleArg
        // Handed to MusicEntryViewFactory below, which is only built when itemView is a ViewGroup.
        val bridge = MusicStateBridge(this)
        musicService = ServiceManager.get().getService(IMusicService::class.java)
        // Each lookup yields null when the inflated layout lacks that id. This is why every view
        // field is nullable and each use below is null-guarded.
        coverView = itemView.findViewById(R.id.kn9)
        subtitleView = itemView.findViewById(R.id.z6_)
        badgeView = itemView.findViewById(R.id.zie)
        tagView = itemView.findViewById(R.id.z6g)
        promotionView = itemView.findViewById(R.id.zb5)
        iconView = itemView.findViewById(R.id.oa3)
        secondIconView = itemView.findViewById(R.id.bm_)
        titleTextView = itemView.findViewById(R.id.title)
        artistView = itemView.findViewById(R.id.yi3)
        bookmarkView = itemView.findViewById(R.id.duq)
        moreButton = itemView.findViewById(R.id.f3a)
        badgeContainer = itemView.findViewById(R.id.kp8)
        panelContainer = itemView.findViewById(R.id.hr6)
        musicTagView = itemView.findViewById(R.id.v_music_tag)
        animationView = itemView.findViewById(R.id.n7p)
        // Must run after animationView is looked up, because it tints that animation. bind calls
        // it again for every item.
        updateTagColor()
        verticalItemView = itemView.findViewById(R.id.vertical_item_music_new_rl)
        if (itemView is ViewGroup) {
            entryFactory = MusicEntryViewFactory(itemView, bridge, config)
        }
        if (coverView != null) {
            // The pressed colour depends on isUiChangeEnabled. An attribute that does not resolve
            // falls back to 0.
            val clickStatusAttr = if (isUiChangeEnabled()) R.attr.a11 else R.attr.a0r
            coverView?.setClickStatusColor(ThemeAttrResolver2.resolve(clickStatusAttr, itemView.getContext()) ?: 0)
        }
        if (badgeContainer != null) {
            // Gives the badge container a background built from theme attribute zd with 6-unit
            // rounded corners.
            badgeContainer?.setBackground(GradientDrawableBuilder().apply {
                colorAttr = R.attr.zd
                cornerRadius = DpConverter2.dp(6).toFloat()
            }.build(badgeContainer!!.getContext()))
        }
        // Each listener receives this holder, itemView and a fixed integer code, which the
        // listener classes read. The bookmark reacts to touch and the badge container to press,
        // not to click.
        ViewUtils5.setClickListener(StoryClickListener(this, itemView, 1), itemView)
        moreButton?.let { ViewUtils5.setClickListener(ViewActionListener(this, itemView, 18), it) }
        bookmarkView?.let { ViewUtils5.setTouchListener(it, ViewActionListener(this, itemView, 11)) }
        badgeContainer?.let { ViewUtils5.setPressListener(it, ViewActionListener(this, itemView, 13)) }
        // Enlarges the more and bookmark buttons to a 44 by 44 touch box with 10 on every side as
        // padding. Width and height are only written when the view already has layout params.
        val margin = ViewVisibility4.toPx(10.0f, itemView.getContext()).toInt()
        val width = ViewVisibility4.toPx(44.0f, itemView.getContext()).toInt()
        val height = ViewVisibility4.toPx(44.0f, itemView.getContext()).toInt()
        moreButton?.let {
            if (it.getLayoutParams() != null) it.getLayoutParams().width = width
            if (it.getLayoutParams() != null) it.getLayoutParams().height = height
            it.setPadding(margin, margin, margin, margin)
        }
        bookmarkView?.let {
            if (it.getLayoutParams() != null) it.getLayoutParams().width = width
            if (it.getLayoutParams() != null) it.getLayoutParams().height = height
            it.setPadding(margin, margin, margin, margin)
        }
        // With haptics on, the bookmark becomes 48 tall and gets its padding and margin adjusted
        // through RtlUtils4. The cast assumes the view has layout params.
        if (config.isHapticEnabled) {
            bookmarkView?.let { view ->
                val params = view.getLayoutParams() as ViewGroup.LayoutParams
                params.height = DimensionUtils2.toDimen(DpConverter2.dp(48))
                ViewUtils5.applyLayoutParams(view, params)
            }
            bookmarkView?.let {
                RtlUtils4.applyPadding(it, null, DimensionUtils2.toDimen(DpConverter2.dp(0)), null, null, false, 29)
                RtlUtils4.applyMargin(it, null, DimensionUtils2.toDimen(DpConverter2.dp(14)), null, null, 29)
            }
        }
        // Resets any animation state on both buttons before the first bind.
        ViewAnimationHelper2.resetAnimation(moreButton)
        ViewAnimationHelper2.resetAnimation(bookmarkView)
        // In smart-panel mode both text lines use font 71 and the first icon shrinks to 13 by 13.
        // bind later subtracts that icon width from the line budget.
        if (isSmartPanelShowSoundUsageCountEnabled()) {
            (artistView as? TuxTextView)?.setTuxFont(71)
            (subtitleView as? TuxTextView)?.setTuxFont(71)
            val params = iconView?.getLayoutParams()
            if (params != null) {
                params.width = DimensionUtils2.toDimen(DpConverter2.dp(13))
                params.height = DimensionUtils2.toDimen(DpConverter2.dp(13))
            }
            if (iconView != null) {
                ViewUtils5.applyIconParams(iconView!!, params)
            }
        }
        // 4 and 3 are View.TEXT_DIRECTION_RTL and TEXT_DIRECTION_LTR, so the artist line takes the
        // layout direction from the context's locale rather than from its text.
        artistView?.setTextDirection(if (RtlUtils6.isRtl(itemView.getContext())) 4 else 3)
    }

    /**
     * True only when the tag view exists, is VISIBLE (0), and the row is not checked.
     */
    fun isMusicTagVisible(): Boolean {
        return this.musicTagView != null && this.musicTagView?.getVisibility() == 0 && !this.isChecked
    }

    /**
     * Used as the highlight colour of active rows in bind. Subclasses can override it. An
     * unresolved attribute gives 0, a transparent colour.
     */
    open fun getBackgroundColor(): Int {
        val attr = if (isUiChangeEnabled()) R.attr.a0m else R.attr.dp
        return ThemeAttrResolver2.resolve(attr, itemView.getContext()) ?: 0
    }

    /**
     * "**" matches every layer, so the src-atop filter recolours the whole animation. Without the
     * UI change, or if the colour does not resolve, nothing is applied.
     */
    fun updateTagColor() {
        if (isUiChangeEnabled()) {
            val color = ThemeAttrResolver2.resolve(R.attr.a11, itemView.getContext())
            if (color != null) {
                animationView?.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, ValueCallback6(SrcAtopColorFilter(color.toInt())))
            }
        }
    }

    /**
     * Requires showTagTitle and a non-empty tag list, and only the first tag is checked. For
     * example, a list whose first tag has an empty title returns false, even if later tags have
     * titles.
     */
    fun hasMusicTagTitle(musicModel: MusicModel): Boolean {
        if (showTagTitle && musicModel.getMusicTags() != null && musicModel.getMusicTags()?.isNotEmpty() == true) {
            val tagTitle = musicModel.getMusicTags()?.let { ListUtils17.first(it)?.getTagTitle() }
            return StringParser.isNotEmpty(tagTitle)
        }
        return false
    }

    /**
     * Shows the music tag panel at most once per item view. It returns false when the view is
     * already marked or has no tag view, and true after showing and reporting.
     */
    fun tryShowMusicPanel(): Boolean {
        // The marker lives on itemView, not on the holder. Nothing in this class clears it, so it
        // persists on the recycled view across binds.
        if (itemView.getTag(R.id.wdz) == true) {
            return false
        }
        val ec = musicTagView ?: return false
        if (panelContainer != null) {
            ViewUtils5.setVisibility(0, panelContainer!!)
        }
        ViewUtils5.setTagVisibility(0, ec)
        if (animationView != null) {
            ViewUtils5.setAnimationVisibility(8, animationView!!)
        }
        // show() needs a laid-out, attached view. Otherwise the show is deferred until the view's
        // next pre-draw through ViewPreDrawOrDetachListener.
        if (ec.isAttachedToWindow() && ec.isLaidOut()) {
            ec.show()
        } else {
            ViewPreDrawOrDetachListener.awaitPreDraw(ec, ViewRunnable(ec, ec, 25))
        }
        report("music_panel")
        // Marked only after reporting, so each successful call reports "music_panel" exactly once.
        itemView.setTag(R.id.wdz, true)
        return true
    }

    /**
     * Does nothing when the value is unchanged. Otherwise it reruns updateVisibility with the
     * stored model, active flag and checked flag.
     */
    fun setSelectedState(selected: Boolean) {
        if (this.isSelected != selected) {
            this.isSelected = selected
            updateVisibility(this.musicModel, this.isActive, this.isChecked)
        }
    }

    fun setPressedState(pressed: Boolean) {
        if (this.isPressed != pressed) {
            this.isPressed = pressed
            updateVisibility(this.musicModel, this.isActive, this.isChecked)
        }
    }

    /**
     * Unlike the other setters this one has no change check, so every call restyles the cover, the
     * animation and the title.
     */
    fun setCheckedState(checked: Boolean) {
        this.isChecked = checked
        coverView?.setSelectedState(checked)
        if (checked) {
            // Playback of the animation is skipped when resource animations are downgraded. The
            // title colour still changes.
            if (!AnimationDowngradeConfigHelper.isResourceAnimationDowngrade()) {
                animationView?.playAnimation()
            }
            titleTextView?.let { view ->
                if (isUiChangeEnabled()) {
                    view.setTextColorRes(R.attr.a11)
                } else {
                    view.setTextColorRes(R.attr.a0r)
                }
            }
        } else {
            // Progress is reset to 0 after cancelling, so the next check starts the animation from
            // its first frame.
            animationView?.cancelAnimation()
            animationView?.setProgress(0.0f)
            titleTextView?.setTextColorRes(R.attr.a0r)
        }
        updateVisibility(this.musicModel, this.isActive, checked)
    }

    /**
     * Chooses one of three panel states: music tag shown, playing animation shown, or panel and
     * both children hidden. Visibility values follow Android: 0 is VISIBLE and 8 is GONE.
     */
    fun updateVisibility(musicModel: MusicModel?, isActive: Boolean, checked: Boolean) {
        // Without the panel container nothing is changed at all, not even the tag or the
        // animation.
        val view = panelContainer ?: return
        val ec = musicTagView
        val lavLoading = animationView
        ViewUtils5.setVisibility(0, view)
        val isLyricsAuthorized = musicModel?.hasLyricsCopyRight() == true
        val isLocal = musicModel?.isLocalMusic() == true
        val isLyricsEnabled = config.isLyricsEnabled
        // "Playing" here means active and checked. For example, an active but unchecked row still
        // takes the tag or hidden case.
        val isPlaying = isActive && checked

        // The tag case needs the row to be selected or pressed, lyrics rights, not playing, not
        // local music, and lyrics enabled. A null model fails the rights check.
        if ((isSelected || isPressed) && isLyricsAuthorized && !isPlaying && !isLocal && isLyricsEnabled) {
            if (ec != null) {
                ViewUtils5.setTagVisibility(0, ec)
            }
            if (lavLoading != null) {
                ViewUtils5.setAnimationVisibility(8, lavLoading)
            }
        } else if (isPlaying) {
            // A playing row always shows the animation instead of the tag, whatever the selected,
            // pressed or lyrics state.
            if (ec != null) {
                ViewUtils5.setTagVisibility(8, ec)
            }
            if (lavLoading != null) {
                ViewUtils5.setAnimationVisibility(0, lavLoading)
            }
        } else {
            // Any other row hides the container as well as both children.
            ViewUtils5.setVisibility(8, view)
            if (ec != null) {
                ViewUtils5.setTagVisibility(8, ec)
            }
            if (lavLoading != null) {
                ViewUtils5.setAnimationVisibility(8, lavLoading)
                return
            }
        }
    }

    /**
     * Fills every row part from musicModel in a fixed order. The subtitle and artist text must
     * exist before the width math, and the width math must run before the visibility and check
     * calls at the end. A null model leaves the title empty, the cover at its default, and the
     * subtitle hidden.
     */
    open fun bind(position: Int, musicModel: MusicModel?, isActive: Boolean, isLoading: Boolean, isChecked: Boolean, isPaused: Boolean) {
        this.musicModel = musicModel
        titleTextView?.let {
            // An empty name blanks the title even when a PGC title or a singer exists. Otherwise
            // MusicTitleResolver picks the online name, the matched PGC title, or a string
            // resource formatted with the singer.
            it.setText(
                if (musicModel == null) {
                    ""
                } else if (musicModel.name.isNullOrEmpty()) {
                    ""
                } else {
                    when (MusicTitleResolver.resolveType(musicModel)) {
                        MusicSourceType.USE_ONLINE -> musicModel.name
                        MusicSourceType.USE_PGC -> musicModel.matchedPGCSoundInfo?.title ?: ""
                        MusicSourceType.USE_NEW_TITLE -> itemView.getContext().getString(R.string.m8h, musicModel.singer ?: "")
                    }
                }
            )
        }
        updateTagColor()
        coverView?.let { view ->
            if (musicModel != null && (musicModel.musicType == 3 || musicModel.musicType == 0)) {
                // Music types 3 and 0 load from localThumbPath: as a file when CacheFileUtils
                // finds it, otherwise as a parsed URI. Any exception falls back to the default
                // cover.
                try {
                    if (CacheFileUtils.exists3(musicModel.localThumbPath)) {
                        view.setLocalImage(musicModel.localThumbPath)
                    } else {
                        view.setImageUri(UriProtector.parse(musicModel.localThumbPath))
                    }
                } catch (e: Exception) {
                    setDefaultCover(view)
                }
            } else if (useSmallMusicCover()) {
                if (musicModel != null && !musicModel.picSmall.isNullOrEmpty()) {
                    val uri = when (MusicTitleResolver.resolveType(musicModel)) {
                        MusicSourceType.USE_ONLINE -> musicModel.picSmall
                        // ListUtils17.getAt(0, …) takes the first URL. A missing matched PGC info
                        // yields a null URI, which is handed to setImageUrl as is.
                        MusicSourceType.USE_PGC -> musicModel.matchedPGCSoundInfo?.coverMedium?.getUrlList()?.let { ListUtils17.getAt(0, it) }
                        MusicSourceType.USE_NEW_TITLE -> musicModel.picSmall
                        null -> null
                    }
                    view.setImageUrl(uri)
                } else {
                    setDefaultCover(view)
                }
            } else if (musicModel != null && !musicModel.picPremium.isNullOrEmpty()) {
                // Same choice as the small-cover branch, but keyed on picPremium.
                val uri = when (MusicTitleResolver.resolveType(musicModel)) {
                    MusicSourceType.USE_ONLINE -> musicModel.picPremium
                    MusicSourceType.USE_PGC -> musicModel.matchedPGCSoundInfo?.coverMedium?.getUrlList()?.let { ListUtils17.getAt(0, it) }
                    MusicSourceType.USE_NEW_TITLE -> musicModel.picPremium
                    null -> null
                }
                view.setImageUrl(uri)
            } else {
                setDefaultCover(view)
            }
        }
        // Only rows at positions 0 and 1 that are best matches get this treatment, and only with
        // the similar tag enabled. It swaps the first icon for the second and reserves 18 for it
        // in the width math.
        val isAnimatedSimilar = (position == 0 || position == 1) && musicModel != null &&
            musicModel.isBestMatch && config.isSimilarTagEnabled
        if (musicModel != null) {
            // The separator goes first, so a non-empty singer gives for example " · 2:05", and an
            // empty singer gives just "2:05".
            val subtitleSb = StringBuilderUtils.newBuilder().append(
                if (musicModel.singer.isNullOrEmpty()) "" else " · "
            )
            // The controller value is divided by 1000 into whole seconds. For 125000 this gives
            // totalSeconds 125, totalMinutes 2, minutes (the seconds part) 5 and hours 0, so
            // "%02d:%02d" yields "02:05". For 3725000 it gives hours 1, remainingMinutes 2 and
            // seconds 5, yielding "01:02:05".
            val totalSeconds = expandController.getMusicIndex(musicModel) / 1000
            val totalMinutes = totalSeconds / 60
            val minutes = (totalSeconds % 60)
            val hours = (totalMinutes / 60)
            val remainingMinutes = (totalMinutes % 60)
            val timeString = if (hours == 0) {
                ViewUtils5.format(Locale.getDefault(), "%02d:%02d", *arrayOf(remainingMinutes, minutes))
            } else {
                ViewUtils5.format(Locale.getDefault(), "%02d:%02d:%02d", *arrayOf<Any?>(hours, remainingMinutes, minutes))
            }
            // This setting defaults to true, so the leading zero is normally removed.
            val leadingZeroRegex = SettingsManager2.getPrimaryProvider().getBoolean(31744, "smart_panel_remove_leading_zero", true, false)
            // 是否需要移除前导零
            val processedTimeString = if (leadingZeroRegex && timeString.isNotEmpty() && timeString[0] == '0') {
                // Only the first character is dropped: "02:05" becomes "2:05" and "01:02:05"
                // becomes "1:02:05". "12:05" is left unchanged because its first char is not '0'.
                timeString.substring(1)
            } else {
                timeString
            }
            subtitleSb.append(processedTimeString)
            subtitleText = StringBuilderUtils.toText(subtitleSb)

            // The badge is shown only for similarTag exactly 1 with the similar tag enabled. This
            // must run before the promotion check below, which reads the badge's visibility.
            if (musicModel.similarTag != null && musicModel.similarTag == 1 && config.isSimilarTagEnabled) {
                badgeView?.let { ViewUtils5.setTextVisibility(it, 0) }
            } else {
                badgeView?.let { ViewUtils5.setTextVisibility(it, 8) }
            }
            if (showUserCount && musicModel.userCount > 0 && !hasMusicTagTitle(musicModel)) {
                subtitleText = StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder().append(subtitleText)
                        .append(" · ")
                        .append(itemView.getContext().getResources().getQuantityString(R.plurals.j9, musicModel.userCount, NumberFormatter5.format(musicModel.userCount)))
                )
            }
            // The subtitle view is made visible for every non-null model. The null-model case
            // hides it further down.
            subtitleView?.let { ViewUtils5.setTextVisibility(it, 0) }
            // Produces the artist text and whether to show the first icon. Only the
            // matched-PGC-title case sets the flag; for example, a logged-in user always sees the
            // singer.
            val pair = when (MusicTitleResolver.resolveType(musicModel)) {
                MusicSourceType.USE_ONLINE, MusicSourceType.USE_NEW_TITLE -> {
                    if (!TextUtils.isEmpty(musicModel.singer)) {
                        // Any one of these conditions keeps the plain singer. The matched PGC
                        // title is used only for a non-PGC, non-local item with matched info, with
                        // the feature on, and with no login.
                        if (musicModel.isPgc() || musicModel.isLocalMusic() || musicModel.matchedPGCSoundInfo == null || !isPgcMatchedTitleEnabled() || AccountProxyService.get().getAccountService().isLogin()) {
                            Pair(musicModel.singer, false)
                        } else {
                            val author = musicModel.matchedPGCSoundInfo?.title ?: ""
                            Pair(author, true)
                        }
                    } else {
                        Pair("", false)
                    }
                }
                MusicSourceType.USE_PGC -> {
                    Pair(musicModel.matchedPGCSoundInfo?.author ?: "", false)
                }
            }
            val displayText = pair.first
            val showIcon = pair.second
            // The first icon is hidden on animated-similar rows even when the pair asks for it,
            // because the second icon takes its place.
            iconView?.let { view -> ViewUtils5.setIconVisibility(view, if (showIcon && !isAnimatedSimilar) 0 else 8) }
            var resultText = displayText
            // Appends " · " and a plural count string, so the line reads, for example, "<singer> ·
            // <count text>". Both the quantity and the formatted number come from userCount.
            if (isSmartPanelShowSoundUsageCountEnabled() && musicModel.userCount > 0) {
                val prefix = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(resultText).append(" · "))
                val formatCount = NumberFormatter5.format(musicModel.userCount)
                val countText = PlainTextBuilder()
                val quantityString = itemView.getContext().getResources().getQuantityString(R.plurals.eq, musicModel.userCount, formatCount)
                countText.builder.append(quantityString)
                val countString = countText.builder.toString()
                resultText = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(prefix).append(countString))
            }
            artistView?.setText(resultText)
            if (isAnimatedSimilar) {
                secondIconView?.let { ViewUtils5.setIconVisibility(it, 0) }
            } else {
                secondIconView?.let { ViewUtils5.setIconVisibility(it, 8) }
            }
        } else {
            subtitleView?.let { ViewUtils5.setTextVisibility(it, 8) }
        }
        // Read after setText, so it measures the final artist line including any appended usage
        // count.
        val artistTextStr = artistView?.text.toString()
        this.isActive = isActive
        if (musicModel != null) {
            // The listener is cleared first because holders are reused. Without this, a row could
            // keep the previous item's long-click text.
            itemView.setOnLongClickListener(null)
            // A tag title takes priority and hides the promotion text. Otherwise promotion text
            // shows only when it is non-empty and the similar badge is absent or not VISIBLE.
            if (hasMusicTagTitle(musicModel)) {
                val title = musicModel.musicTags?.let { ListUtils17.first(it)?.getTagTitle() }
                tagTitle = title
                tagView?.setText(title)
                tagView?.let { ViewUtils5.setTextVisibility(it, 0) }
                promotionView?.let { ViewUtils5.setTextVisibility(it, 8) }
            } else {
                tagTitle = null
                if (StringParser.isNotEmpty(musicModel.music?.getPromotionTag()) && (badgeView == null || badgeView?.visibility != 0)) {
                    promotionView?.setText(musicModel.music?.getPromotionTag())
                    promotionView?.let { ViewUtils5.setTextVisibility(it, 0) }
                    tagView?.let { ViewUtils5.setTextVisibility(it, 8) }
                } else {
                    tagView?.let { ViewUtils5.setTextVisibility(it, 8) }
                    promotionView?.let { ViewUtils5.setTextVisibility(it, 8) }
                }
            }
            // A long-click listener is attached only when the first tag carries a recall reason.
            // Its text is the id, the name and the reason, each on its own line.
            musicModel.musicTags?.let { tags ->
                ListUtils17.first(tags)?.let { firstTag ->
                    firstTag.getRecallReason()?.let { reason ->
                        val debugText = StringBuilderUtils.toText(
                            StringBuilderUtils.newBuilder()
                                .append(musicModel.id)
                                .append("\n ").append(musicModel.name)
                                .append("\n ").append(reason)
                        )
                        itemView.setOnLongClickListener(MusicCardLongClickListener(debugText, this))
                    }
                }
            }
            // getItemPaddingDp is added to the fixed side space before converting to pixels: 88 on
            // active rows, 24 on inactive ones.
            val marginDp = getItemPaddingDp()
            val context = coverView?.getContext()
            // Room taken by the best-match icon next to the subtitle
            val secondIconWidth = if (secondIconView != null && secondIconView.getVisibility() == 0 && isAnimatedSimilar) {
                ViewVisibility4.toPx(18.0f, context)
            } else {
                0.0f
            }
            var marqueeWidth: Float
            // Active rows get the highlight background, the more and bookmark buttons, a wider
            // title end margin, and a tighter width budget.
            if (isActive) {
                if (isRootBackgroundEnabled()) {
                    itemView.setBackgroundColor(getBackgroundColor())
                } else {
                    verticalItemView?.setBackgroundColor(getBackgroundColor())
                }
                // The more button is shown only when the section allows cutting. It is then hidden
                // again if the controller is not expandable.
                if (config.isCuttable) {
                    moreButton?.let { ViewUtils5.setViewVisibility(0, it) }
                }
                if (expandController.isExpandable()) {
                    moreButton?.let { ViewUtils5.setViewAlpha(it, 1.0f) }
                    moreButton?.setEnabled(true)
                } else {
                    moreButton?.let { ViewUtils5.setViewVisibility(8, it) }
                }
                // A visible more button reserves a further 16 of width from the subtitle and
                // artist budget.
                val buttonWidth = if (moreButton != null && moreButton?.getVisibility() == 0) {
                    DimensionUtils2.toDimen(DpConverter2.dp(16)).toFloat()
                } else {
                    0.0f
                }
                titleTextView?.let { view ->
                    val params = view.getLayoutParams() as ViewGroup.MarginLayoutParams
                    // An 88 end margin keeps the title clear of the buttons on active rows.
                    // Inactive rows use 16 instead.
                    params.setMarginEnd(ViewVisibility4.toPx(88.0f, view.getContext()).toInt())
                    ViewUtils5.applyMarginParams(view, params)
                }
                // Starts the budget from the screen width. For example, with the default 76
                // padding, toPx(164) is subtracted, and then the button width.
                marqueeWidth = ViewVisibility4.screenWidth(context) - ViewVisibility4.toPx(marginDp + 88.0f, context)
                marqueeWidth -= buttonWidth
                val iconWidth = if (iconView != null && iconView?.getVisibility() == 0 && iconView?.getLayoutParams() != null) {
                    iconView?.getLayoutParams()?.width?.toFloat()?.let { x -> x } ?: 0.0f
                } else {
                    0.0f
                }
                val tagTextWidth = if (!showTagTitle || !StringParser.isNotEmpty(tagTitle)) {
                    0.0f
                } else {
                    (tagView?.paint ?: Paint()).measureText(tagTitle)
                }
                val badgeWidth = if (badgeView != null && badgeView?.visibility == 0) {
                    val textPaint = badgeView?.paint ?: Paint()
                    textPaint.measureText(badgeView?.text.toString())
                } else {
                    0.0f
                }
                // Promotion text reserves its measured width plus 32, while the tag title and the
                // badge each add 12 to their text width.
                val promotionWidth = if (promotionView != null && promotionView?.visibility == 0) {
                    val textPaint = promotionView?.paint ?: Paint()
                    val promotionTextWidth = textPaint.measureText(promotionView?.text.toString())
                    promotionTextWidth + ViewVisibility4.toPx(32.0f, context)
                } else {
                    0.0f
                }
                val tagTitleWidth = if (showTagTitle && StringParser.isNotEmpty(tagTitle)) {
                    val padding12dp = ViewVisibility4.toPx(12.0f, context)
                    tagTextWidth + padding12dp
                } else {
                    0.0f
                }
                val badgeInitialWidth = if (badgeView != null && badgeView?.visibility == 0) {
                    val padding12dp = ViewVisibility4.toPx(12.0f, context)
                    badgeWidth + padding12dp
                } else {
                    0.0f
                }
                // availableWidth keeps the budget after the tag title only. The subtitle limit
                // then also removes the badge, the first icon, the promotion and the second icon.
                // For example, a budget of 600 with a tag of 100, a badge of 80 and no other parts
                // leaves 420 for the subtitle.
                var availableWidth = marqueeWidth - tagTitleWidth
                val badgeTotalWidth = availableWidth - badgeInitialWidth - iconWidth - promotionWidth
                marqueeWidth = badgeTotalWidth - secondIconWidth
                subtitleView?.let { view ->
                    val textPaint = view.paint ?: Paint()
                    val subtitleTextWidth = textPaint.measureText(subtitleText)
                    // If the subtitle fits, its own width is kept for the artist math. If not, the
                    // view is narrowed to the limit less 10, yet the full text width is still
                    // subtracted below.
                    if (subtitleTextWidth <= marqueeWidth) {
                        marqueeWidth = subtitleTextWidth
                    } else {
                        val params = view.getLayoutParams() as ViewGroup.MarginLayoutParams
                        params.width = marqueeWidth.toInt() - ViewVisibility4.toPx(10.0f, context).toInt()
                        ViewUtils5.setLayoutParams(view, params)
                        marqueeWidth = subtitleTextWidth
                    }
                }
                // The bookmark is made visible only on active rows. The inactive branch sets it to
                // INVISIBLE.
                if (bookmarkView != null) {
                    ViewUtils5.setIconVisibility(bookmarkView, 0)
                }
                artistView?.let { view ->
                    // Width left for the artist line, at least 48dp
                    marqueeWidth = availableWidth - marqueeWidth - badgeInitialWidth - iconWidth - promotionWidth - secondIconWidth
                    if (marqueeWidth < ViewVisibility4.toPx(48.0f, context)) {
                        marqueeWidth = ViewVisibility4.toPx(48.0f, context)
                        titleTruncated = true
                    }
                    val textPaint = view.paint ?: Paint()
                    val artistTextWidth = textPaint.measureText(artistTextStr)
                    // The artist view gets a fixed width only when its text plus the first icon
                    // overflows. Otherwise it is reset to wrap-content params.
                    if (artistTextWidth + iconWidth > marqueeWidth) {
                        val params = view.getLayoutParams() as LinearLayout.LayoutParams
                        params.width = marqueeWidth.toInt()
                        ViewUtils5.setLayoutParams(view, params)
                    } else {
                        ViewUtils5.setLayoutParams(view, LinearLayout.LayoutParams(-2, -2))
                    }
                }
                // The badge's 88 end margin is applied only after a clamp on an active row. The
                // inactive branch always uses 16.
                if (titleTruncated && badgeView != null) {
                    val params = badgeView?.getLayoutParams() as ViewGroup.MarginLayoutParams
                    params.setMarginEnd(ViewVisibility4.toPx(88.0f, badgeView?.getContext()).toInt())
                    ViewUtils5.setLayoutParams(badgeView, params)
                }
            } else {
                // Inactive rows use the tu background, 24 of side space, no button width, and hide
                // the badge container.
                if (isRootBackgroundEnabled()) {
                    itemView.setBackgroundColor(ThemeAttrResolver2.resolve(R.attr.tu, itemView.getContext()) ?: 0)
                } else {
                    verticalItemView?.let { it.setBackgroundColor(ThemeAttrResolver2.resolve(R.attr.tu, it.getContext()) ?: 0) }
                }
                val screenWidth = ViewVisibility4.screenWidth(context)
                marqueeWidth = screenWidth - ViewVisibility4.toPx(marginDp + 24, context)
                val iconWidth = if (iconView != null && iconView?.getVisibility() == 0 && iconView?.getLayoutParams() != null) {
                    iconView?.getLayoutParams()?.width?.toFloat()?.let { x -> x } ?: 0.0f
                } else {
                    0.0f
                }
                val tagWidth = if (!showTagTitle || !StringParser.isNotEmpty(tagTitle)) {
                    0.0f
                } else {
                    (tagView?.paint ?: Paint()).measureText(tagTitle)
                }
                val badgeWidth = if (badgeView != null && badgeView?.visibility == 0) {
                    val textPaint = badgeView?.paint ?: Paint()
                    textPaint.measureText(badgeView?.text.toString())
                } else {
                    0.0f
                }
                val promotionWidth = if (promotionView != null && promotionView?.visibility == 0) {
                    val textPaint = promotionView?.paint ?: Paint()
                    textPaint.measureText(promotionView?.text.toString()) + ViewVisibility4.toPx(32.0f, context)
                } else {
                    0.0f
                }
                val tagPadding = if (!showTagTitle || !StringParser.isNotEmpty(tagTitle)) {
                    0.0f
                } else {
                    val padding12dp = ViewVisibility4.toPx(12.0f, context)
                    tagWidth + padding12dp
                }
                val badgePadding = if (badgeView != null && badgeView?.visibility == 0) {
                    val padding12dp = ViewVisibility4.toPx(12.0f, context)
                    badgeWidth + padding12dp
                } else {
                    0.0f
                }
                var availableWidth = marqueeWidth - tagPadding
                // Unlike the active branch, this subtitle limit does not subtract the first icon's
                // width. The artist step below still does.
                val badgeTotalWidth = availableWidth - badgePadding - promotionWidth
                marqueeWidth = badgeTotalWidth - secondIconWidth
                subtitleView?.let { view ->
                    val textPaint = view.paint ?: Paint()
                    val subtitleTextWidth = textPaint.measureText(subtitleText)
                    if (subtitleTextWidth <= marqueeWidth) {
                        ViewUtils5.setLayoutParams(view, LinearLayout.LayoutParams(-2, -2))
                    } else {
                        val params = view.getLayoutParams() as ViewGroup.MarginLayoutParams
                        params.width = marqueeWidth.toInt()
                        ViewUtils5.setLayoutParams(view, params)
                    }
                    // Whether or not the subtitle was narrowed, its full text width is what the
                    // artist step subtracts.
                    marqueeWidth = subtitleTextWidth
                }
                badgeContainer?.let { ViewUtils5.setButtonVisibility(it, 8) }
                if (titleTextView != null) {
                    val params = titleTextView?.getLayoutParams() as ViewGroup.MarginLayoutParams
                    params.setMarginEnd(ViewVisibility4.toPx(16.0f, titleTextView?.getContext()).toInt())
                    ViewUtils5.applyMarginParams(titleTextView!!, params)
                }
                artistView?.let { view ->
                    // Width left for the artist line, at least 48dp
                    marqueeWidth = availableWidth - marqueeWidth - badgePadding - iconWidth - promotionWidth - secondIconWidth
                    if (marqueeWidth < ViewVisibility4.toPx(48.0f, context)) {
                        marqueeWidth = ViewVisibility4.toPx(48.0f, context)
                    }
                    val textPaint = view.paint ?: Paint()
                    val artistTextWidth = textPaint.measureText(artistTextStr)
                    if (artistTextWidth + iconWidth > marqueeWidth) {
                        val params = view.getLayoutParams() as LinearLayout.LayoutParams
                        params.width = marqueeWidth.toInt()
                        ViewUtils5.setLayoutParams(view, params)
                    } else {
                        ViewUtils5.setLayoutParams(view, LinearLayout.LayoutParams(-2, -2))
                    }
                }
                if (badgeView != null) {
                    val params = badgeView?.getLayoutParams() as ViewGroup.MarginLayoutParams
                    params.setMarginEnd(ViewVisibility4.toPx(16.0f, badgeView?.getContext()).toInt())
                    ViewUtils5.setLayoutParams(badgeView, params)
                }
                // INVISIBLE (4) keeps the buttons' space in the layout, so the row height does not
                // change between active and inactive states.
                moreButton?.let { ViewUtils5.setViewVisibility(4, it) }
                bookmarkView?.let { ViewUtils5.setIconVisibility(it, 4) }
            }
            // Set only after the width math, which measured subtitleText rather than the view's
            // current text.
            subtitleView?.setText(subtitleText)

            // Collapsed mode hides the more button after both branches, overriding any visibility
            // chosen above.
            if (expandController.isCollapsedMode()) {
                moreButton?.let { ViewUtils5.setViewVisibility(8, it) }
            }
            // Runs with the raw checked flag. setCheckedState then stores isActive && isChecked
            // and reruns updateVisibility with that value, so the final panel state follows the
            // combined flag.
            this.updateVisibility(musicModel, isActive, isChecked)
            this.setCheckedState(isActive && isChecked)
        }

        // A loading row keeps its cover visible, dimmed to 0.66 alpha, with the loading indicator
        // on.
        if (isLoading) {
            coverView?.setImageAlpha(0.66f)
            coverView?.setLoadingVisible(true)
        } else {
            coverView?.setImageAlpha(1.0f)
            coverView?.setLoadingVisible(false)
        }

        // Local music cannot be bookmarked: the icon is half transparent and disabled.
        if (musicModel != null && musicModel.isLocalMusic()) {
            bookmarkView?.let { ViewUtils5.setIconAlpha(it, 0.5f) }
            bookmarkView?.setEnabled(false)
        } else {
            bookmarkView?.let { ViewUtils5.setIconAlpha(it, 1.0f) }
            bookmarkView?.setEnabled(true)
        }

        val builder = IconDrawableBuilder()
        builder.width = DimensionUtils2.toDimen(DpConverter2.dp(24))
        builder.height = DimensionUtils2.toDimen(DpConverter2.dp(24))
        // Any state other than NOT_COLLECTED gets the filled icon. With a null model the
        // comparison is null != NOT_COLLECTED, so the filled icon is chosen too.
        val iconRes = if (musicModel?.collectionType != MusicModel.CollectionType.NOT_COLLECTED) {
            R.raw.icon_bookmark_fill
        } else {
            R.raw.icon_bookmark
        }
        builder.iconRes = iconRes
        builder.colorAttr = R.attr.a0r
        bookmarkView?.setTuxIcon(builder)

        entryFactory?.let { entryFactory ->
            val factoryConfig = entryFactory.config
            // The lyrics entry is managed only when fading is off and lyrics are enabled.
            // Otherwise an existing entry view is left untouched.
            if (!factoryConfig.isFadeEnabled && factoryConfig.isLyricsEnabled) {
                if (musicModel != null && isActive && musicModel.hasLyricsCopyRight() && !musicModel.isLocalMusic()) {
                    // Created once and reused across binds until one of the removal branches drops
                    // it.
                    if (entryFactory.musicView == null) {
                        entryFactory.musicView = entryFactory.createView()
                    }
                    val parentView = entryFactory.parentView.findViewById<View>(R.id.hnr)
                    if (parentView is FrameLayout) {
                        val parentLayout = parentView
                        val musicView = entryFactory.musicView
                        if (musicView != null) {
                            // A view may only have one parent, and Android throws if it is added
                            // while still attached. So it is detached first.
                            musicView.parent?.let { parent ->
                                if (parent is ViewGroup) {
                                    ViewUtils5.removeFromParent(musicView, parent)
                                }
                            }
                            val layoutParams = MusicEntryViewFactory.createLayoutParams()
                            parentLayout.addView(musicView, layoutParams)
                        }
                        // The click action and checkbox state are refreshed on every bind, so they
                        // follow the current model and the listener's loading state.
                        entryFactory.musicView?.clickAction = AwS393S0200000_34(entryFactory, musicModel, 62)
                        val isShowLoadingView = entryFactory.listener.isLoading()
                        entryFactory.musicView?.checkBox?.setChecked(isShowLoadingView)
                        parentLayout.requestLayout()
                        entryFactory.parentView.requestLayout()
                    } else {
                        // Without a FrameLayout container, the entry is detached and dropped, and
                        // is recreated on a later bind.
                        val musicView = entryFactory.musicView
                        musicView?.parent?.let { parent ->
                            if (parent is ViewGroup) ViewUtils5.removeFromParent(musicView, parent)
                        }
                        entryFactory.musicView = null
                    }
                } else {
                    // Rows that are inactive, lack lyrics rights, or hold local music lose the
                    // entry view. A null model lands here too.
                    entryFactory.musicView?.let { musicView ->
                        musicView.parent?.let { parent ->
                            if (parent is ViewGroup) {
                                ViewUtils5.removeFromParent(musicView, parent)
                            }
                        }
                    }
                    entryFactory.musicView = null
                }
            }
        }

        // Applies to whatever entry view remains after the steps above: visible while paused and
        // gone otherwise.
        entryFactory?.musicView?.spinner?.let {
            val visibility = if (isPaused) 0 else 8
            ViewUtils5.setSpinnerVisibility(it, visibility)
        }
    }

    /**
     * Subclasses can change the padding used in the width math. With this default, active rows
     * reserve toPx(164) and inactive rows toPx(100).
     */
    open fun getItemPaddingDp(): Float = 76.0f

    companion object {
        @JvmStatic
        fun setDefaultCover(te: AvDmtView) {
            val decodeResource = BitmapFactory.decodeResource(te.resources, R.drawable.c1b)
            val roundedBitmap = BitmapRounder.roundCorners(decodeResource, DpConverter2.dp(4))
            te.setImageDrawable(BitmapDrawable(te.resources, roundedBitmap))
            te.getImageView().background = te.placeholder
        }
    }
}
