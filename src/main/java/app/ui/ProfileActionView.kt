/*
 * Builds and binds one row of a profile action menu from a ProfileActionConfig. inflate first asks
 * shouldShow, then reuses rootView or creates a view, and tells the callbacks about the bound
 * view. createView uses config.style flags to show or hide the icon, title, subtitle with an
 * optional inline icon, end icon, switch, hint and trailing icon. It stores the title, subtitle
 * and switch views in fields, so setTitle, setSubtitle, setChecked, isEnabled and hide do nothing
 * until a view exists.
 */
package app.ui

import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.tiktok.lite.R
import Y.ACListenerS125S0100000_6
import Y.ARunnableS91S0100000_6

class ProfileActionView(
    val config: ProfileActionConfig,
    val callbacks: CallbackHolder4?,
    val role: UserRole
) : ModeratorActions {

    /**
     * The last view returned by inflate; later inflate calls reuse it while its context is
     * non-null.
     */
    var rootView: View? = null
    /**
     * createView fills these three fields so later calls can reach the views after binding.
     */
    var titleView: TitleTextView? = null
    var subtitleView: TitleTextView? = null
    var switchView: CheckableView? = null

    // 代码调用 setChecked 期间为 true
    var isSettingChecked = false

    val textFormatter = TextFormatter5.create()
    /**
     * Main-looper handler that postDelayedUpdate uses to run its runnable after 500 ms.
     */
    val mainHandler = BPEAHandler(Looper.getMainLooper())

    val intTypeMarker = IntTypeMarker(Int::class.javaPrimitiveType!!)

    /**
     * Returns null when shouldShow fails or no view can be produced; otherwise the chosen view
     * becomes rootView and onViewBound runs on every successful call.
     */
    fun inflate(parent: ViewGroup?): View? {
        if (!shouldShow()) return null

        val existingView = rootView
        val contextSame = rootView?.context == parent?.context
        // Order matters: an existing view wins. With no rootView and a null parent, contextSame is
        // true (null == null), so the result is the null rootView and the call returns null
        // without reaching createView.
        val viewToUse = when {
            existingView != null && existingView.context != null -> existingView
            contextSame -> rootView
            parent != null -> createView(parent)
            else -> null
        }

        val nonNull = viewToUse ?: return null
        rootView = nonNull
        callbacks?.onViewBound(this, nonNull.context)
        return nonNull
    }

    /**
     * Builds a fresh row from the large or small layout; the subtitle and switch also drop their
     * listeners when hidden.
     */
    private fun createView(parent: ViewGroup): View? {
        val layoutRes = if (config.useLargeLayout) R.layout.g2y else R.layout.g2z

        // When the preloader yields no view, nothing is bound and the caller gets null.
        val view = HostViewPreloader.inflateOrPreload(
            parent.context,
            layoutRes,
            parent,
            false
        ) ?: return null

        // 点击事件
        val dismissAction = callbacks?.createDismissAction()
        // The callbacks supply the dismiss action each time a view is built; without callbacks or
        // an action, bindClick receives null.
        if (dismissAction != null) {
            ViewUtils2.bindClick(ACListenerS125S0100000_6(dismissAction, 0x1d0), view)
        } else {
            ViewUtils2.bindClick(null, view)
        }

        // Disabled rows are drawn at 34% opacity, but they still get all their click bindings
        // below.
        val alpha1 = if (config.enabled) 1f else 0.34f
        ViewUtils2.setViewAlpha(view, alpha1)

        // 图标
        val iconView = view.findViewById<LiveIconView?>(R.id.ji4)
        val shouldShowIcon = config.style.showIcon
        if (shouldShowIcon) {
            iconView?.let {
                ViewUtils2.setVisibility(it, View.VISIBLE)
                it.setIconAttr(config.iconAttr)
                // The icon is tinted from titleColorAttr, while the title text itself uses
                // titleTextColorAttr.
                val titleTint = ThemeAttributeResolver.resolveThemeColor(config.style.titleColorAttr, it.context)
                it.setIconTint(titleTint)
            }
        } else {
            iconView?.let { ViewUtils2.setVisibility(it, View.GONE) }
        }

        // 标题
        val titleTextView = view.findViewById<TitleTextView>(R.id.title)
        titleView = titleTextView
        if (config.style.showTitle) {
            ViewUtils2.setTextVisibility(titleTextView, View.VISIBLE)
            titleTextView.text = config.title
            val titleColor = ThemeAttributeResolver.resolveThemeColor(config.style.titleTextColorAttr, titleTextView.context)
            titleTextView.setTextColor(titleColor)
            titleTextView.textDirection = View.TEXT_DIRECTION_LOCALE
        } else {
            ViewUtils2.setTextVisibility(titleTextView, View.GONE)
        }

        // 副标题
        val subtitle = view.findViewById<TitleTextView>(R.id.eir)
        subtitleView = subtitle
        if (config.style.showSubtitle) {
            ViewUtils2.setTextVisibility(subtitle, View.VISIBLE)
            val color = ThemeAttributeResolver.resolveThemeColor(config.style.subtitleColorAttr, subtitle.context)
            subtitle.setTextColor(color)
            // Subtitle taps go to a listener built from this view, and only while the subtitle is
            // shown.
            ViewUtils2.setTextClickListener(subtitle, ACListenerS125S0100000_6(this, 0x1cf))

            // The subtitle text is copied into a builder so the inline icon can be appended after
            // it.
            val sb = SpannableStringBuilder(config.subtitle)
            val showIconInSubtitle = config.style.showSubtitleIcon
            if (showIconInSubtitle) {
                // The drawable is tinted with the subtitle colour and given 12 dp square bounds;
                // if the attribute resolves to no drawable, nothing is appended.
                val d = ThemeAttributeResolver.resolveThemeDrawable(config.style.subtitleIconAttr, subtitle.context)?.let {
                    val c = ThemeAttributeResolver.resolveThemeColor(config.style.subtitleColorAttr, subtitle.context)
                    it.setTint(c)
                    it.setBounds(
                        0, 0,
                        DimensionUtils2.toPixels(DpConverter2.toDp(12)),
                        DimensionUtils2.toPixels(DpConverter2.toDp(12))
                    )
                    it
                }

                val spannable = if (d != null) {
                    val chain = RoundedBackgroundSpan(d)
                    // The list holds one span, so the loop sets a single span over the
                    // placeholder, from index 0 to length 1.
                    val spans = ListUtils.asList(arrayOf<Any>(chain))
                    // 以占位字符承载图标 span
                    SpannableStringBuilder().apply {
                        // U+FFFC is the object replacement character, and the span set over it
                        // carries the drawable.
                        append('\ufffc')
                        for (span in spans) {
                            if (span != null) {
                                try {
                                    // A failing setSpan is swallowed, so the placeholder is still
                                    // appended but without its span, and the row is still built.
                                    setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                } catch (e: Throwable) {
                                    // 忽略设置 span 失败
                                }
                            }
                        }
                    }
                } else {
                    null
                }

                if (spannable != null) sb.append(spannable)
            }

            subtitle.textDirection = View.TEXT_DIRECTION_LOCALE
            // Formatting runs after the icon is appended, so the formatter sees the subtitle text
            // and the placeholder together.
            subtitle.text = textFormatter.format(sb, ProfileTextSpanFactory())
        } else {
            ViewUtils2.setTextVisibility(subtitle, View.GONE)
            ViewUtils2.setTextClickListener(subtitle, null)
        }

        // 末端图标
        val endIcon = view.findViewById<LiveIconView?>(R.id.b08)
        if (config.style.showEndIcon) {
            endIcon?.let {
                ViewUtils2.setVisibility(it, View.VISIBLE)
                it.setIconAttr(config.style.endIconAttr)
                val c = ThemeAttributeResolver.resolveThemeColor(config.style.endIconTintAttr, it.context)
                it.setIconTint(c)
            }
        } else {
            endIcon?.let { ViewUtils2.setVisibility(it, View.GONE) }
        }

        // 开关
        val checkable = view.findViewById<CheckableView?>(R.id.w7v)
        switchView = checkable
        if (config.style.showSwitch) {
            checkable?.let {
                ViewUtils2.setSwitchVisibility(it, View.VISIBLE)
                // This is the view's own setChecked, so isSettingChecked stays false here; the
                // listener is attached only after the initial state is applied.
                it.setChecked(config.switchChecked)
                ViewUtils2.setSwitchListener(it, SwitchCheckedListener(this, 0x21))
            }
        } else {
            checkable?.let { ViewUtils2.setSwitchVisibility(it, View.GONE) }
            // A hidden switch also loses its listener.
            checkable?.let { ViewUtils2.setSwitchListener(it, null) }
        }

        // 提示文本
        val hintView = view.findViewById<TitleTextView?>(R.id.x96)
        if (config.style.showHint) {
            hintView?.let {
                ViewUtils2.setTextVisibility(it, View.VISIBLE)
                it.text = config.hintText
                it.textDirection = View.TEXT_DIRECTION_LOCALE
                // Hint taps are handled only while the hint is visible.
                ViewUtils2.setTextClickListener(it, ACListenerS125S0100000_6(this, 0x1d1))
            }
        } else {
            hintView?.let { ViewUtils2.setTextVisibility(it, View.GONE) }
        }

        // 尾部图标
        val trailing = view.findViewById<LiveIconView?>(R.id.dp_)
        if (config.style.showTrailingIcon) {
            trailing?.let {
                ViewUtils2.setVisibility(it, View.VISIBLE)
                it.setIconAttr(config.style.trailingIconAttr)
                it.setIconTint(ThemeAttributeResolver.resolveThemeColor(config.style.trailingIconTintAttr, it.context))
                // The trailing icon gets its own click listener, separate from the row's dismiss
                // action.
                ViewUtils2.setClickListener(it, ACListenerS125S0100000_6(this, 0x1ce))
            }
        } else {
            trailing?.let { ViewUtils2.setVisibility(it, View.GONE) }
        }

        return view
    }

    /**
     * The flag is raised only for the duration of switchView.setChecked; with no switch view it
     * goes up and down and nothing else happens.
     */
    override fun setChecked(checked: Boolean) {
        isSettingChecked = true
        val s = switchView
        if (s != null) s.setChecked(checked)
        isSettingChecked = false
    }

    override fun setSwitchClickable(clickable: Boolean) {
        val s = switchView
        s?.setClickable(clickable)
    }

    fun setSubtitle(text: CharSequence?) {
        subtitleView?.setText(text)
    }

    fun setTitle(text: CharSequence?) {
        titleView?.setText(text)
    }

    override fun hide() {
        rootView?.let { ViewUtils.setGone(it) }
    }

    /**
     * Reports the switch's checked state, not config.enabled; it is false when no switch view
     * exists.
     */
    override fun isEnabled(): Boolean {
        return switchView?.isChecked == true
    }

    fun postDelayedUpdate() {
        // The runnable is built from this view and runs on the main looper.
        ViewUtils2.postDelayed(500L, mainHandler, ARunnableS91S0100000_6(this, 0x137))
    }

    /**
     * A null or empty allowedRoles applies no role filter, so the callbacks alone decide. For
     * example, allowedRoles [ADMIN] with role VIEWER gives false. With no callbacks the row is
     * never shown.
     */
    fun shouldShow(): Boolean {
        val allowed = config.allowedRoles
        val hasRestriction = allowed != null && allowed.isNotEmpty()
        if (!hasRestriction) return callbacks?.isRoleAllowed(role) == true
        return allowed?.contains(role) == true && callbacks?.isRoleAllowed(role) == true
    }
}
