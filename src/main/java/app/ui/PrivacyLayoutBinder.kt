/*
 * Rearranges a settings item's views, which are looked up by id under a given root on every call,
 * so the object keeps no state of its own. attachSettingsItem adds a view built by the app
 * config's settings factory into the item layout. updateLayout switches between a compact mode and
 * a default mode by rewriting constraints, paddings, margins and visibilities, then caps the width
 * of the description and title text. bindSettingsItem schedules an action on the item layout for
 * its next pre-draw.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS147S0101000_12
import kotlin.jvm.internal.AwS539S0100000_12

/**
 * Layout operations for a settings item view.
 */
object PrivacyLayoutBinder {

    /** Adds the config-provided view to the first child of the item layout. */
    @JvmStatic
    fun attachSettingsItem(root: View, isEnable: Boolean) {
        // itemLayout must exist, since its context is read below; the other three views are only
        // handed to the config's factory, which builds the settings view.
        val itemLayout = root.findViewById<ViewGroup>(R.id.rfu)
        val title = root.findViewById<TuxTextView>(R.id.rcd)
        val rightIcon = root.findViewById<TuxIconView>(R.id.rca)
        val optionsPanel = root.findViewById<View>(R.id.scb)

        // Config-provided settings option panel
        val settingsView = AppConfigHolder.instance.config().settings()
            .createSettingsView(itemLayout.context, title, rightIcon, optionsPanel, isEnable)

        // Only a LinearLayout first child receives the created view; any other child type leaves
        // it unattached.
        val linear = itemLayout.getChildAt(0)
        if (linear is LinearLayout) {
            linear.addView(settingsView)
            settingsView?.let {
                (it.layoutParams as ViewGroup.LayoutParams).apply {
                    // -1 is MATCH_PARENT and -2 WRAP_CONTENT, so the view fills the row's width
                    // and wraps its height; the edited params are applied back through ViewUtils.
                    width = -1
                    height = -2
                    ViewUtils.updateLayoutParams(it, this)
                }
            }
        }
    }

