/*
 * Builds an alias entry control in code. An outer container wraps a horizontal core container,
 * which holds a square icon area (an icon plus two corner badges) and a text row (a label plus a
 * trailing badge). Height, icon size and background come from FlagHolder70 and
 * CtaRadiusSettingsFlag checks made while the view is built. The icon area, the text row and all
 * three badges start hidden, so only the containers show until applyMode runs, usually through
 * setIconAndMode. Later methods find children by the ids set in init, so those ids must stay
 * unique within this view.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Unit

/**
 * 昵称编辑入口视图。
 * 
 * 支持纯图标 (ICON)、纯文本 (TEXT) 与图标+文本 (ICON_TEXT) 三种显示模式，并包含若干徽章视图。
 */
class AliasEditView constructor(context: Context) : LinearLayout(context, null, 0) {
    
    // 为 true 时外层容器铺满宽度并承载背景
    private val flag: Boolean by lazy { FlagHolder70.isFlagA() }
    // 当前激活的显示模式
    var mode: AliasDisplayMode? = null
    
    /**
     * 渲染模式切换：决定当前组件展示哪种视觉元素。
     */
    fun applyMode(mode: AliasDisplayMode?) {
        // The field is set before the branch, so a null mode is still recorded even though the
        // else branch leaves every visibility as it was.
        this.mode = mode
        when (mode) {
            // TEXT shows the text row (0, View.VISIBLE) and hides the icon area (8, View.GONE);
            // the two helpers take their arguments in opposite order.
            AliasDisplayMode.TEXT -> {
                ViewUtils5.setTextRowVisibility(0, findViewById<LinearLayout>(R.id.ezk))
                ViewUtils5.setLayoutVisibility(findViewById<RelativeLayout>(R.id.ezh), 8)
            }
            // ICON is the reverse: the icon area is visible and the text row is gone.
            AliasDisplayMode.ICON -> {
                ViewUtils5.setLayoutVisibility(findViewById<RelativeLayout>(R.id.ezh), 0)
                ViewUtils5.setTextRowVisibility(8, findViewById<LinearLayout>(R.id.ezk))
            }
            // Both the text row and the icon area are shown.
            AliasDisplayMode.ICON_TEXT -> {
                ViewUtils5.setTextRowVisibility(0, findViewById<LinearLayout>(R.id.ezk))
                ViewUtils5.setLayoutVisibility(findViewById<RelativeLayout>(R.id.ezh), 0)
            }
            else -> {}
        }
    }

