/*
 * Displays plugin download state in three modes: progress, success and failure. Each show method
 * sets theme colours, icons and texts, then switches child views between GONE and VISIBLE. The
 * constructor inflates the layout, finds the children, binds click tracking and hides everything,
 * so nothing appears until a show method is called. Success and failure each schedule a delayed
 * message on a handler bound to the main looper, and that handler calls onRelease on every
 * registered callback. The handler, the callback list and the helpers live in the companion
 * object, so all instances of the bar share them.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import com.tiktok.ef.i18n.service.manager.I18nServiceApi
import Y.ClickListenerLambda
import kotlin.jvm.internal.AwS551S0100000_24

/**
 * Status bar showing plugin download progress, success or failure.
 *
 * The success and failure states post a message to [pluginDownloadHandler] after five seconds,
 * which notifies the registered [callbacks].
 */
class PluginDownloadStatusBar(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * These child views are looked up once in init. findViewById returns null for an id the layout
     * lacks, so every later use is null-checked.
     */
    @JvmField var container: ViewGroup? = null
    @JvmField var percentText: TuxTextView? = null
    @JvmField var titleText: TuxTextView? = null
    @JvmField var exclamationIcon: TuxIconView? = null
    @JvmField var primaryText: TuxTextView? = null
    @JvmField var secondaryText: TuxTextView? = null
    @JvmField var closeIcon: TuxIconView? = null

    /**
     * These lazily created theme wrappers are cast on each read by the properties below.
     */
    @JvmField val lightModeLazy = LazyFactory.createLazy(AwS551S0100000_24(this, 2519))
    @JvmField val darkModeLazy = LazyFactory.createLazy(AwS551S0100000_24(this, 2518))

    private val lightModeContextWrapper: ContextThemeWrapper
        get() = lightModeLazy.value as ContextThemeWrapper

    /**
     * Both the success and failure icon tints are resolved against this wrapper, not the view's
     * own context, so the icons follow its theme.
     */
    private val darkModeContextWrapper: ContextThemeWrapper
        get() = darkModeLazy.value as ContextThemeWrapper

    init {
        // The layout is attached to this view, so the findViewById calls below search its
        // children.
        LayoutInflateHelper.inflate(getContext(), R.layout.b9p, this, true, -1)

        container = findViewById(R.id.t3k)
        container?.let { ViewUtils2.setTapListener(it, NoOpTapListener.INSTANCE) }
        percentText = findViewById(R.id.q9m)
        titleText = findViewById(R.id.q9n)
        exclamationIcon = findViewById(R.id.q9j)
        primaryText = findViewById(R.id.q9l)
        secondaryText = findViewById(R.id.q9k)
        closeIcon = findViewById(R.id.q9i)
        // Clicks on the close icon are routed to a ClickListenerLambda that holds this bar.
        closeIcon?.let { ViewUtils2.setClickListener(it, ClickListenerLambda(this, 65)) }

        // Starts the percent text at zero, written in the locale's order.
        updatePercentText()

        // When ReverseGateA is enabled, each non-null child with margin layout params gets equal
        // top and bottom margins from 8 dp. Its left and right margins are kept, and params of
        // other types are left unchanged.
        if (ReverseGateA.isEnabled()) {
            val views = listOf(
                percentText, titleText, exclamationIcon,
                primaryText, secondaryText, closeIcon
            )
            for (view in views) {
                if (view != null) {
                    val margin = DimenUtils3.pxToDimen(DpConverter.dpToPx(8))
                    val params = view.layoutParams
                    if (params is ViewGroup.MarginLayoutParams) {
                        params.setMargins(
                            params.leftMargin,
                            margin,
                            params.rightMargin,
                            margin
                        )
                    }
                }
            }
        }

        // Click tracking is bound only to the container, the close icon and the secondary text.
        ClickTracker3.bind(
            container,
            ComponentRegistry5.containerProvider.value as ComponentProvider
        )

        ClickTracker3.bind(
            closeIcon,
            ComponentRegistry5.closeIconProvider.value as ComponentProvider
        )

        ClickTracker3.bind(
            secondaryText,
            ComponentRegistry5.secondaryTextProvider.value as ComponentProvider
        )

        // 8 is View.GONE, so every child and the container start hidden and take no space until a
        // show method runs.
        container?.let { setViewVisibility(8, it) }
        percentText?.let { setViewVisibility(8, it) }
        titleText?.let { setViewVisibility(8, it) }
        exclamationIcon?.let { setViewVisibility(8, it) }
        primaryText?.let { setViewVisibility(8, it) }
        secondaryText?.let { setViewVisibility(8, it) }
        closeIcon?.let { setViewVisibility(8, it) }
    }

    fun showProgress(percent: Int, text: String?) {
        // The background attr depends on the mode ModeHolder2 reports, with mode one checked
        // first. If neither mode is on, R.attr.du is used.
        val bgResId = if (ModeHolder2.isModeOneEnabled()) {
            R.attr.ia
        } else if (ModeHolder2.isModeTwoEnabled()) {
            R.attr.ib
        } else {
            R.attr.du
        }

        val bgColorResult = ThemeAttrResolver2.resolveAttr(bgResId, context)
        // When the attr cannot be resolved, the previous background stays in place.
        if (bgColorResult != null) {
            container?.setBackgroundColor(bgColorResult)
        }

        val pct = percentText
        if (pct != null) {
            // In Arabic locales the sign goes first: 45 becomes "%45". Everywhere else it becomes
            // "45%".
            val displayText = if (isArabic()) {
                WallpaperBottomSheetFragment.toStringValue(
                    WallpaperBottomSheetFragment.newStringBuilder()
                        .append('%')
                        .append(percent)
                )
            } else {
                WallpaperBottomSheetFragment.toStringValue(
                    WallpaperBottomSheetFragment.newStringBuilder()
                        .append(percent)
                        .append('%')
                )
            }
            pct.setText(displayText)
            // The content description is copied from the text just set, so accessibility services
            // read the same value.
            pct.setContentDescription(pct.getText())
        }

        val title = titleText
        if (title != null) {
            title.setText(text)
            title.setContentDescription(text)
        }

        // Both texts share one colour. If it cannot be resolved, they keep their current colour.
        val textColorResult = ThemeAttrResolver2.resolveAttr(R.attr.zz, context)
        if (textColorResult != null) {
            val tc = textColorResult
            pct?.setTextColor(tc)
            title?.setTextColor(tc)
        }

        // Progress shows only the percent and the title. 0 is View.VISIBLE. The container is made
        // visible last, after its children are set.
        percentText?.let { setViewVisibility(0, it) }
        titleText?.let { setViewVisibility(0, it) }
        exclamationIcon?.let { setViewVisibility(8, it) }
        primaryText?.let { setViewVisibility(8, it) }
        secondaryText?.let { setViewVisibility(8, it) }
        closeIcon?.let { setViewVisibility(8, it) }
        container?.let { setViewVisibility(0, it) }
    }

    fun showSuccess(text: String?) {
        // Unlike the other two states, the success background comes from ThemeUtils with a fixed
        // attr and does not depend on the mode check.
        val bgColorResult = ThemeUtils.resolveAttr(R.attr.zn, context)
        if (bgColorResult != null) {
            container?.setBackgroundColor(bgColorResult)
        }

        // If the icon colour cannot be resolved, neither icon is rebuilt and both keep their
        // previous drawables.
        val iconColorResult = ThemeAttrResolver2.resolveAttr(R.attr.z_, darkModeContextWrapper)
        if (iconColorResult != null) {
            val ic = iconColorResult
            exclamationIcon?.let { icon ->
                val builder = IconDrawableBuilder()
                builder.iconRes = R.raw.icon_tick_circle_fill
                builder.tintColor = ic
                icon.setTuxIcon(builder)
            }
            closeIcon?.let { icon ->
                val builder = IconDrawableBuilder()
                builder.iconRes = R.raw.icon_x_mark
                builder.altTintColor = ic
                icon.setTuxIcon(builder)
            }
        }

        val primary = primaryText
        if (primary != null) {
            primary.setText(text)
            primary.setContentDescription(text)
            val textColorResult = ThemeAttrResolver2.resolveAttr(R.attr.zz, primary.context)
            textColorResult?.let { primary.setTextColor(it) }
        }

        // Success shows the tick icon, the primary text and the close icon. The secondary action
        // text stays hidden.
        percentText?.let { setViewVisibility(8, it) }
        titleText?.let { setViewVisibility(8, it) }
        exclamationIcon?.let { setViewVisibility(0, it) }
        primaryText?.let { setViewVisibility(0, it) }
        secondaryText?.let { setViewVisibility(8, it) }
        closeIcon?.let { setViewVisibility(0, it) }
        container?.let { setViewVisibility(0, it) }

        updatePercentText()
        // rootView is the top of this view's hierarchy, so layout is requested for the whole tree
        // after the visibility changes.
        rootView?.requestLayout()

        // Pending dismiss messages from an earlier success or failure are dropped first, so the
        // five-second dismiss is counted from this call.
        removeDismissMessages()
        val h = pluginDownloadHandler
        if (!h.hasMessages(1)) {
            // Schedules message 1 on the shared handler. After 5000 ms the handler calls onRelease
            // on every registered callback.
            ViewUtils2.sendDelayed(1, 5000L, h)
        }
    }

    fun showFailure(text: String?, actionText: String?, action: () -> Unit) {
        val bgResId = if (ModeHolder2.isModeOneEnabled()) {
            R.attr.ia
        } else if (ModeHolder2.isModeTwoEnabled()) {
            R.attr.ib
        } else {
            R.attr.ib
        }
        val bgColorResult = ThemeAttrResolver2.resolveAttr(bgResId, context)
        if (bgColorResult != null) {
            container?.setBackgroundColor(bgColorResult)
        }

        val iconColorResult = ThemeAttrResolver2.resolveAttr(R.attr.z_, darkModeContextWrapper)
        if (iconColorResult != null) {
            val ic = iconColorResult
            exclamationIcon?.let { icon ->
                val builder = IconDrawableBuilder()
                builder.iconRes = R.raw.icon_exclamation_mark_circle_fill
                builder.tintColor = ic
                icon.setTuxIcon(builder)
            }
            closeIcon?.let { icon ->
                val builder = IconDrawableBuilder()
                builder.iconRes = R.raw.icon_x_mark
                builder.tintColor = ic
                icon.setTuxIcon(builder)
            }
        }

        val primary = primaryText
        if (primary != null) {
            primary.setText(text)
            primary.setContentDescription(text)
            val textColorResult = ThemeAttrResolver2.resolveAttr(R.attr.zz, primary.context)
            textColorResult?.let { primary.setTextColor(it) }
        }

        val secondary = secondaryText
        if (secondary != null) {
            secondary.setText(actionText)
            secondary.setContentDescription(actionText)
            val textColorResult = ThemeAttrResolver2.resolveAttr(R.attr.a0x, secondary.context)
            textColorResult?.let { secondary.setTextColor(it) }
            // The caller's action is bound to the secondary text, which is visible only in the
            // failure state.
            ViewUtils2.bindClick(secondary, ClickListenerLambda(action, 64))
        }

        // Failure is the only state that shows the icon, the primary text, the secondary action
        // text and the close icon together.
        percentText?.let { setViewVisibility(8, it) }
        titleText?.let { setViewVisibility(8, it) }
        exclamationIcon?.let { setViewVisibility(0, it) }
        primaryText?.let { setViewVisibility(0, it) }
        secondaryText?.let { setViewVisibility(0, it) }
        closeIcon?.let { setViewVisibility(0, it) }
        container?.let { setViewVisibility(0, it) }

        updatePercentText()
        rootView?.requestLayout()

        // Both dismiss messages are cleared before message 2 is scheduled, so a failure shown
        // right after a success replaces the success timer.
        removeDismissMessages()
        val h = pluginDownloadHandler
        if (!h.hasMessages(2)) {
            ViewUtils2.sendDelayed(2, 5000L, h)
        }
    }

    /**
     * Shows zero percent, with the sign placed first in Arabic, as in showProgress.
     */
    fun updatePercentText() { if (isArabic()) { percentText?.setText("%0") } else { percentText?.setText("0%") } }

    companion object {
        /**
         * All bars share this list. Every entry gets onRelease whenever a dismiss message arrives.
         */
        @JvmField val callbacks = ArrayList<PlayerLifecycleCallback2>()

        /**
         * Because the handler is bound to the main looper, handleMessage runs on the main thread.
         */
        @JvmField val pluginDownloadHandler = object : BPEAHandler(Looper.getMainLooper()) {
            // The message is not inspected, so messages 1 and 2 are handled the same way.
            override fun handleMessage(message: Message) {
                TraceSection.begin("PluginDownloadStatusBar\$Companion@2a39.pluginDownloadHandler\$1")
                for (cb in callbacks) { cb.onRelease() }
                TraceSection.end("PluginDownloadStatusBar\$Companion@2a39.pluginDownloadHandler\$1")
            }
        }

        @JvmStatic
        fun isArabic(): Boolean {
            // When the i18n service or its manager is missing, the locale counts as not Arabic.
            // The check uses the app context, not the view's context.
            val i18nService = pluggableSpi(I18nServiceApi::class.java) as I18nServiceApi?
            return i18nService?.getManagerApi()?.isLocaleMatch(
                AppContextHolder7.getContext(), "ar"
            ) ?: false
        }

        @JvmStatic
        fun removeDismissMessages() {
            val h = pluginDownloadHandler
            // Only messages 1 and 2, the success and failure dismiss messages, are removed. Other
            // messages on the handler remain.
            if (h.hasMessages(1)) h.removeMessages(1)
            if (h.hasMessages(2)) h.removeMessages(2)
        }

        @JvmStatic
        fun setViewVisibility(visibility: Int, view: View) {
            // The call is skipped when the view already has that visibility, so repeated show
            // calls leave unchanged views alone.
            if (view.visibility != visibility) {
                ViewUtils2.setVisibility(visibility, view)
            }
        }
    }
}
