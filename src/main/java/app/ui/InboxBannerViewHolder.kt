package app.ui

import Y.ACListenerS129S0100000_10
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.common.model.IMActionTemplate
import com.ss.android.ugc.aweme.im.common.model.IMFromMessageTips
import com.ss.android.ugc.tiktok.lite.R
import app.ui.click2.AbS66S0100000_10
import kotlin.jvm.internal.AwS362S0200000_3
import kotlin.jvm.internal.AwS572S0100000_10
import kotlin.jvm.internal.AwS606S0100000_10

class InboxBannerViewHolder(view: View) : RecyclerView.ViewHolder(view),
    IndexedCallback2<DMCommonBannerItem> {
    val rootView: View = view
    /**
     * Attached to actionContainer at the end of every bind.
     */
    val dismissListener = AwS572S0100000_10(this, 353)

    /**
     * Nullable, unlike the other views; it only ever receives the background click listener.
     */
    val dismissView: View? = rootView.findViewById(R.id.fo7)
    val textContainer: View = view.findViewById(R.id.fo1)
    val avatarImage: SmartImageView = view.findViewById(R.id.fo0)
    val leadingIcon: TuxIconView = view.findViewById(R.id.fo6)
    val trailingIcon: TuxIconView = view.findViewById(R.id.fo5)
    val titleView: TuxTextView = view.findViewById(R.id.fo_)
    val subtitleView: TuxTextView = view.findViewById(R.id.fo8)
    val actionButton: BannerButton = view.findViewById(R.id.fo2)

    init {
        view.findViewById<View>(R.id.fo3)
    }

    val actionContainer: FrameLayout = view.findViewById(R.id.fo4)
    /**
     * Attached to the action button and, when the background can be clicked, to dismissView; both
     * use wrapper code 115.
     */
    val actionListener = AwS572S0100000_10(this, 352)
    /**
     * Holds the item last passed to onItemChanged; it is replaced on each bind.
     */
    var boundItem: DMCommonBannerItem? = null
    /**
     * Paired with the first template in each title click span.
     */
    val iconListener = AwS606S0100000_10(this, 101)

    fun resolveTuxIcon(nameToken: String?, colorToken: String?): RemoteIcon? {
        val sb = StringBuilder("tux://icon?")
        nameToken?.let { sb.append("token=$it") }
        colorToken?.let { sb.append("&color=$it") }
        sb.append("&from=dm_inbox_banner")
        return try {
            SchemaIconLoader.resolveIcon(rootView.context, sb.toString())
        } catch (e: Exception) {
            null
        }
    }

    override fun onItemChanged(
        position: Int,
        item: DiffItem2
    ) {
        // Any other item type throws ClassCastException here.
        val banner = item as DMCommonBannerItem
        this.boundItem = banner

        var avatarUrlEmpty = banner.avatarUrl.isNullOrEmpty()
        var iconTokenEmpty = banner.iconToken.isNullOrEmpty()
        // The leading area is shown if the item has either an avatar URL or an icon token.
        val hasAvatar = !avatarUrlEmpty || !iconTokenEmpty
        if (!hasAvatar) {
            val layoutParams = textContainer.layoutParams
            // A width of 1 with INVISIBLE (4) keeps the view in the layout while taking almost no
            // space.
            layoutParams.width = 1
            ViewUtils2.setLayoutParams(textContainer, layoutParams)
            ViewUtils2.setVisibility(4, textContainer)
        } else {
            ViewUtils2.setVisibility(0, textContainer)
            // Null both when iconToken is empty and when resolving it fails.
            val tuxIcon: RemoteIcon? =
                if (banner.iconToken.isNullOrEmpty()) null else resolveTuxIcon(
                    banner.iconToken,
                    banner.iconColor
                )
            // Icon path: hides the avatar and the dot badge, shows the leading icon and sets the
            // container width from 24 dp.
            tuxIcon?.run {
                ViewUtils2.setImageVisibility(8, avatarImage)
                ViewUtils2.setIconVisibility(trailingIcon, 8)
                ViewUtils2.setIconVisibility(leadingIcon, 0)

                val layoutParams = textContainer.layoutParams
                layoutParams.width = DimenUtils3.toPx(DpConverter.toPx(24))
                ViewUtils2.setLayoutParams(textContainer, layoutParams)
                leadingIcon.setTuxIcon(IconDrawableBuilder().apply {
                    iconRes = iconRawRes
                    // Uses the icon's own color if it has one, otherwise the theme attribute a11.
                    tintColor = color ?: ThemeAttrResolver2.resolveInt(R.attr.a11, AppContextHolder4.appContext)
                })
            } ?: Unit
            // Avatar path. It is also taken when iconToken is set but fails to resolve, so
            // avatarUrl may be empty here.
            if (tuxIcon == null) {
                ViewUtils2.setImageVisibility(0, avatarImage)
                ViewUtils2.setIconVisibility(leadingIcon, 8)
                val layoutParams = textContainer.layoutParams
                layoutParams.width = DimenUtils3.toPx(DpConverter.toPx(44))
                ViewUtils2.setLayoutParams(textContainer, layoutParams)
                this.avatarImage.setImageURI(banner.avatarUrl)
                val dotIconName = banner.dotIconName
                val dotIconBackgroundColorName = banner.dotIconBackgroundColorName

                // A dot badge needs both its icon name and its background color name; otherwise
                // the trailing icon is hidden.
                if (!dotIconName.isNullOrEmpty() && !dotIconBackgroundColorName.isNullOrEmpty()) {
                    val resolveTuxIcon = this.resolveTuxIcon(
                        banner.dotIconName,
                        banner.dotIconBackgroundColorName
                    )
                    if (resolveTuxIcon != null) {
                        // Background color order: the resolved schema color token, then the theme
                        // attribute c_, then 0.
                        val backgroundColor: Int = kotlin.runCatching {
                            SchemaIconLoader.resolveColor(
                                rootView.context,
                                "tux://color?token=${banner.dotIconBackgroundColorName ?: "BrandAi1"}&from=dm_inbox_banner"
                            )
                        }.getOrNull() ?: (ThemeAttrResolver2.resolveInt(
                            R.attr.c_,
                            rootView.context
                        ) ?: 0)
                        // The badge is an 8 dp icon tinted with attr dj, on a background with
                        // corner radius 10, framed by a border of width 3.
                        val iconSize = DpConverter.toPx(8)
                        trailingIcon.setImageDrawable(
                            BorderParams().also {
                                it.drawable = ViewPaddingUtils.combine(
                                    IconDrawableBuilder().apply {
                                        iconRes = resolveTuxIcon.iconRawRes
                                        tintColorAttr = R.attr.dj
                                        width = DimenUtils3.toPx(iconSize)
                                        height = DimenUtils3.toPx(iconSize)
                                    }.build(rootView.context),
                                    BackgroundBuilder().apply {
                                        color = backgroundColor
                                        cornerRadius = DpConverter.toPx(10)
                                    }.build(rootView.context)
                                )

                                it.borderColor = ThemeAttrResolver2.resolveInt(R.attr.yy, rootView.context) ?: 0
                            }.let { params ->
                                val borderWidth = DpConverter.toPx(3.toFloat())
                                // If combining the drawables gives null, null is passed to the
                                // trailing icon.
                                params.drawable?.let { BorderDrawable(borderWidth, params.borderColor, it) }
                            }
                        )
                        ViewUtils2.setIconVisibility(trailingIcon, 0)
                    } else {
                        // Used when the dot icon cannot be resolved. Only the
                        // "smart_reply_inbox_creator" notice code has a built-in icon; any other
                        // code hides the trailing icon.
                        val fallbackIcon = when (banner.noticeCode) {
                            "smart_reply_inbox_creator" -> R.raw.icon_ai_text
                            else -> null
                        }
                        val context = this.rootView.context
                        fallbackIcon?.let {
                            val iconSize = DpConverter.toPx(8)
                            val drawable = IconDrawableBuilder().apply {
                                iconRes = it
                                tintColorAttr = R.attr.dj
                                width = DimenUtils3.toPx(iconSize)
                                height = DimenUtils3.toPx(iconSize)
                            }.build(context)
                            trailingIcon.setImageDrawable(
                                BorderParams().also {
                                    it.drawable = ViewPaddingUtils.combine(
                                        drawable,
                                        BackgroundBuilder().apply {
                                            cornerRadius = DpConverter.toPx(10)
                                            // Unlike the resolved badge, this background always
                                            // comes from the theme attribute c_.
                                            color = ThemeAttrResolver2.resolveInt(R.attr.c_, context) ?: 0
                                        }.build(context)
                                    )

                                    it.borderColor =
                                        ThemeAttrResolver2.resolveInt(R.attr.yy, context) ?: 0
                                }.let { params ->
                                    val borderWidth = DpConverter.toPx(3.toFloat())
                                    params.drawable?.let { BorderDrawable(borderWidth, params.borderColor, it) }
                                }
                            )
                            ViewUtils2.setIconVisibility(trailingIcon, 0)
                        } ?: ViewUtils2.setIconVisibility(trailingIcon, 8)
                    }
                    // Set whenever both dot names are present, even if the badge fell back or was
                    // hidden. The border is 0.5 dp in attr zb, or black if that attribute does not
                    // resolve.
                    this.avatarImage.setCircleOptions(CircleOptions2(CircleOptionsBuilder().also {
                            it.borderWidth = DimenUtils3.toPx(DpConverter.toPx(0.5))
                            it.borderColor = ThemeAttrResolver2.resolveInt(
                                R.attr.zb,
                                rootView.context
                            ) ?: Color.BLACK
                            it.roundAsCircle = true
                        }
                    ))
                } else {
                    ViewUtils2.setIconVisibility(trailingIcon, 8)
                }
            }
        }
        val actionText = banner.actionText
        // This flag also decides below whether the action listener is attached to the button.
        val actionCellEmpty = actionText.isNullOrEmpty()
        if (actionCellEmpty) {
            ViewUtils2.setButtonVisibility(this.actionButton, 8)
        } else {
            ViewUtils2.setButtonVisibility(this.actionButton, 0)
            actionButton.setText(banner.actionText)
            val actionVariant = banner.actionVariant
            // Only "1" selects variant 1 with text color a0r. A null or any other value selects
            // variant 0 with zz.
            val variant = actionVariant ?: "0"
            if (variant == "1") {
                actionButton.run {
                    setButtonVariant(1)
                    setTextColor(
                        ThemeAttrResolver2.resolveInt(
                            R.attr.a0r,
                            rootView.context
                        ) ?: 0
                    )
                }
            } else {
                actionButton.run {
                    setButtonVariant(0)
                    setTextColor(
                        ThemeAttrResolver2.resolveInt(
                            R.attr.zz,
                            rootView.context
                        ) ?: 0
                    )
                }
            }
        }
        val context = rootView.context
        val tips: IMFromMessageTips? = banner.tips
        // Stays "" when the first template has no name, so the placeholder is then removed rather
        // than replaced.
        var templateName = ""
        // Replaces the "{{key}}" placeholder of the first template with its clickable name.
        val dmInboxBannerHeadTransform: Pair<Boolean, SpannableStringBuilder> = if (tips == null) {
            // The Boolean says whether the title has a template, which turns on clickable spans
            // below.
            Pair(false, SpannableStringBuilder(""))
        } else {
            val builder = SpannableStringBuilder(tips.tips ?: "")
            val templates = tips.template ?: emptyList()
            if (templates.isEmpty()) {
                Pair(false, builder)
            } else {
                // Index 0 is safe to read here because the list was checked to be non-empty.
                val template = ListProtector.get(templates, 0) as IMActionTemplate?
                template?.name?.let { templateName = it }
                // Example: key "user" gives "{{user}}"; a null template gives "{{null}}".
                val placeholder = "{{${template?.key}}}"
                val start = builder.indexOf(placeholder)
                if (start >= 0) {
                    // Example: tips "Hi {{user}}!" with name "Ann": start is 3, so characters 3 to
                    // 11 are replaced, giving "Hi Ann!".
                    builder.replace(start, placeholder.length + start, templateName)
                }
                val clickSpan = TemplateClickSpan(context, AwS362S0200000_3(iconListener, template, 14), 0)
                // In the example the span covers 3 to 6, exactly "Ann".
                val end = templateName.length + start
                try {
                    builder.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                    // An out-of-range span (placeholder not found) is ignored.
                }
                // True whenever the template list is non-empty, even if the span could not be set.
                Pair(true, builder)
            }
        }
        titleView.setText(dmInboxBannerHeadTransform.second)
        val subtitle = banner.subtitle
        val subtitleEmpty = subtitle.isNullOrEmpty()
        // With a subtitle, the title is limited to one line in font 72; without one, it gets two
        // lines in font 62.
        if (!subtitleEmpty) {
            ViewUtils2.setTextVisibility(this.subtitleView, 0)
            subtitleView.setText(banner.subtitle)
            titleView.setMaxLines(1)
            titleView.setTuxFont(72)
        } else {
            ViewUtils2.setTextVisibility(this.subtitleView, 8)
            titleView.setMaxLines(2)
            titleView.setTuxFont(62)
        }
        // Only the string "1" attaches a background click listener; other values attach nothing
        // here.
        if (banner.backgroundCanClick == "1") {
            ViewUtils2.setOnClickListener(ACListenerS129S0100000_10(actionListener, 115), dismissView)
        }
        // Clickable spans are enabled only when the title came from a template.
        if (dmInboxBannerHeadTransform.first) {
            titleView.run {
                isWhenClickDismiss = true
                SpanUtils4.enableClickableSpans(this)
            }
        }
        if (!actionCellEmpty) {
            // Uses the same wrapper and code as the background click, so both lead to
            // actionListener.
            ViewUtils2.setOnClickListenerSafe(this.actionButton, ACListenerS129S0100000_10(actionListener, 115))
        }
        // Attached on every bind, whatever the item's contents.
        ViewUtils2.setOnClickListener(AbS66S0100000_10(dismissListener, 18), this.actionContainer)
    }
}