    /** Switches constraints, paddings and visibilities between the two layout modes. */
    @JvmStatic
    fun updateLayout(root: View, state: Int, update: Boolean = false) {
        // Each lookup is null-checked before use except infoContainer, whose second child (index
        // 1) is read at once; getChildAt returns null when there are fewer than two children, and
        // the later checks cover that.
        val panel = root.findViewById<RefreshLayout2?>(R.id.scb)
        val collapsingToolbarLayout = root.findViewById<HeaderView3?>(R.id.tdp)
        val safeAreaLayout = root.findViewById<View?>(R.id.rfu)
        val itemLayout = root.findViewById<View?>(R.id.rcc)
        val infoContainer = root.findViewById<ViewGroup>(R.id.rfv)
        val infoContainerView = infoContainer.getChildAt(1)
        val separatorView = root.findViewById<View?>(R.id.x04)
        val viewPager = root.findViewById<View?>(R.id.fn5)
        val baseSwipeViewPager = root.findViewById<BaseSwipeViewPager?>(R.id.teb)
        val hintTextView = root.findViewById<View?>(R.id.rgr)
        val suggestedBrowsingTextView = root.findViewById<View?>(R.id.rgq)
        val descText = root.findViewById<TextView?>(R.id.rfc)
        val titleText = root.findViewById<TextView?>(R.id.rc3)

        // If the header has scrolled, it is moved back to the origin first; either way its
        // scrolling is unlocked, so both modes start from the top.
        if (collapsingToolbarLayout != null) {
            if (collapsingToolbarLayout.scrollOffset != 0) {
                collapsingToolbarLayout.scrollTo(0, 0)
                collapsingToolbarLayout.scrollLocked = false
            } else if (collapsingToolbarLayout != null) {
                collapsingToolbarLayout.scrollLocked = false
            }
        }

        val config = AppConfigHolder.instance
        // Compact mode needs both state 2 and the multi-line setting; state 1, or state 2 with the
        // setting off, takes the default branch.
        if (state == 2 && config.config().settings().isMultiLineEnabled()) {
            if (collapsingToolbarLayout != null) {
                collapsingToolbarLayout.setCollapsed(true)
            }
            if (panel != null) {
                panel.setOverScrollMode(OverScrollMode.NONE)
            }
            // The 44 dp bottom margin is applied only when update is true; with the default false,
            // the panel keeps its current margin.
            if (update && panel != null) {
                (panel.getLayoutParams() as ViewGroup.MarginLayoutParams).let {
                    it.bottomMargin = ResourceUtils.dp(44)
                    ViewUtils.updateLayoutParams(panel, it)
                }
            }
            if (safeAreaLayout != null) {
                val newParams = safeAreaLayout.getLayoutParams() as ConstraintLayout.LayoutParams
                // In ConstraintLayout params, 0 means the parent and -1 unset. The start aligns to
                // the parent, the end to itemLayout's start, and the width comes from config.
                newParams.startToStart = 0
                newParams.endToStart = if (itemLayout != null) itemLayout.getId() else -1
                newParams.endToEnd = -1
                newParams.width = config.config().settings().itemWidth()
                ViewUtils.updateLayoutParams(safeAreaLayout, newParams)
                RtlUtils.setPaddings(safeAreaLayout, 0, ResourceUtils.dp(10), 0, 0, 16)
            }
            if (baseSwipeViewPager != null) {
                val newParams3 = baseSwipeViewPager.getLayoutParams() as ConstraintLayout.LayoutParams
                // Both pagers hang below itemLayout and start at its start, with width 0, so they
                // span only what the constraints allow. Without itemLayout these anchors fall back
                // to -1.
                newParams3.topToBottom = if (itemLayout != null) itemLayout.getId() else -1
                newParams3.startToStart = if (itemLayout != null) itemLayout.getId() else -1
                newParams3.width = 0
                ViewUtils.updateLayoutParams(baseSwipeViewPager, newParams3)
                // Swiping is turned off in this mode, and the plain view pager is hidden (8 is
                // GONE).
                baseSwipeViewPager.setSwipeable(false)
            }
            if (viewPager != null) {
                val newParams2 = viewPager.getLayoutParams() as ConstraintLayout.LayoutParams
                newParams2.topToBottom = if (itemLayout != null) itemLayout.getId() else -1
                newParams2.startToStart = if (itemLayout != null) itemLayout.getId() else -1
                newParams2.width = 0
                ViewUtils.updateLayoutParams(viewPager, newParams2)
                ViewUtils.setVisibility(8, viewPager)
            }
            if (collapsingToolbarLayout != null) {
                // The header action is queued for the next pre-draw, so it runs after the new
                // params have been measured.
                ViewLayoutUtils.runOnPreDraw(collapsingToolbarLayout, AwS539S0100000_12(collapsingToolbarLayout, 1394))
            }
            if (infoContainerView != null) {
                ViewUtils.setVisibility(0, infoContainerView)
            }
            if (separatorView != null) {
                ViewUtils.setVisibility(8, separatorView)
            }
            if (itemLayout != null) {
                ViewUtils.setVisibility(0, itemLayout)
            }
            // This branch is reached only with the multi-line setting on, so both hint views end
            // up visible (0) here.
            if (hintTextView != null) {
                ViewUtils.setVisibility(
                    if (config.config().settings().isMultiLineEnabled()) 0 else 8,
                    hintTextView
                )
            }
            if (suggestedBrowsingTextView != null) {
                ViewUtils.setVisibility(
                    if (config.config().settings().isMultiLineEnabled()) 0 else 8,
                    suggestedBrowsingTextView
                )
            }
        } else {
            // The default mode reverses the compact steps: expanded header, overscroll always
            // allowed, and a zero bottom margin when update is set.
            if (collapsingToolbarLayout != null) {
                collapsingToolbarLayout.setCollapsed(false)
            }
            if (panel != null) {
                panel.setOverScrollMode(OverScrollMode.ALWAYS)
            }
            if (update && panel != null) {
                (panel.getLayoutParams() as ViewGroup.MarginLayoutParams).let {
                    it.bottomMargin = 0
                    ViewUtils.updateLayoutParams(panel, it)
                }
            }
            if (safeAreaLayout != null) {
                // Start and end are both pinned to the parent and endToStart is cleared, so the
                // layout spans the full width with no top padding.
                val newParams4 = safeAreaLayout.getLayoutParams() as ConstraintLayout.LayoutParams
                newParams4.startToStart = 0
                newParams4.endToStart = -1
                newParams4.endToEnd = 0
                newParams4.width = -1
                ViewUtils.updateLayoutParams(safeAreaLayout, newParams4)
                RtlUtils.setPaddings(safeAreaLayout, 0, 0, 0, 0, 16)
            }
            if (baseSwipeViewPager != null) {
                val newParams5 = baseSwipeViewPager.getLayoutParams() as ConstraintLayout.LayoutParams
                // The pagers now sit below the separator, start at the parent, use full width and
                // can swipe again. If the separator is missing, the top anchor is -1.
                newParams5.topToBottom = if (separatorView != null) separatorView.getId() else -1
                newParams5.startToStart = 0
                newParams5.width = -1
                ViewUtils.updateLayoutParams(baseSwipeViewPager, newParams5)
                baseSwipeViewPager.setSwipeable(true)
            }
            if (viewPager != null) {
                val newParams6 = viewPager.getLayoutParams() as ConstraintLayout.LayoutParams
                newParams6.topToBottom = if (separatorView != null) separatorView.getId() else -1
                newParams6.startToStart = 0
                newParams6.width = -1
                ViewUtils.updateLayoutParams(viewPager, newParams6)
                ViewUtils.setVisibility(0, viewPager)
            }
            if (collapsingToolbarLayout != null) {
                ViewLayoutUtils.runOnPreDraw(collapsingToolbarLayout, AwS539S0100000_12(collapsingToolbarLayout, 1393))
            }
            // This branch hides the info container child, item layout and both hints, and shows
            // the separator, whatever the setting says.
            if (infoContainerView != null) {
                ViewUtils.setVisibility(8, infoContainerView)
            }
            if (separatorView != null) {
                ViewUtils.setVisibility(0, separatorView)
            }
            if (itemLayout != null) {
                ViewUtils.setVisibility(8, itemLayout)
            }
            if (hintTextView != null) {
                ViewUtils.setVisibility(8, hintTextView)
            }
            if (suggestedBrowsingTextView != null) {
                ViewUtils.setVisibility(8, suggestedBrowsingTextView)
            }
        }

        // The text width limit is the config's width for this screen width and state, less 190
        // converted to pixels, truncated to int. For example, 900 minus 570 (190 at 3x density)
        // gives 330.
        val screenWidth = ViewVisibility4.screenWidth(root.context)
        val widthRatio =
            AppConfigHolder.instance.config().settings().widthRatio(screenWidth, state) - ResourceUtils.toPx(
                190
            )
        val widthLimit = widthRatio.toInt()
        descText?.setMaxWidth(widthLimit)
        titleText?.setMaxWidth(widthLimit)
        // The root is invalidated and its layout requested, so the changed params and visibilities
        // are measured and drawn again.
        root.invalidate()
        root.requestLayout()
    }

    /** Runs the item layout action with the given value and the info container's second child. */
    @JvmStatic
    fun bindSettingsItem(v: Int, root: View) {
        // This reads the same second child of infoContainer that updateLayout toggles. The safe
        // cast passes null to the action when that child is not an ActionListHolder.
        val view = root.findViewById<View>(R.id.rfu)
        val infoContainer = root.findViewById<ViewGroup>(R.id.rfv)
        val infoContainerView = infoContainer.getChildAt(1)
        val rb5: ActionListHolder? = infoContainerView as? ActionListHolder
        ViewLayoutUtils.runOnPreDraw(view, AwS147S0101000_12(v, rb5, 6))
    }
}