    /**
     * 初始化 UI 骨架：构建容器、图标、徽章及文本行。
     */
    init {
        // Height shared by the containers, the icon area and the label: 40dp under isFlagN, else
        // 36dp under isFlagA, else 44dp, so isFlagN wins when both are true.
        val heightPx = if (FlagHolder70.isFlagN()) {
            app.ui.DimensionUtils2.roundToPx(app.ui.DpConverter2.dpToPx(40))
        } else if (FlagHolder70.isFlagA()) {
            app.ui.DimensionUtils2.roundToPx(app.ui.DpConverter2.dpToPx(36))
        } else {
            app.ui.DimensionUtils2.roundToPx(app.ui.DpConverter2.dpToPx(44))
        }
        
        // 构建核心容器（负责背景填充与内容居中）
        val linearLayout = LinearLayout(getContext()).apply {
            id = R.id.ezc
            // -2 is WRAP_CONTENT, so the core container is as wide as its visible children and
            // exactly heightPx tall.
            layoutParams = LinearLayout.LayoutParams(-2, heightPx).apply {
                gravity = Gravity.CENTER
            }
            // 0 is HORIZONTAL, so the icon area comes before the text row on one line.
            orientation = 0
            // Exactly one container gets the background: this one when isFlagSet() is false, and
            // the outer container when it is true.
            if (!isFlagSet()) {
                // The radius setting or isFlagN gives a rounded fill from fillBackground;
                // otherwise a fixed drawable is used, d5c under isFlagA and d5b otherwise.
                background = if (CtaRadiusSettingsFlag.isEnabled()) {
                    fillBackground(R.attr.bq)
                } else {
                    if (FlagHolder70.isFlagN()) {
                        fillBackground(R.attr.bq)
                    } else {
                        context.resources.getDrawable(if (FlagHolder70.isFlagA()) R.drawable.d5c else R.drawable.d5b, context.theme)
                    }
                }
            }
        }

        // 图标区域
        val relativeLayout = RelativeLayout(getContext()).apply {
            id = R.id.ezh
            // Square area with heightPx on each side, so it matches the container height.
            layoutParams = LinearLayout.LayoutParams(heightPx, heightPx)
            // 默认先隐藏，由 applyMode 控制
            app.ui.ViewUtils5.setLayoutVisibility(this, 8)
            
            val tuxIconView = TuxIconView(context, null, R.attr.xb).apply {
                id = R.id.eze
                // Icon edge is 18dp under isFlagN, 16dp under isFlagA and 24dp otherwise, rounded
                // to pixels and used for both the layout size and the icon's own width and height.
                val iconSizePx = app.ui.DimensionUtils2.roundToPx(app.ui.DpConverter2.dpToPx(if (FlagHolder70.isFlagN()) 18 else if (FlagHolder70.isFlagA()) 16 else 24))
                layoutParams = RelativeLayout.LayoutParams(iconSizePx, iconSizePx).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
                setIconWidth(iconSizePx)
                setIconHeight(iconSizePx)
                // Tinted with the same attribute that colors the label text.
                setTintColorRes(R.attr.a0r)
            }
            addView(tuxIconView)
            
            // 右上角徽章
            val badgeView1 = BadgeView(getContext(), null, 6).apply {
                // 15dp badge pinned to the top-end corner, inset 4dp from the top and end edges.
                id = R.id.ezf
                layoutParams = RelativeLayout.LayoutParams(
                    app.ui.DimensionUtils2.roundToPx(app.ui.DpConverter2.dpToPx(15)), 
                    app.ui.DimensionUtils2.roundToPx(app.ui.DpConverter2.dpToPx(15))
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    topMargin = app.ui.DimensionUtils2.roundToPx(app.ui.DpConverter2.dpToPx(4))
                    marginEnd = app.ui.DimensionUtils2.roundToPx(app.ui.DpConverter2.dpToPx(4))
                }
                // Every badge starts hidden, and nothing in this class shows it again.
                app.ui.ViewUtils5.setBadgeVisibility(this, 8)
                `setVariant` (1)
            }
            addView(badgeView1)

            // 右上角小徽章
            val badgeView2 = BadgeView(getContext(), null, 6).apply {
                // Smaller 8dp badge in the same corner, inset 8dp so it sits further inside the
                // icon area.
                id = R.id.ezg
                layoutParams = RelativeLayout.LayoutParams(
                    app.ui.DimensionUtils2.roundToPx(app.ui.DpConverter2.dpToPx(8)), 
                    app.ui.DimensionUtils2.roundToPx(app.ui.DpConverter2.dpToPx(8))
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    topMargin = app.ui.DimensionUtils2.roundToPx(app.ui.DpConverter2.dpToPx(8))
                    marginEnd = app.ui.DimensionUtils2.roundToPx(app.ui.DpConverter2.dpToPx(8))
                }
                app.ui.ViewUtils5.setBadgeVisibility(this, 8)
                `setVariant` (0)
            }
            addView(badgeView2)
        }
        linearLayout.addView(relativeLayout)

        // 文本区域
        val linearLayout2 = LinearLayout(getContext()).apply {
            // applyMode finds the text row by this id.
            id = R.id.ezk
            layoutParams = LinearLayout.LayoutParams(-2, -2).apply {
                gravity = Gravity.CENTER
                // 20dp before the row and 16dp after it.
                marginStart = app.ui.DimensionUtils2.roundToPx(app.ui.DpConverter2.dpToPx(20))
                marginEnd = app.ui.DimensionUtils2.roundToPx(app.ui.DpConverter2.dpToPx(16))
            }
            // Stays hidden until applyMode selects TEXT or ICON_TEXT.
            app.ui.ViewUtils5.setTextRowVisibility(8, this)
            
            val tuxTextView = TuxTextView(getContext(), null, 6, 0).apply {
                id = R.id.ezi
                // The label height equals heightPx, so the centred text lines up vertically with
                // the icon area.
                layoutParams = LinearLayout.LayoutParams(-2, heightPx).apply {
                    gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
                }
                gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
                setTextColorRes(R.attr.a0r)
                setTuxFont(42)
                // Unlike the sizes above, the minimum text size gets the converted value without
                // rounding.
                setMinTextSize(app.ui.DpConverter2.dpToPx(12))
            }
            addView(tuxTextView)
            
            // 文本右侧徽章
            val badgeView3 = BadgeView(getContext(), null, 6).apply {
                // 15dp badge placed after the label, 4dp away from it.
                id = R.id.ezj
                layoutParams = LinearLayout.LayoutParams(
                    app.ui.DimensionUtils2.roundToPx(app.ui.DpConverter2.dpToPx(15)), 
                    app.ui.DimensionUtils2.roundToPx(app.ui.DpConverter2.dpToPx(15))
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
                    marginStart = app.ui.DimensionUtils2.roundToPx(app.ui.DpConverter2.dpToPx(4))
                }
                app.ui.ViewUtils5.setBadgeVisibility(this, 8)
                `setVariant` (1)
            }
            addView(badgeView3)
        }
        linearLayout.addView(linearLayout2)

        // 外层容器
        val linearLayout3 = LinearLayout(getContext()).apply {
            // -1 (MATCH_PARENT) stretches the outer container across the parent when the flag is
            // set; otherwise it wraps the core container.
            layoutParams = if (isFlagSet()) {
                LinearLayout.LayoutParams(-1, heightPx)
            } else {
                LinearLayout.LayoutParams(-2, heightPx)
            }.apply {
                gravity = Gravity.CENTER
                // The 2dp side margins are added only when isFlagA is false.
                if (!FlagHolder70.isFlagA()) {
                    marginStart = app.ui.DimensionUtils2.roundToPx(app.ui.DpConverter2.dpToPx(2))
                    marginEnd = app.ui.DimensionUtils2.roundToPx(app.ui.DpConverter2.dpToPx(2))
                }
            }
            // Only in this case does the outer container get an id, centre its child and carry the
            // background.
            if (isFlagSet()) {
                id = R.id.ezd
                gravity = Gravity.CENTER
                background = if (CtaRadiusSettingsFlag.isEnabled()) {
                    fillBackground(R.attr.bq)
                } else {
                    if (FlagHolder70.isFlagN()) {
                        fillBackground(R.attr.bq)
                    } else {
                        context.resources.getDrawable(if (FlagHolder70.isFlagA()) R.drawable.d5c else R.drawable.d5b, context.theme)
                    }
                }
            }
        }
        linearLayout3.addView(linearLayout)
        
        // 添加按压反馈效果
        if (!isFlagSet()) {
            // The press scale effect goes on the same container that received the background, with
            // an 8dp value converted to pixels.
            PressScaleHelper.applyPressScaleEffect(linearLayout, EffectZoom5.LIGHT_MASK, app.ui.DpConverter2.dpToPx(8))
        } else {
            PressScaleHelper.applyPressScaleEffect(linearLayout3, EffectZoom5.LIGHT_MASK, app.ui.DpConverter2.dpToPx(8))
        }
        // The root LinearLayout holds only the outer container.
        this.addView(linearLayout3)
    }

