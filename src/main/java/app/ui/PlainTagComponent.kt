/*
 * A feed tag view manages its own exposure state and binds its icon, text, background and click
 * from a template config. onShow and onScheme move a shared exposure state between "showing" and
 * "exited", and the show path fires its show reporting only when the tag was last marked "exited".
 * onEvent handles a manual "exited" stage with its own timing marks and callback. The template
 * overload reads the stored template data and lays out the icon and label views, which are looked
 * up lazily from the anchor view. Each handler brackets its work with start and finish messages
 * built in a pooled StringBuilder.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.lambda.ReportRunnable
import app.lambda.TagClickListener
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.cell.IComponentStatus
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0

// region 플레인 태그 컴포넌트
class PlainTagComponent(
    context: Context,
    id: String,
    type: String,
    anchorView: View?,
    container: ViewGroup?,
    scope: CoroutineScope2?,
    timing: FcpComponentBuilder?,
    onDismiss: Function0<Unit>,
) : AbstractBottomTagView(context, id, type, "Plain_Tag", container, anchorView, timing, onDismiss) {

    /**
     * Stored from the constructor argument in init; no handler shown here reads it.
     */
    val scope: CoroutineScope2?
    val iconView: LazyHolder
    /**
     * Lazily resolves R.id.head_text under the anchor view, so it yields null when there is no
     * anchor or no such child.
     */
    val textView: LazyHolder

    override fun onShow() {
        // Each obtain is paired with a release, so the pooled builder is handed back as soon as
        // the message is built.
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("component: ").append(componentName).append(", template: ").append(templateName)
                .append(", start exposing, aid: ").append(videoParams?.aweme?.aid)
        )
        // Show reporting (show tracker, reportEvent, the background ReportRunnable) runs only when
        // the previous state is "exited", so a second onShow while already "showing" only
        // re-applies visibility.
        if (exposureState().state == "exited") {
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("component: ").append(componentName).append(", template: ").append(templateName)
                    .append(", start reporting fdmt show, aid: ").append(videoParams?.aweme?.aid)
            )
            componentBuilder?.showTracker?.notifyShow()
            reportEvent()
            ExecutorProvider.getExecutor().submit(ReportRunnable(this, 222))
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("component: ").append(componentName).append(", template: ").append(templateName)
                    .append(", finish reporting fdmt show, aid: ").append(videoParams?.aweme?.aid)
            )
        }
        val view = anchorView
        if (view != null) {
            // Passes 0, the value of View.VISIBLE, so the tag is made visible on every show
            // whether or not reporting ran.
            ViewUtils.setViewVisibility(0, view)
        }
        // The container is made visible only when this setting is on; otherwise its visibility is
        // left as it is.
        if (TagContainerSetting.isEnabled()) {
            val group = container
            if (group != null) {
                ViewUtils.setGroupVisibility(0, group)
            }
        }
        // Set last, so a later onShow skips reporting until onScheme or onEvent marks the tag
        // "exited" again.
        exposureState().state = "showing"
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("component: ").append(componentName).append(", template: ").append(templateName)
                .append(", finish exposing, aid: ").append(videoParams?.aweme?.aid)
        )
    }

    override fun onScheme(reason: String?) {
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("component: ").append(componentName).append(", template: ").append(templateName)
                .append(", start stop exposing, aid: ").append(videoParams?.aweme?.aid)
        )
        // With reason "un_select" the views are not hidden, but the state is still set to "exited"
        // below, which lets the next onShow report again.
        if (reason != "un_select") {
            updateVisibility(false)
        }
        exposureState().state = "exited"
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("component: ").append(componentName).append(", template: ").append(templateName)
                .append(", finish stop exposing, aid: ").append(videoParams?.aweme?.aid)
        )
    }

    override fun onEvent(state: String?, callback: Function0<Unit>?) {
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("component: ").append(componentName).append(", template: ").append(templateName)
                .append(", start handling manual exposure, stage: ").append(state).append(", aid: ").append(videoParams?.aweme?.aid)
        )
        // Any stage other than "exited", including null, only produces the two messages, and the
        // callback is not invoked.
        if (state == "exited") {
            timingManager?.dispatchStart("exposure_action")
            timingManager?.dispatchEnd("exposure_over_action")
            updateVisibility(true)
            exposureState().state = "exited"
            callback?.invoke()
        }
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("component: ").append(componentName).append(", template: ").append(templateName)
                .append(", finish handling manual exposure, stage: ").append(state).append(", aid: ").append(videoParams?.aweme?.aid)
        )
    }

    override fun onShow(template: FcpTemplateModel?, callback: Function0<Unit>?) {
        // The template must be a HeadIconTagTemplate. A null or any other type throws
        // ClassCastException here, before any view is touched.
        val t = template as HeadIconTagTemplate
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("component: ").append(componentName).append(", template: ").append(templateName)
                .append(", start updating template, aid: ").append(videoParams?.aweme?.aid)
                .append(", template config: ").append(t.config)
        )
        // The config is read from the stored templateData, not from the argument. The argument is
        // used only in the two messages.
        val config = (templateData as HeadIconTagTemplate?)?.config
        val icon = config?.icon
        val textContent = config?.textContent
        val bgColor = config?.backgroundColor
        val schemeUrl = config?.clickScheme

        // The icon branch runs only when the config has an icon and the lazy lookup finds the icon
        // view. Otherwise the else branch hides the icon and widens the label's start margin from
        // 2dp to 4dp.
        val headIcon = if (icon != null) iconView.value as TuxIconView? else null
        if (headIcon != null) {
            val label = textView.value as View?
            if (label != null) {
                val layoutParams = label.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.marginStart = MathUtils.roundToInt(UnitUtils.dp(2))
                }
            }
            // The icon is cleared first, so an icon that is neither a TuxIconDrawable nor a String
            // leaves the view visible but empty.
            headIcon.setImageDrawable(null)
            ViewUtils.setIconVisibility(headIcon, 0)
            if (icon is TuxIconDrawable) {
                headIcon.setImageDrawable(icon)
            } else if (icon is String) {
                val uri = UriProtector.parse(icon)
                val scheme = uri.scheme
                // A string with no scheme, such as a bare icon name, is resolved by loadTuxIcon. A
                // tux-scheme string goes through loadIcon, and a string with any other scheme is
                // downloaded. A missing resource sets res id 0.
                if (scheme == null || scheme.length == 0) {
                    val res = loadTuxIcon(headIcon.context, icon)
                    headIcon.setIconRes(res?.iconRawRes ?: 0)
                    headIcon.setTintColorRes(R.attr.bgh)
                } else if (TuxSchemeUtils.isTuxScheme(icon)) {
                    val res = loadIcon(headIcon.context, icon)
                    headIcon.setIconRes(res?.iconRawRes ?: 0)
                    headIcon.setTintColorRes(R.attr.bgh)
                } else {
                    // Requested at 14dp rounded to pixels. The success callback sets the bitmap
                    // and the other two callbacks each clear the image, so an old picture never
                    // stays on screen.
                    loadImage(
                        uri,
                        MathUtils.roundToInt(UnitUtils.dp(14)),
                        { bmp -> headIcon.setImageBitmap(bmp) },
                        { headIcon.setImageDrawable(null) },
                        { headIcon.setImageDrawable(null) },
                    )
                }
            }
        } else {
            val hiddenIcon = iconView.value as TuxIconView?
            if (hiddenIcon != null) {
                hiddenIcon.setImageDrawable(null)
                ViewUtils.setIconVisibility(hiddenIcon, 8)
            }
            val label = textView.value as View?
            if (label != null) {
                val layoutParams = label.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.marginStart = MathUtils.roundToInt(UnitUtils.dp(4))
                }
            }
        }

        // Falls back to the hidden-text layout when there is no text content or no text view
        var textShown = false
        // With text present the icon's end margin is 0dp. The fallback path below sets it to 4dp.
        if (textContent != null) {
            val iconSpacing = iconView.value as View?
            if (iconSpacing != null) {
                val layoutParams = iconSpacing.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.marginEnd = MathUtils.roundToInt(UnitUtils.dp(0))
                }
            }
            val tuxTextView = textView.value as TuxTextView?
            if (tuxTextView != null) {
                ViewUtils.setTextVisibility(tuxTextView, 0)
                tuxTextView.setText(textContent.getText())
                val tc = textContent.getTextColor()
                if (tc != null) {
                    // A tux-scheme color goes through loadColor and any other value through
                    // loadTuxColor. If the color does not resolve, or the config has none, the
                    // text falls back to the theme attribute R.attr.ys.
                    val clr = if (TuxSchemeUtils.isTuxScheme(tc)) loadColor(tuxTextView.context, tc) else loadTuxColor(tuxTextView.context, tc)
                    tuxTextView.setTextColor(clr ?: ThemeUtils.getAttrColor(R.attr.ys, tuxTextView.context))
                } else {
                    tuxTextView.setTextColor(ThemeUtils.getAttrColor(R.attr.ys, tuxTextView.context))
                }
                // This stays false if the text view lookup fails even when textContent exists, so
                // the fallback layout is applied in that case too.
                textShown = true
            }
        }
        if (!textShown) {
            val iconSpacing = iconView.value as View?
            if (iconSpacing != null) {
                val layoutParams = iconSpacing.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.marginEnd = MathUtils.roundToInt(UnitUtils.dp(4))
                }
            }
            val tuxText = textView.value as TuxTextView?
            if (tuxText != null) {
                ViewUtils.setTextVisibility(tuxText, 8)
            }
            (textView.value as TextView?)?.setTextColor(ThemeUtils.getAttrColor(R.attr.ys, context))
        }

        val tagView = anchorView
        if (tagView != null) {
            val color = if (bgColor != null) {
                if (TuxSchemeUtils.isTuxScheme(bgColor)) loadColor(tagView.context, bgColor) else loadTuxColor(tagView.context, bgColor)
            } else null
            val drawable = tagView.background
            // The background is recolored only when it is a GradientDrawable. Any other background
            // is left untouched, even when a color resolved.
            if (color != null && drawable is GradientDrawable) {
                drawable.setColor(color)
            } else if (drawable is GradientDrawable) {
                drawable.setColor(ThemeUtils.getAttrColor(R.attr.ib, tagView.context))
            }
        }

        val clickView = anchorView
        if (clickView != null) {
            if (schemeUrl != null) {
                // A missing scheme clears the listener, so a reused anchor view does not keep the
                // click target of an earlier template.
                ViewUtils.setOnClickListener(TagClickListener(this, schemeUrl, 2), clickView)
            } else {
                ViewUtils.setOnClickListener(null, clickView)
            }
        }

        StringBuilderPool.release(
            StringBuilderPool.obtain().append("component: ").append(componentName).append(", template: ").append(templateName)
                .append(", finish updating template, aid: ").append(videoParams?.aweme?.aid)
                .append(", template config: ").append(t.config)
        )
    }

    init {
        this.scope = scope
        // The anchor is marked ClickStatus.POSITIVE only when the service lookup returns an
        // instance and an anchor view exists.
        val status = pluggableSpi(IComponentStatus::class.java)
        if (status != null && anchorView != null) {
            status.setComponentStatus(anchorView, ClickStatus.POSITIVE)
        }
        StyleBinder.bind(anchorView, StyleConfigs.tagStyle.value as TagStyle)
        // The view lookups wait until the first .value read, so the holders can be created here
        // before the views are queried.
        iconView = LazyFactory.create { anchorView?.findViewById<TuxIconView>(R.id.head_icon) }
        textView = LazyFactory.create { anchorView?.findViewById<TuxTextView>(R.id.head_text) }
    }
}
// endregion
