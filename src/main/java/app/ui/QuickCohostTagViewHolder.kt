/*
 * Base view holder for a co-host invite card that shows the selected interest tags in one of
 * several layouts and reports when the card is shown. bindTagState uses the tag-enabled flag, the
 * status bar button and the cached contents to choose which tag text is visible. bindInterestTags
 * rebuilds the row of tag chips, measuring widths so the last chips fit. updateTagStyle records
 * the current layout in tagStyle, which reportInviteShown sends with the show event. Selection is
 * always read from LinkmicLogger.selectedTagIds() rather than stored here.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.chatroom.interact.model.QuickCohostContent
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostAllowQuickInviteWithManualInviteSetting
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

abstract class QuickCohostTagViewHolder<D>(
    view: View, 
    val lifecycleOwner: LifecycleOwner, 
    val inviteListController: InviteListController?
) : BaseViewHolder7<D>(view), RandomLinkMicViews {

    var hasSentInvite: Boolean = false
    var hasPendingInvite: Boolean = false

    // Views resolved lazily on first access
    val linkLazy: DeferredValue2<ScalableTextView2?> = NoneLazyFactory.lazyNone(LazyMode.NONE) { view.findViewById<ScalableTextView2>(R.id.headline_date_input_view_right_widget) }
    val tagTextLazy: DeferredValue2<ScalableTextView2?> = NoneLazyFactory.lazyNone(LazyMode.NONE) { view.findViewById<ScalableTextView2>(R.id.exv) }
    val nameLazy: DeferredValue2<ScalableTextView2?> = NoneLazyFactory.lazyNone(LazyMode.NONE) { view.findViewById<ScalableTextView2>(R.id.hko) }
    val statusBarLazy: DeferredValue2<LoadingIconButton?> = NoneLazyFactory.lazyNone(LazyMode.NONE) { view.findViewById<LoadingIconButton>(R.id.dx7) }
    val closeLazy: DeferredValue2<View?> = NoneLazyFactory.lazyNone(LazyMode.NONE) { view.findViewById<View>(R.id.i62) }
    val cohostCard: DeferredValue2<MuteIconView?> = NoneLazyFactory.lazyNone(LazyMode.NONE) { view.findViewById<MuteIconView>(R.id.iwt) }
    val micIconLazy: DeferredValue2<LiveIconView?> = NoneLazyFactory.lazyNone(LazyMode.NONE) { view.findViewById<LiveIconView>(R.id.nc1) }
    /**
     * Returned by getNextGuestPanelRootView.
     */
    val rootView: View = view
    
    /**
     * Receives the same text as the tag text view and replaces it when the simplified tag layout
     * applies.
     */
    val emptyStateView: DeferredValue2<TextView?> = LazyViews.lazyView { view.findViewById<TextView>(R.id.loopview) }
    val tagRowHeader: DeferredValue2<View?> = LazyViews.lazyView { view.findViewById<View>(R.id.t_m) }
    val normalTagView: DeferredValue2<View?> = LazyViews.lazyView { view.findViewById<View>(R.id.s5h) }
    val tagRow: DeferredValue2<View?> = LazyViews.lazyView { view.findViewById<View>(R.id.pdh) }
    val tagListContainer: DeferredValue2<LinearLayout?> = LazyViews.lazyView { view.findViewById<LinearLayout>(R.id.f17) }
    val cohostImageView: DeferredValue2<ImageView?> = LazyViews.lazyView { view.findViewById<ImageView>(R.id.flb) }
    val simplifiedTagView: DeferredValue2<View?> = LazyViews.lazyView { view.findViewById<View>(R.id.g81) }
    val bottomTagView: DeferredValue2<View?> = LazyViews.lazyView { view.findViewById<View>(R.id.fj2) }
    /**
     * Set by updateTagStyle and sent as detailed_card_tag_style by reportInviteShown. It stays
     * empty until updateTagStyle has run at least once.
     */
    var tagStyle: String = ""
    /**
     * The selected tag ids, joined with the default ", " separator once when the holder is built,
     * so later selection changes do not appear here.
     */
    val inviteSessionId: String = LinkmicLogger.selectedTagIds().joinToString { it.toString() }

    final override fun getLinkController(): ScalableTextView2? = linkLazy.value
    final override fun getNameController(): ScalableTextView2? = nameLazy.value
    /**
     * The avatar slot of RandomLinkMicViews is served by the tag text view.
     */
    final override fun getAvatarController(): ScalableTextView2? = getTagTextView()
    final override fun getStatusBarView(): LoadingIconButton? = statusBarLazy.value
    final override fun getMicIcon(): LiveIconView? = micIconLazy.value
    final override fun getCloseView(): View? = closeLazy.value
    
    /**
     * Called at the end of bindTagState whenever the tag-enabled flag is on. It is skipped when
     * that flag makes bindTagState hide everything and return.
     */
    open fun onTagsBound(data: D?) {}

    /**
     * Hides the four tag layouts. The tag text view, emptyStateView and link view keep their
     * visibility.
     */
    fun hideTagViews() {
        ViewHider.setGone(tagRowHeader.value)
        ViewHider.setGone(getNormalTagView())
        ViewHider.setGone(getTagRow())
        ViewHider.setGone(getSimplifiedView())
    }

    /**
     * Builds one tag chip: single line, text size in pixels (unit 0) from DpConverter2, 6 dp side
     * padding and gravity 17 (Gravity.CENTER). bindInterestTags counts the same 6 dp padding when
     * it measures chip widths.
     */
    fun createTagTextView(): ScalableTextView2 {
        return ScalableTextView2(itemView.context, null).apply {
            applyStyle(R.style.a7r)
            setTextColor(DisplayUtils3.getThemedColor(R.attr.esf, itemView.context))
            setTextSize(0, DpConverter2.toPx(12))
            setSingleLine()
            setBackgroundResource(R.drawable.e5s)
            includeFontPadding = false
            setPadding(Dimens.dp(6), 0, Dimens.dp(6), 0)
            gravity = 17
        }
    }

    fun getTagTextView(): ScalableTextView2? = tagTextLazy.value
    fun getTagRow(): View? = tagRow.value
    fun getNormalTagView(): View? = normalTagView.value
    fun getSimplifiedView(): View? = simplifiedTagView.value
    fun getCohostCard(): MuteIconView? = cohostCard.value

    /**
     * Sends the invite-show event at most once per item. The controller must approve the key first
     * and is then told the key was shown, and isLogged is set before the map is built. The key
     * pairs the item's class with 0, so two items of the same class share one key.
     */
    fun reportInviteShown(item: RivalsBannerItem) {
        val key = ItemLogData(item::class.java, 0L)
        if (!item.isLogged) {
            if (!ViewHider.checkFlag(inviteListController?.canShowInvite(key))) return
            item.isLogged = true
            inviteListController?.markShown(key)
            
            // Clickable only when the banner's match is valid and the multi-host service reports
            // that guests cannot be invited.
            val isClickable = item.banner.isMatchValid && !LiveInteractServices.getMultiHostService().canInviteGuests()
            val clickTime = CohostUtils2.getCohostType(false).type
            // A highlighted item is reported as small_card, any other item as big_card.
            val isMegaCard = !item.isHighlighted
            // Empty when no tag is selected, which sets is_tag to 0.
            val selectedTags = LinkmicLogger.selectedTagIds().joinToString { it.toString() }
            
            val map = hashMapOf<String, String>(
                "invitee_list" to "random_match",
                "connection_type" to "anchor",
                "core_connection_type" to LiveInteractServices.getCoreService().coreConnectionType(),
                "invitee_id" to "0",
                "is_clickable" to if (isClickable) "1" else "0",
                "click_time" to clickTime,
                "connection_inviter_id" to CohostUtils2.getCurrentUserId().toString(),
                "connection_invitee_id" to "0",
                "is_shared_screen" to "0",
                "status" to if (LiveInteractServices.getQuickCoHostService().isWithdrawn()) "withdraw" else "invite",
                "card_style" to if (isMegaCard) "big_card" else "small_card",
                "detailed_card_tag_style" to tagStyle,
                "is_tag" to if (TextCheck.hasText(selectedTags)) "1" else "0",
                "interest_tag" to selectedTags
            )
            
            // channel_id is added only while the competition service reports it is available.
            if (LiveInteractServices.getLiveMatchHelper().getCompetitionExternalService().isAvailable()) {
                map["channel_id"] = LiveInteractServices.getLiveMatchHelper().getCompetitionExternalService().getChannelId().toString()
            }

            EventTracker19.addDefaults(map, null)
            EventTracker19.report(EventTracker19.instance, map, null, true, 10)
            EventTracker19.addCommonParams(map, true)
            // Written after addCommonParams, so the multi-host linker mode is the value sent even
            // if that call filled the same key.
            map["linker_mode"] = LiveInteractServices.getMultiHostService().getLinkerMode().toString()
            
            PkTrackingUtil.putPlaybookParams(map, null, false)
            CohostReportUtil.addTrackParams(map, null, null)
            EventTracker19.sendEvent("livesdk_connection_invite_show", map)
        }
    }

    /**
     * Clears isLoaded and hides the tag layouts so a recycled holder starts without the previous
     * item's tags.
     */
    override fun resetViews() {
        isLoaded = false
        hideTagViews()
    }

    /**
     * Chooses which tag text is shown. When the tag-enabled flag is not true, all tag layouts are
     * hidden and onTagsBound is skipped. The text branch runs only when the status bar view exists
     * and is enabled and co-hosting is enabled. Otherwise the tag text and emptyStateView are
     * hidden.
     */
    fun bindTagState(data: D?, isEnabled: Boolean) {
        if (!ViewHider.isTrue(LinkCacheStore.tagEnabled.get() as Boolean?)) {
            hideTagViews()
            return
        }
        val statusBarView = getStatusBarView()
        if (statusBarView != null && statusBarView.isEnabled && CohostUtils.isCohostEnabled()) {
            // Cached contents belong to one owner. When the current owner id differs, they are
            // replaced with an empty list so another owner's tags are not shown.
            if (LinkmicLogger.cachedOwnerId != CohostUtils2.getOwnerUserId()) {
                LinkmicLogger.cachedContents = EmptyList2
            }
            
            val cachedContents = LinkmicLogger.cachedContents
            // Only the first three cached contents are used: with 5 cached, the three-argument
            // string receives items 0, 1 and 2. With none the result is empty, and the fallback
            // string below is set instead.
            val formatString = when (cachedContents.size) {
                0 -> ""
                1 -> ViewUtils5.formatString(
                    DisplayUtils3.getStringResource(R.string.uu_),
                    ListProtector.get(cachedContents, 0).displayText
                )
                2 -> ViewUtils5.formatString(
                    DisplayUtils3.getStringResource(R.string.uua),
                    ListProtector.get(cachedContents, 0).displayText,
                    ListProtector.get(cachedContents, 1).displayText
                )
                else -> ViewUtils5.formatString(
                    DisplayUtils3.getStringResource(R.string.uub),
                    ListProtector.get(cachedContents, 0).displayText,
                    ListProtector.get(cachedContents, 1).displayText,
                    ListProtector.get(cachedContents, 2).displayText
                )
            }

            if (formatString.isNotEmpty()) {
                getTagTextView()?.text = formatString
                emptyStateView.value?.text = formatString
            } else {
                getTagTextView()?.text = DisplayUtils3.getStringResource(R.string.uu9)
                emptyStateView.value?.text = DisplayUtils3.getStringResource(R.string.uu9)
            }

            // The tag row is made invisible rather than gone, so it keeps its space.
            if (LiveCohostAllowQuickInviteWithManualInviteSetting.isEnable()) {
                ViewHider.setGone(getSimplifiedView())
                ViewHider.setInvisible(getTagRow())
            }

            // The same test that gives the normal style in updateTagStyle. When it holds,
            // emptyStateView takes the place of the tag text view.
            if (isEnabled && TagVisibilityUtils.shouldShowSimplifiedTag()) {
                ViewHider.setVisible(emptyStateView.value)
                ViewHider.setGone(getTagTextView())
            } else {
                ViewHider.setGone(emptyStateView.value)
                ViewHider.setVisible(getTagTextView())
            }
            ViewHider.setVisible(linkLazy.value)
        } else {
            ViewHider.setGone(emptyStateView.value)
            ViewHider.setGone(getTagTextView())
        }
        onTagsBound(data)
    }

    /**
     * Records which tag layout the card shows. With the status bar enabled and co-hosting on, the
     * style comes from the flags and selection: tags off gives no_tag and any selected tag gives
     * after_selection. Otherwise it is read from the first visible view, checking the tag row,
     * then the normal view, then the simplified view.
     */
    fun updateTagStyle(isEnabled: Boolean) {
        val view = getStatusBarView()
        val isTag = if (view != null && view.isEnabled && CohostUtils.isCohostEnabled()) {
            if (!ViewHider.isTrue(LinkCacheStore.tagEnabled.get() as Boolean?)) {
                "no_tag"
            } else {
                if (LinkmicLogger.selectedTagIds().isNotEmpty()) {
                    "after_selection"
                } else {
                    if (isEnabled && TagVisibilityUtils.shouldShowSimplifiedTag()) "normal" else "simplified_tag"
                }
            }
        } else {
            if (ViewHider.isVisible(getTagRow())) {
                "after_selection"
            } else if (ViewHider.isVisible(getNormalTagView())) {
                "normal_tag"
            } else if (!ViewHider.isVisible(getSimplifiedView())) {
                "no_tag"
            } else "simplified_tag"
        }
        tagStyle = isTag
    }

    /**
     * Fills the tag row with one chip per selected id whose matching content has text, in
     * selection order. It returns at once when the row is already visible. It also returns after
     * the visibility switch when the row was invisible before the call, so an existing row is not
     * rebuilt.
     */
    fun bindInterestTags(tags: List<QuickCohostContent>, isShow: Boolean) {
        if (ViewHider.isVisible(getTagRow())) return
        
        ViewHider.setGone(tagRowHeader.value)
        ViewHider.setGone(getNormalTagView())
        ViewHider.setGone(getSimplifiedView())
        
        // Visibility before this call's changes, checked after the switch below.
        val currentVisibility = getTagRow()?.visibility
        // With co-hosting on, nothing happens unless isShow, and the row is only made invisible.
        // Otherwise the threshold becomes 3.0, which makes
        // TagVisibilityUtils.shouldShowSimplifiedTag return false, and the row is shown.
        if (CohostUtils.isCohostEnabled()) {
            if (!isShow) return
            ViewHider.setInvisible(getTagRow())
        } else {
            LinkCacheStore.tagThreshold.set(3.0)
            ViewHider.setVisible(getTagRow())
        }

        // A tag row that was already invisible is left as it is
        if (currentVisibility == View.INVISIBLE) return

        cohostImageView.value?.setImageDrawable(IconDrawableBuilder().apply {
            width = Dimens.dp(12)
            height = Dimens.dp(12)
            iconRes = R.raw.icon_pen_on_paper
        }.build(itemView.context))

        // Set click listener
        val action = MultiCoHostInterestTagAction(true, this, tags, isShow, "after_selection")
        getTagRow()?.let {
            ViewUtils5.bindClick({ action.invoke() }, it)
        }

        // Old chips are removed before new ones are added.
        tagListContainer.value?.let { ViewUtils5.clearChildren(it) }

        val selectedIds = LinkmicLogger.selectedTagIds()
        // The first chip is built here so its paint can measure text, and it is reused as the
        // first chip added.
        var tagView: ScalableTextView2? = createTagTextView()
        val paint = tagView.paint
        
        var restrictItemMaxWidth = -1f
        // Width limits apply only with more than one selected id. The budget is the largest screen
        // dimension minus 32 dp, then minus 100 dp for a large card (6 + 32 + 62) or 32 dp
        // otherwise, then minus 20 dp. A large card therefore leaves the maximum minus 152 dp.
        if (selectedIds.size > 1 && paint != null) {
            val maxScreenWidth = (ScreenDimensionUtils.maxScreenDimension(itemView.context) - (Dimens.dp(16) * 2)) - 
                    (if (isShow) Dimens.dp(6) + Dimens.dp(16) * 2 + Dimens.dp(62) else Dimens.dp(16) * 2)
            val listViewMaxWidth = maxScreenWidth - Dimens.dp(20)
            // Any throwable while measuring is swallowed, leaving restrictItemMaxWidth at -1 so no
            // chip width is limited.
            try {
                // Smallest useful chip: an ellipsis plus 12 dp padding and the 4 dp end margin.
                val itemMinWidth = paint.measureText("...") + (Dimens.dp(6) * 2) + Dimens.dp(4)
                
                Logger.d(getName(), "measureMaxShowCount isLargeCard:$isShow, listViewMaxWidth:$listViewMaxWidth, itemMinWidth:$itemMinWidth")
                
                var curTotalWidth = 0f
                var count = 1
                
                // Adds chip widths until there is no room for one more minimum chip. The last
                // selected tag is never measured because count reaches the size first. Example: 3
                // tags, 300 available, 30 minimum, chips of 120 and 160. 150 fits, then 280 + 30 ≥
                // 300, so the limit is 160 − 30 = 130.
                for (id in selectedIds) {
                    val content = tags.find { it.contentId == id }
                    if (TextCheck.hasText(content?.displayText)) {
                        if (count == selectedIds.size) break
                         
                        val itemWidth = paint.measureText(content?.displayText ?: "") + (Dimens.dp(6) * 2) + Dimens.dp(4)
                        Logger.d(getName(), "measureMaxShowCount count:$count curTotalWidth:$curTotalWidth, curItemNeededSpace:$itemWidth")
                        
                        curTotalWidth += itemWidth
                        if (curTotalWidth + itemMinWidth >= listViewMaxWidth) {
                             Logger.w(getName(), "measureMaxShowCount not enough room for next item, so break")
                             restrictItemMaxWidth = itemWidth - itemMinWidth
                             break
                        }
                        count++
                    }
                }
            } catch (e: Throwable) {
            }
        }
        Logger.d(getName(), "bindEditInterestTagView restrictItemMaxWidth:$restrictItemMaxWidth")

        // Populate Tags
        var index = 0
        // index counts only the chips actually added. The last two positions ellipsize at the end,
        // and the measured limit always goes to position size − 2, whichever chip triggered it.
        for (id in selectedIds) {
             val content = tags.find { it.contentId == id }
             if (TextCheck.hasText(content?.displayText)) {
                 val currentTagView = tagView ?: createTagTextView()
                 
                 currentTagView.text = content?.displayText ?: ""
                 
                 if (index >= selectedIds.size - 2) {
                     currentTagView.ellipsize = TextUtils.TruncateAt.END
                 }
                 
                 if (restrictItemMaxWidth > 0f && index == selectedIds.size - 2) {
                     currentTagView.maxWidth = restrictItemMaxWidth.toInt()
                 }
                 
                 // Wrap-content width (-2), 20 dp height, 4 dp gap after each chip, centered (17).
                 val lp = LinearLayout.LayoutParams(-2, Dimens.dp(20))
                 lp.marginEnd = Dimens.dp(4)
                 lp.gravity = 17
                 tagListContainer.value?.addView(currentTagView, lp)
                 // After the first chip, tagView is cleared so each later chip gets a new view
                 // from createTagTextView.
                 index++
                 tagView = null
             }
        }
    }

    final override fun getNextGuestPanelRootView(): View = rootView
}
