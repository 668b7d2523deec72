/*
 * Gives one shared, stateless default for a feed and tab layout layer: a single object implements
 * ten interfaces, and nearly every member returns a fixed constant (false, 0, -1, null, an empty
 * string or a no-op singleton), hands back one of its own arguments, or does nothing. Accessors
 * such as getCardInteractor, getTabStateHolder, getGroupHost and shrinkProvider return this same
 * object, so a caller that follows them stays on it. Only getTitle, getWidget, getScreenWidth and
 * hideView reach outside the object. No field is held, so calls may come in any order and no call
 * changes what a later call returns.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView
import com.ss.android.ugc.aweme.tablet.api.helper.feed.PersonalizedFeedTabConfig
import com.ss.android.ugc.aweme.tablet.api.helper.feed.PersonalizedFeedTabFeatureConfig
import com.ss.android.ugc.tiktok.lite.R

import kotlin.Pair
import kotlin.jvm.internal.AwS572S0100000_10
import kotlin.jvm.internal.AwS573S0100000_11

/**
 * As a Kotlin object there is exactly one instance, and because it keeps no mutable state, sharing
 * it between callers carries no values from one to another.
 */
object FeedTabDefaults :
    PageLayoutStrategy,
    ITabletSearch,
    QueueProvider,
    ShrinkAbilityProvider,
    SessionProvider,
    CallbackProvider2,
    ExploreGridLayoutInfo,
    FeedCardInteractor,
    FeedPlayerFactory2,
    PersonalizedTabHost {

    /**
     * Ignores value and answers false. Every parameterless Boolean query in this object answers a
     * fixed false as well. Among the Boolean members, isSupported is the only one fixed at true,
     * and resolveFlag passes its input through.
     */
    override fun isVisible(value: Boolean): Boolean {
        return false
    }

    override fun isTextRow(): Boolean {
        return false
    }

    override fun isLandscape(): Boolean {
        return false
    }

    override fun hasEmptyState(): Boolean {
        return false
    }

    /**
     * Setters like this one store nothing, so setHidden(true) does not make any later query report
     * a hidden state.
     */
    override fun setHidden(value: Boolean) = Unit

    override fun isPlaceholder(): Boolean {
        return false
    }

    override fun isMuted(): Boolean {
        return false
    }

    /**
     * Selecting a tab changes nothing, which is why getSelectedIndex keeps answering -1 after any
     * selectTab or scrollToTab call.
     */
    override fun selectTab(index: Int) = Unit

    override fun isSeekable(): Boolean {
        return false
    }

    override fun isFullscreen(): Boolean {
        return false
    }

    override fun isAvatarVisible(): Boolean {
        return false
    }

    override fun hasFragment(): Boolean {
        return false
    }

    override fun isLoopEnabled(): Boolean {
        return false
    }

    override fun isReversed(): Boolean {
        return false
    }

    override fun isPlayable(): Boolean {
        return false
    }

    override fun hasPendingAnimation(): Boolean {
        return false
    }

    override fun clearAnimation() = Unit

    override fun getOpacity(): Float {
        return 0.0f
    }

    override fun isPrepared(): Boolean {
        return false
    }

    /**
     * Position is not read; both icon-position queries and getButtonStyle return their DISABLED
     * constant.
     */
    override fun getIconPositionFor(position: Int): AutoScrollIconPosition {
        return AutoScrollIconPosition.DISABLED
    }

    override fun isDismissed(): Boolean {
        return false
    }

    /**
     * Reports zero items whatever has been set, as getItemCount and getDefaultCount also do.
     */
    override fun getCount(): Int {
        return 0
    }

    override fun isSwipeEnabled(): Boolean {
        return false
    }

    override fun getIconPosition(): AutoScrollIconPosition {
        return AutoScrollIconPosition.DISABLED
    }

    override fun isNightMode(): Boolean {
        return false
    }

    override fun setRunning(value: Boolean) = Unit

    override fun adjustWidth(width: Int, height: Int, config: Context): Int {
        return height
    }

    override fun isValidKey(key: String): Boolean {
        return false
    }

    override fun isHeaderVisible(): Boolean {
        return false
    }

    /**
     * Builds a fresh PersonalizedFeedTabFeatureConfig on every call and returns its dataSource, so
     * the title comes from that config's default construction rather than from any stored value.
     */
    override fun getTitle(): String {
        return PersonalizedFeedTabFeatureConfig().dataSource
    }

    override fun shouldShowAweme(position: Int, aweme: Aweme?): Boolean {
        return false
    }

    override fun isDisabled(): Boolean {
        return false
    }

    override fun isDragging(): Boolean {
        return false
    }

    override fun onDetach() = Unit

    /**
     * Answers 2 for any input; value is not read.
     */
    override fun getTabCount(value: Int): Int = 2

    override fun setSpeedPanelVisible(value: Boolean) = Unit

    override fun isSpacingEnabled(): Boolean {
        return false
    }

    /**
     * Returns a new DefaultAction13 on each call, so two calls never yield the same instance, and
     * position is not read.
     */
    override fun createAction(position: Int): Action13 {
        return DefaultAction13()
    }

    /**
     * Span is fixed at 3 whatever position, count or context are passed.
     */
    override fun getColumnSpan(
        position: Int,
        count: Int,
        fallback: Context,
    ): Int {
        return 3
    }

    /**
     * getTextScale, scaleFloat, scaleFactor, resolveScale and scaleValue all return their input
     * untouched, so 1.3f stays 1.3f and no scaling is applied.
     */
    override fun getTextScale(value: Float): Float {
        return value
    }

    override fun scaleFloat(value: Float): Float {
        return value
    }

    override fun scaleFactor(value: Float): Float {
        return value
    }

    /**
     * Returns width and discards height, so resolveCount(4, 7) gives 4.
     */
    override fun resolveCount(width: Int, height: Int): Int {
        return width
    }

    override fun resolveFlag(value: Boolean): Boolean {
        return value
    }

    /**
     * Offset is zero for any top value; the group is not measured.
     */
    override fun getGroupOffset(
        top: Int,
        group: ViewGroup,
    ): Int {
        return 0
    }

    override fun isScrollable(): Boolean {
        return false
    }

    override fun resolveScale(value: Float): Float {
        return value
    }

    override fun isInteractive(): Boolean {
        return false
    }

    override fun isGuarded(): Boolean {
        return false
    }

    override fun getPadding(value: Int): Int {
        return value
    }

    override fun getFallbackSize(value: Int): Int {
        return value
    }

    /**
     * Returns an empty string and drops the given value, so the text the caller supplies is never
     * shown through this path.
     */
    override fun getEmptyText(
        fallback: Context,
        value: CharSequence,
    ): CharSequence {
        return ""
    }

    override fun isDimmed(): Boolean {
        return false
    }

    override fun getMinWidth(value: Int): Int {
        return value
    }

    /**
     * Returns this object itself, so the FeedCardInteractor a caller receives is the same
     * singleton with the same fixed answers.
     */
    override fun getCardInteractor(): FeedCardInteractor {
        return this
    }

    override fun isBottomAligned(): Boolean {
        return false
    }

    override fun isRefreshing(): Boolean {
        return false
    }

    override fun isScrolling(): Boolean {
        return false
    }

    override fun getOffset(value: Boolean): Int {
        return 0
    }

    /**
     * Returns width; the three nullable arguments are not read, so null for any of them changes
     * nothing.
     */
    override fun measureSize(
        width: Int,
        height: Int?,
        config: Int?,
        fallback: Int?,
    ): Int {
        return width
    }

    override fun isRotated(): Boolean {
        return false
    }

    override fun attachFragment(fragment: Fragment) = Unit

    /**
     * Hands out the NoopCommentLayoutStrategy singleton instead of building a strategy.
     */
    override fun getPolicy(): CommentLayoutStrategy {
        return NoopCommentLayoutStrategy
    }

    /**
     * Builds a new Pair on each call whose first value is 100f and second 133f; no argument
     * influences it.
     */
    override fun getSizeRange(): Pair<Float, Float> {
        return (100f to 133f)
    }

    override fun resolveSpanIndex(index: Int): Int {
        return index
    }

    override fun getButtonStyle(): AutoScrollButtonStyle {
        return AutoScrollButtonStyle.DISABLED
    }

    /**
     * Delay is zero for any width and height.
     */
    override fun getDelay(
        width: Int,
        height: Long,
    ): Int {
        return 0
    }

    /**
     * Returns this object as the FeedPlayerFactory2, the same instance getCardInteractor and
     * getGroupHost give.
     */
    override fun getTabStateHolder(): FeedPlayerFactory2 {
        return this
    }

    /**
     * Page width is 2 whatever count is passed.
     */
    override fun getPageWidth(count: Int): Int {
        return 2
    }

    /**
     * All three nullable sizes are ignored and the fixed value 42 comes back, so passing null for
     * any of them changes nothing.
     */
    override fun getMaxColumns(
        width1: Int?,
        height1: Int?,
        width2: Int?,
    ): Int {
        return 42
    }

    override fun isDrawingExpanded(): Boolean {
        return false
    }

    /**
     * Creates a new PersonalizedFeedTabConfig for every call, filled with false, zero, three empty
     * strings, false and null; index is not read, so every tab gets a config with identical field
     * values.
     */
    override fun getTabConfig(
        index: Int,
    ): PersonalizedFeedTabConfig {
        return PersonalizedFeedTabConfig(false, 0, "", "", "", false, null)
    }

    override fun getAdjustedPadding(count: Int): Int {
        return count
    }

    override fun getLayoutFlags(): Int {
        return 0
    }

    override fun showSpeedOption(
        host: HostActivity,
        accessor: View,
        feature: String,
        potential: Float,
    ) = Unit

    override fun isEnabledState(): Boolean {
        return false
    }

    /**
     * Returns token unchanged, so getPageHeight(640) gives 640.
     */
    override fun getPageHeight(token: Int): Int {
        return token
    }

    /**
     * Returns null without touching the context or any view, so callers must handle a missing
     * ActionListHolder.
     */
    override fun bindIconAndText(
        context: Context,
        textView: TuxTextView,
        iconView: TuxIconView,
        content: View,
        tag: Boolean,
    ): ActionListHolder? {
        return null
    }

    override fun getSpacingStrategy(): SpacingStrategy {
        return NoOpSpacingStrategy
    }

    /**
     * Fixed default of 48, independent of any view or context.
     */
    override fun getDefaultHeight(): Int {
        return 48
    }

    override fun setViewState(
        event: View,
        pager: Boolean,
        decode: Boolean,
    ) = Unit

    override fun isLocked(): Boolean {
        return false
    }

    override fun scaleValue(value: Float): Float {
        return value
    }

    override fun getTabStyle(): ShareCardStyle {
        return NoOpLayoutConfig
    }

    override fun resolveMargin(size: Int, fallback: Int): Int {
        return size
    }

    /**
     * DeviceState.isTablet() is checked first and, since || short-circuits,
     * CommentConfig4.isFormEnabled(null) runs only when that is false. Either check being true
     * yields ConfigChangeNotifier, otherwise LiveWidgetPlaceholder. Nothing is cached, so the
     * answer is recomputed on every call.
     */
    override fun getWidget(): LiveWidgetHost {
        return if (DeviceState.isTablet() || CommentConfig4.isFormEnabled(null)) {
            ConfigChangeNotifier
        } else {
            LiveWidgetPlaceholder
        }
    }

    override fun isTwoLine(): Boolean {
        return false
    }

    /**
     * Returns null and leaves the stub uninflated; the inflate argument is not read.
     */
    override fun inflateStub(stub: ViewStub, inflate: Int): StubHolder? {
        return null
    }

    /**
     * Returns this object as the PersonalizedTabHost.
     */
    override fun getGroupHost(): PersonalizedTabHost {
        return this
    }

    override fun getItemCount(height: Int): Int {
        return 0
    }

    override fun isTabVisible(token: Int): Boolean {
        return false
    }

    override fun getHostOffset(
        width: Int,
        context: HostActivity,
    ): Int {
        return width
    }

    override fun isExpanded(): Boolean {
        return false
    }

    override fun isSpeedApplicable(value: Float, token: Aweme): Boolean {
        return false
    }

    override fun isPlaceholderOverlayShown(): Boolean {
        return false
    }

    /**
     * The listener is not retained, so it is never invoked from here.
     */
    override fun setTitleListener(listener: TopicTabTitleUpdater) = Unit

    /**
     * Answers true for any index, including negative ones.
     */
    override fun isSupported(index: Int): Boolean {
        return true
    }

    /**
     * Answers -1 for any value, the same marker getSelectedIndex gives.
     */
    override fun getIndexOf(value: Int): Int {
        return -1
    }

    override fun applyLayoutParams(
        height: FrameLayout.LayoutParams,
        width: Int?,
        config: Int?,
    ) = Unit

    override fun isPlaying(): Boolean {
        return false
    }

    /**
     * Reads widthPixels from the context's display metrics; the safe-call chain turns a null
     * context into a null result. Only the context is read, so on a 1080-pixel-wide display the
     * answer is 1080 whatever the other arguments hold.
     */
    override fun getScreenWidth(
        widths: Context?,
        token: Int,
        j: Boolean?,
        divisor: Int?,
        span: Int?,
    ): Int? {
        return widths?.resources?.displayMetrics?.widthPixels
    }

    override fun resetState() = Unit

    /**
     * Returns count; the three nullable sizes are ignored.
     */
    override fun getColumnCount(
        count: Int,
        value: Int?,
        width: Int?,
        height: Int?,
    ): Int {
        return count
    }

    override fun isLoading(): Boolean {
        return false
    }

    /**
     * A null target is skipped; otherwise the target's visibility is set to 8, the value of
     * View.GONE, so it stops taking layout space. start, end and spacing are not read.
     */
    override fun hideView(target: View?, start: Int?, end: Int?, spacing: Int?) {
        if (target != null) {
            ViewVisibilityUtils.setVisibility(8, target)
        }
    }

    override fun refresh() = Unit

    override fun release() = Unit

    /**
     * Hands out the NoOpPlayerCallback singleton.
     */
    override fun getPlayerCallback(): FeedPlayerCallback {
        return NoOpPlayerCallback
    }

    override fun getSpacingValue(value: Boolean): Int {
        return 0
    }

    override fun onConfigChanged() = Unit

    override fun invalidateTabs() = Unit

    override fun reset() = Unit

    override fun isEnterFrom(): Boolean {
        return false
    }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    override fun setEnabledState(value: Boolean) = Unit

    override fun isSelected(): Boolean {
        return false
    }

    override fun isContentExpanded(): Boolean {
        return false
    }

    override fun setLabel(text: String) = Unit

    override fun isHighlighted(): Boolean {
        return false
    }

    override fun isAttached(): Boolean {
        return false
    }

    /**
     * Returns position and ignores offset, so resolveHeight(16, 3) gives 3.
     */
    override fun resolveHeight(
        offset: Int,
        position: Int,
    ): Int {
        return position
    }

    override fun getDefaultCount(): Int {
        return 0
    }

    /**
     * The preloader is not stored, so nothing is preloaded for the given index.
     */
    override fun setPreloader(
        index: Int,
        preloader: TopicFeedPreloader,
    ) = Unit

    override fun dispose() = Unit

    override fun scrollToTab(index: Int) = Unit

    /**
     * A single span is reported whatever the layout.
     */
    override fun getSpanCount(): Int {
        return 1
    }

    override fun getSelectedIndex(): Int {
        return -1
    }

    override fun isTabLocked(index: Int): Boolean {
        return false
    }

    /**
     * start is not read and the first value is fixed at Int.MAX_VALUE, so getRange(0, 10) gives
     * (2147483647, 10).
     */
    override fun getRange(start: Int, end: Int): Pair<Int, Int> {
        return Pair(Int.MAX_VALUE, end)
    }

    /**
     * Returns width; the three nullable values are ignored, as in getContentHeight below.
     */
    override fun getContentWidth(
        width: Int,
        first: Int?,
        second: Int?,
        third: Int?,
    ): Int {
        return width
    }

    override fun getContentHeight(
        height: Int,
        first: Int?,
        second: Int?,
        third: Int?,
    ): Int {
        return height
    }

    override fun isSizeSupported(width: Int?, height: Int?): Boolean {
        return false
    }

    override fun shouldHideAweme(aweme: Aweme, flag: Boolean): Boolean {
        return false
    }

    override fun isItemViewVisible(position: Int, view: View): Boolean {
        return false
    }

    override fun getDefaultText(): String {
        return ""
    }

    /**
     * Returns null, as createImageView, createViewBinder and createViewController do, so callers
     * must supply their own view or skip creating one.
     */
    override fun createView(context: Context): View? {
        return null
    }

    override fun createImageView(context: Context): ImageView? {
        return null
    }

    override fun createViewBinder(
        aweme: Aweme,
        first: View,
        second: View,
        third: View,
    ): AwemeViewBinder? {
        return null
    }

    override fun createViewController(
        aweme: Aweme,
        first: View,
        second: View,
        third: View,
    ): AwemeViewController? {
        return null
    }

    /**
     * Wraps the given title unchanged in a new TitleResource together with the R.string.tbl
     * resource id.
     */
    override fun getTitleResource(title: String): TitleResource {
        return TitleResource(title, R.string.tbl)
    }

    /**
     * Hands out the NoOpFeedViewDelegate singleton.
     */
    override fun getFeedViewDelegate(): FeedViewDelegate {
        return NoOpFeedViewDelegate
    }

    /**
     * From here through setStateListener every override returns Unit without reading or changing
     * its arguments, so views keep their current layout, and callbacks and listeners are not
     * retained.
     */
    override fun adjustView(view: View, width: Int?) = Unit

    override fun adjustHeaderLayout(layout: LinearLayout, width: Int?, height: Int?) = Unit

    override fun adjustTitleText(
        view: TuxTextView,
        context: Context,
        width: Int?,
        height: Int?,
    ) = Unit

    override fun adjustItemContainer(
        group: ViewGroup,
        position: Int,
        flag: Boolean?,
        width: Int?,
    ) = Unit

    override fun adjustItemLayout(
        target: ItemLayoutHost,
        first: Int?,
        second: Int?,
        third: Int?,
    ) = Unit

    override fun adjustRootContainer(group: ViewGroup) = Unit

    override fun adjustGridContainer(
        group: ViewGroup,
        position: Int,
        width: Int?,
        height: Int?,
    ) = Unit

    override fun adjustBottomLayout(layout: LinearLayout, width: Int?, height: Int?) = Unit

    override fun adjustActionLayout(layout: LinearLayout, width: Int?, height: Int?) = Unit

    override fun adjustFrameLayout(
        layout: FrameLayout,
        context: Context,
        width: Int?,
        height: Int?,
    ) = Unit

    override fun layoutContainer(group: ViewGroup, width: Int?, height: Int?) = Unit

    override fun adjustInfoLayout(layout: LinearLayout, width: Int?, height: Int?) = Unit

    override fun adjustPanelContainer(
        group: ViewGroup,
        context: Context,
        width: Int?,
        height: Int?,
    ) = Unit

    override fun adjustLabelText(
        view: TuxTextView,
        flag: Boolean,
        width: Int?,
        height: Int?,
    ) = Unit

    override fun adjustAvatar(
        view: AvatarComponentView,
        first: Int?,
        second: Int?,
        third: Int?,
    ) = Unit

    override fun resizeContainer(group: ViewGroup, width: Int?, height: Int?) = Unit

    override fun adjustTextPair(
        first: TuxTextView,
        second: TuxTextView,
        width: Int?,
        height: Int?,
    ) = Unit

    override fun adjustCoverItem(
        group: ViewGroup,
        cover: SmartImageView,
        text: TuxTextView,
        view: View,
        position: Int,
        flag: Boolean?,
        width: Int?,
        height: Int?,
    ) = Unit

    override fun adjustListContainer(
        group: ViewGroup,
        position: Int,
        flag: Boolean?,
        width: Int?,
        height: Int?,
    ) = Unit

    override fun adjustDescriptionText(view: TuxTextView, width: Int?, height: Int?) = Unit

    override fun bindHostViews(
        host: HostActivity,
        text: TuxTextView,
        icon: TuxIconView,
    ) = Unit

    override fun adjustRelationLabel(view: RelationLabelTextView, width: Int?, height: Int?) = Unit

    override fun adjustViewSize(
        view: View,
        width: Int?,
        height: Int?,
        flag: Boolean?,
    ) = Unit

    override fun adjustDialogContainer(
        group: ViewGroup,
        context: Context,
        width: Int?,
        height: Int?,
    ) = Unit

    override fun adjustOverlayLayout(layout: FrameLayout, width: Int?, height: Int?) = Unit

    override fun alignContainer(group: ViewGroup, width: Int?, height: Int?) = Unit

    override fun padContainer(group: ViewGroup, width: Int?, height: Int?) = Unit

    override fun fitContainer(group: ViewGroup, width: Int?, height: Int?) = Unit

    override fun setContainerCallback(group: ViewGroup, callback: AwS573S0100000_11) = Unit

    override fun scaleContainer(group: ViewGroup, width: Int?, height: Int?) = Unit

    override fun attachView(view: View) = Unit

    override fun adjustIconText(
        icon: TuxIconView,
        text: TuxTextView,
        first: Int?,
        second: Int?,
        third: Int?,
    ) = Unit

    override fun setActionCallback(callback: AwS572S0100000_10) = Unit

    override fun setStateListener(listener: FeedStateListener) = Unit

    /**
     * The getter returns this object on each access, so it is the same ShrinkAbilityProvider the
     * object already implements.
     */
    override val shrinkProvider: ShrinkAbilityProvider
        get() = this
}
