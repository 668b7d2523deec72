/*
 * Renders a permission prompt card for contacts or Facebook. The card inflates its own layout and
 * reaches its child views through findViewById lookups that it caches. bindContext picks the icon,
 * texts and click listeners for the chosen source. bindConfig applies optional font, style, color,
 * margin and avatar overrides from a BubbleStyle2. setStyle switches padding and avatar size
 * between the INBOX_SMALL look and every other style. An avatar size from the bound config takes
 * priority over the style's size, so bindConfig and setStyle share the config field. For
 * multi-select, the card lists the views to hide and those to center.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import wrap.ClickListenerWrapper
import lambda.PermissionClickListener
import app.ui.click3.TrackingClickListener

class AuthPermissionCardView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
) : ConstraintLayout(context, attrs, defStyle),
    AuthCardView, MultiSelectHost {

    private var multiSelectMode = false
    private var style: CardStyle = CardStyle.INBOX_SMALL
    private var enterFrom: String? = ""
    private var actionListener: Refresher? = null
    /**
     * Last config given to bindConfig. While it is null, applyAvatarSize does nothing and setStyle
     * falls back to its own avatar sizes.
     */
    private var config: BubbleStyle2? = null
    private var ufrExternalParams: Map<String, String>? = null
    /**
     * Guards setUFRExternalParams so the find button width is set at most once per view, even if
     * later params no longer say bottom.
     */
    private var findBtnWidthApplied = false

    init {
        ViewUtils5.inflateInto(
            R.layout.d14,
            ViewUtils5.layoutInflater(context),
            this
        )
        val lp = ConstraintLayoutParams(-1, -2)
        ViewAttachTracker.attach(this)
        layoutParams = lp

        // These values match the INBOX_SMALL branch of setStyle, which is the starting style. So a
        // later setStyle(INBOX_SMALL) returns early without needing to redo them.
        val padH = DimensionUtils2.toPx(DpConverter2.dp(16))
        val padV = DimensionUtils2.toPx(DpConverter2.dp(8))
        RtlUtils8.setPadding(this, padH, padV, padV, padV, 16)
    }

    val eventName: String = "click"

    /**
     * Sizes the avatar as a square from config.avatarSize in dp, converted to pixels. It returns
     * false when no config is bound or the size is -1 (unset), and true once applied. setStyle
     * uses that result to skip its own avatar sizing.
     */
    fun applyAvatarSize(): Boolean {
        val currentConfig = config ?: return false
        if (currentConfig.avatarSize == -1) return false
        val lp = permissionAvatarIvFromXml.layoutParams
        lp.width = DimensionUtils2.toPx(DpConverter2.dp(currentConfig.avatarSize))
        lp.height = DimensionUtils2.toPx(DpConverter2.dp(currentConfig.avatarSize))
        ViewUtils5.applyLayoutParams(permissionAvatarIvFromXml, lp)
        return true
    }

    /**
     * Each child view getter looks up its id once and caches the view. The setter replaces the
     * cache, so later reads return the assigned view instead of the one found in the layout.
     */
    private var permissionAvatarIvCache: TuxIconView? = null
    var permissionAvatarIvFromXml: TuxIconView
        get() = permissionAvatarIvCache ?: (findViewById<TuxIconView>(R.id.pnn)
            .also { permissionAvatarIvCache = it })
        set(value) { permissionAvatarIvCache = value }

    private var permissionCloseBtnCache: TuxIconView? = null
    var permissionCloseBtnFromXml: TuxIconView
        get() = permissionCloseBtnCache ?: (findViewById<TuxIconView>(R.id.pnq)
            .also { permissionCloseBtnCache = it })
        set(value) { permissionCloseBtnCache = value }

    private var permissionDescTvCache: TuxTextView? = null
    var permissionDescTvFromXml: TuxTextView
        get() = permissionDescTvCache ?: (findViewById<TuxTextView>(R.id.pny)
            .also { permissionDescTvCache = it })
        set(value) { permissionDescTvCache = value }

    private var permissionFindBtnCache: TuxButton? = null
    var permissionFindBtnFromXml: TuxButton
        get() = permissionFindBtnCache ?: (findViewById<TuxButton>(R.id.pnz)
            .also { permissionFindBtnCache = it })
        set(value) { permissionFindBtnCache = value }

    private var permissionTitleTvCache: TuxTextView? = null
    var permissionTitleTvFromXml: TuxTextView
        get() = permissionTitleTvCache ?: (findViewById<TuxTextView>(R.id.poq)
            .also { permissionTitleTvCache = it })
        set(value) { permissionTitleTvCache = value }

    /**
     * Rebuilt on each read. The close and find buttons are listed for hiding in multi-select mode,
     * while the avatar, title and description are listed for centering.
     */
    override val multiHideViewList: List<View>
        get() = ListUtils16.listOf(
            arrayOf<View?>(
                this.permissionCloseBtnFromXml,
                this.permissionFindBtnFromXml,
            )
        )

    override val multiCenterViewList: List<View>
        get() = ListUtils16.listOf(
            arrayOf<View?>(
                this.permissionAvatarIvFromXml,
                this.permissionTitleTvFromXml,
                this.permissionDescTvFromXml,
            )
        )

    override val wrapper: ViewGroup
        get() = this

    val container: View?
        get() = this

    override fun isMultiSelectMode(): Boolean = multiSelectMode

    override fun setActionListener(listener: Refresher?) {
        actionListener = listener
    }

    override fun setEnterFrom(value: String?) {
        enterFrom = value
    }

    override fun setMultiSelectMode(enabled: Boolean) {
        multiSelectMode = enabled
    }

    /**
     * A null cardStyle keeps the current style. For CONTACT, one of three title and description
     * pairs is used, and the new-UI experiment takes priority over the feature flag. The new-UI
     * branch also changes the find button text and sets the description's visibility again,
     * overriding the value set just before. Any other param leaves the icon and texts as they are
     * but still gets click listeners.
     */
    override fun bindContext(param: ContextParam?, cardStyle: CardStyle?) {
        if (cardStyle != null) {
            setStyle(cardStyle)
        }

        if (param == ContextParam.CONTACT) {
            permissionAvatarIvFromXml.setIconRes(R.raw.icon_color_contact_circle)
            ViewUtils5.setViewVisibility(permissionDescTvFromXml, 0)

            val isNewUi = PermissionCardExperiment.settings.useNewUi
            val titleId: Int
            val descId: Int
            if (isNewUi) {
                permissionFindBtnFromXml?.setText(R.string.dgn)
                ViewUtils5.setViewVisibility(permissionDescTvFromXml, 8)
                titleId = R.string.dgo
                descId = R.string.fef
            } else if (FeatureFlag21.isEnabled()) {
                titleId = R.string.k3e
                descId = R.string.k3d
            } else {
                titleId = R.string.feg
                descId = R.string.fef
            }
            permissionTitleTvFromXml.setText(titleId)
            permissionDescTvFromXml.setText(descId)
        } else if (param == ContextParam.FACEBOOK) {
            permissionAvatarIvFromXml.setIconRes(R.raw.icon_color_facebook_circle)
            permissionTitleTvFromXml.setText(R.string.iut)
            permissionDescTvFromXml.setText(R.string.ius)
        }

        // The card body and the close button each get a PermissionClickListener for the same
        // param, differing only in the number passed in. The body's listener is wrapped by
        // ClickListenerWrapper when the flag is on, and is always wrapped for tracking.
        val clickListener = PermissionClickListener(param, this, 109)
        val wrapped = if (FeatureFlags134.listenerWrapEnabled) {
            ClickListenerWrapper(clickListener)
        } else {
            clickListener
        }
        val tracked = TrackingClickListener(wrapped)

        // When offline, the view is handed to ViewInjector before its click listener is set.
        if (OfflineChecker.instance.isOffline()) {
            ViewInjector.instance.injectViewListener(this)
        }

        setOnClickListener(tracked)

        ViewUtils5.setClickListener(permissionCloseBtnFromXml, PermissionClickListener(param, this, 110))
    }

    /**
     * Binding an equal config again skips all work. Each override field uses -1 to mean "keep the
     * layout's value". For example, a descTopMargin of 12 becomes a 12dp top margin in pixels, but
     * only if the description's layout params support margins.
     */
    override fun bindConfig(newConfig: BubbleStyle2) {
        if (config == newConfig) return
        config = newConfig
        applyAvatarSize()
        if (newConfig.titleFont != -1) {
            permissionTitleTvFromXml.setTuxFont(newConfig.titleFont)
        }
        if (newConfig.titleStyle != -1) {
            permissionTitleTvFromXml.LJJJJ(newConfig.titleStyle)
        }
        if (newConfig.descFont != -1) {
            permissionDescTvFromXml.setTuxFont(newConfig.descFont)
        }
        if (newConfig.descStyle != -1) {
            permissionDescTvFromXml.LJJJJ(newConfig.descStyle)
        }
        // The color is applied only when both the context and the resolved color are non-null.
        if (newConfig.descColorAttr != -1) {
            val ctx = context
            if (ctx != null) {
                val color = ThemeAttrResolver2.resolveColor(newConfig.descColorAttr, ctx)
                if (color != null) {
                    permissionDescTvFromXml.setTextColor(color)
                }
            }
        }
        if (newConfig.descTopMargin != -1 && permissionDescTvFromXml.layoutParams is ViewGroup.MarginLayoutParams) {
            val dp = DpConverter2.dp(newConfig.descTopMargin)
            val px = DimensionUtils2.toPx(dp)
            val mlp = permissionDescTvFromXml.layoutParams as ViewGroup.MarginLayoutParams
            mlp.topMargin = px
            ViewUtils5.applyMarginParams(permissionDescTvFromXml, mlp)
        }
    }

    /**
     * The params are always stored, but the width change runs only on the first call whose
     * position is bottom. For example, {position=top} followed by {position=bottom} widens the
     * find button to 120dp on the second call, and every later call stops at the guard.
     */
    override fun setUFRExternalParams(params: Map<String, String>) {
        ufrExternalParams = params
        if (findBtnWidthApplied) return
        if ("bottom" != params["position"]) return
        findBtnWidthApplied = true
        val lp = permissionFindBtnFromXml.layoutParams
        lp.width = DimensionUtils2.toPx(DpConverter2.dp(120))
        ViewUtils5.applyButtonLayoutParams(permissionFindBtnFromXml, lp)
    }

    override fun setUFRSubscription(bag: DisposableBag?) {
    }

    override fun setCloseVisible(visible: Boolean) {
        if (!visible) {
            ViewUtils5.setIconVisibility(permissionCloseBtnFromXml, 8)
        } else {
            ViewUtils5.setIconVisibility(permissionCloseBtnFromXml, 0)
        }
    }

    /**
     * This returns early when the style is unchanged. The new style is recorded before the config
     * check, so when a config avatar size applies, this style's padding and avatar size are
     * skipped entirely.
     */
    fun setStyle(cardStyle: CardStyle) {
        if (style == cardStyle) return
        style = cardStyle
        if (applyAvatarSize()) return
        // INBOX_SMALL uses 8dp padding on three sides and a 40dp avatar. Every other style raises
        // two of those paddings to 10dp and uses a 48dp avatar. Both the avatar's layout params
        // and its icon width and height are set.
        when (cardStyle) {
            CardStyle.INBOX_SMALL -> {
                RtlUtils8.setPadding(
                    this,
                    DimensionUtils2.toPx(DpConverter2.dp(16)),
                    DimensionUtils2.toPx(DpConverter2.dp(8)),
                    DimensionUtils2.toPx(DpConverter2.dp(8)),
                    DimensionUtils2.toPx(DpConverter2.dp(8)),
                    16,
                )
                val size = DimensionUtils2.toPx(DpConverter2.dp(40))
                val lp = permissionAvatarIvFromXml.layoutParams
                lp.width = size
                lp.height = size
                ViewUtils5.applyLayoutParams(permissionAvatarIvFromXml, lp)
                permissionAvatarIvFromXml.setIconWidth(size)
                permissionAvatarIvFromXml.setIconHeight(size)
            }
            else -> {
                RtlUtils8.setPadding(
                    this,
                    DimensionUtils2.toPx(DpConverter2.dp(16)),
                    DimensionUtils2.toPx(DpConverter2.dp(10)),
                    DimensionUtils2.toPx(DpConverter2.dp(8)),
                    DimensionUtils2.toPx(DpConverter2.dp(10)),
                    16,
                )
                val size = DimensionUtils2.toPx(DpConverter2.dp(48))
                val lp = permissionAvatarIvFromXml.layoutParams
                lp.width = size
                lp.height = size
                ViewUtils5.applyLayoutParams(permissionAvatarIvFromXml, lp)
                permissionAvatarIvFromXml.setIconWidth(size)
                permissionAvatarIvFromXml.setIconHeight(size)
            }
        }
    }
}