    /**
     * Builds a drawable through GradientDrawableBuilder with a 200dp top-left radius; i goes to
     * fillColor, and the callers here pass the attribute R.attr.bq.
     */
    fun fillBackground(i: Int): Drawable {
        return GradientDrawableBuilder().apply {
            topLeftRadius = app.ui.DimensionUtils2.roundToPx(app.ui.DpConverter2.dpToPx(200)).toFloat()
            fillColor = i
        }.build(getContext())
    }

    /**
     * Returns the label created in init, found by its id.
     */
    fun getTextView(): TextView? { return findViewById<TextView>(R.id.ezi); }
    /**
     * Returns the isFlagA result cached on first read, so repeated calls agree even if
     * FlagHolder70 answers differently later.
     */
    fun isFlagSet(): Boolean { return flag; }

    /**
     * 设置文本控件宽度。
     */
    fun setComponentWidth(i: Int) {
        // The width is in pixels and applies to the label only; the text row's padding is then set
        // to zero through RtlUtils4.
        val tuxTextView = findViewById<TextView>(R.id.ezi)
        tuxTextView.setWidth(i)
        val linearLayout2 = findViewById<View>(R.id.ezk)
        RtlUtils4.setPadding(linearLayout2, 0, 0, 0, 0, false, 16)
    }

    /**
     * 绑定按钮点击监听（防抖动）。
     */
    fun setIconDebounceOnClickListener(function0: () -> Unit) {
        // The listener goes on the icon only, not the whole view, and the method does nothing if
        // the icon is not found.
        val tuxIconView = findViewById<View>(R.id.eze)
        if (tuxIconView != null) {
            // The lambda is wrapped in a DebounceClickListener before ViewUtils5 installs it.
            ViewUtils5.setDebounceClick(DebounceClickListener(function0), tuxIconView)
        }
    }

    /**
     * 设置图标、点击回调与显示模式。
     */
    fun setIconAndMode(ria: AliasDisplayMode?, iconRes: Int?, onClick: (() -> Unit)) {
        // A null iconRes leaves the current icon unchanged.
        if (iconRes != null) {
            val tuxIconView = findViewById<TuxIconView>(R.id.eze)
            tuxIconView.`setIconRes` (iconRes)
        }
        // 整个视图的点击回调
        setOnClickListener { onClick() }
        // 未指定模式时使用 ICON 模式
        applyMode(ria ?: AliasDisplayMode.ICON)
    }
}
