/*
 * Lays out installment plan views for an InstallmentHost in one of two containers picked by the
 * host's displayMode: a two-column GridLayout for DOUBLE_COLUMN and a LinearLayout for any other
 * mode. Every function branches on displayMode afresh, so the mode must stay the same between
 * applyDisplayMode and the addPlanView calls that follow it, or views land in a container that was
 * not made visible. The same mode also decides which plan counts as the default and whether the
 * breakdown link is shown.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.tiktok.lite.R

/**
 * Installment View Helper
 *
 * Installment plan view operations for an [InstallmentHost].
 */
object InstallmentViewHelper {

    /**
     * Apply display mode to installment container
     */
    fun applyDisplayMode(host: InstallmentHost) {
        // Only the container for the current mode is made visible and reset here; the other
        // container's visibility is left as it was.
        when (host.displayMode) {
            DisplayMode.DOUBLE_COLUMN -> {
                val grid = host.gridInstallmentPlanContainer
                // With the UNDEFINED specs set in addPlanView, the grid fills cells left to right,
                // so plans 0 and 1 share the first row and plan 2 starts the second.
                grid.columnCount = 2
                VisibilityHelper.setVisibility(View.VISIBLE, grid)
                ViewUtils.resetGridLayout(grid)
            }
            else -> { // SINGLE_COLUMN
                val linear = host.linearInstallmentPlanContainer
                VisibilityHelper.setVisibility(View.VISIBLE, linear)
                ViewUtils.resetLinearLayout(linear)
            }
        }
    }

    /**
     * Add plan view to appropriate container
     */
    fun addPlanView(host: InstallmentHost, planView: InstallmentPlanView, index: Int) {
        when (host.displayMode) {
            DisplayMode.DOUBLE_COLUMN -> {
                val grid = host.gridInstallmentPlanContainer

                val params = GridLayout.LayoutParams().apply {
                    // Zero width plus the column weight of 1f makes the two columns split the grid
                    // width equally instead of sizing to their content.
                    width = 0
                    columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    // The row start is UNDEFINED, so GridLayout picks the row itself.
                    rowSpec = GridLayout.spec(GridLayout.UNDEFINED, -2.0f)
                }

                // The params are applied before grid.addView, so the view enters the grid with the
                // weighted column spec.
                ViewUtils.applyLayoutParams(planView, params)

                // Binding runs before the tweaks below, so any maxLines or ellipsize set during
                // binding is overridden by them.
                host.bindPlanView(planView, index)

                // Match the parent height
                val constraintLayout = planView.findViewById<ConstraintLayout>(R.id.kev)
                val layoutParams = constraintLayout.layoutParams
                // The safe call leaves the height unchanged if the view has no layout params yet.
                layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                ViewUtils.setLayoutParamsSafely(constraintLayout, layoutParams)

                // Align content to the top
                val llRowContent = planView.findViewById<LinearLayout>(R.id.ej4)
                // The as? cast gives null when the parent is not a ConstraintLayout, and the bias
                // is then left unset.
                val contentParams = llRowContent.layoutParams as? ConstraintLayout.LayoutParams
                (contentParams)?.verticalBias = 0.0f
                ViewUtils.applyConstraintParams(llRowContent, contentParams)

                // Single line texts with end ellipsis
                val title = planView.findViewById<TextView>(R.id.ydm)
                // Titles are kept to one line so the text stays single-line in both grid cells of
                // a row.
                title.maxLines = 1
                title.ellipsize = TextUtils.TruncateAt.END

                val tertiary = planView.findViewById<TextView>(R.id.ycf)
                tertiary.maxLines = 1
                tertiary.ellipsize = TextUtils.TruncateAt.END

                grid.addView(planView)
            }
            else -> { // SINGLE_COLUMN
                // No layout params are changed in single-column mode, so the views appear in the
                // order addPlanView is called.
                host.bindPlanView(planView, index)
                host.linearInstallmentPlanContainer.addView(planView)
            }
        }
    }

    /**
     * Get default plan for current display mode
     */
    fun getDefaultPlan(host: InstallmentHost, plans: List<InstallmentPlan>?): InstallmentPlan? {
        return when (host.displayMode) {
            DisplayMode.DOUBLE_COLUMN -> {
                // A null isDefault counts as not default. For example, with [A(isDefault=false),
                // B(isDefault=true)] this returns B, while single-column mode returns A. A null or
                // empty list gives null in both modes.
                plans?.find { it.isDefault == true } ?: plans?.firstOrNull()
            }
            else -> plans?.firstOrNull()
        }
    }

    /**
     * Bind breakdown link - shown only in DOUBLE_COLUMN mode
     */
    fun bindBreakdown(host: InstallmentHost, installmentInfo: InstallmentInfo?, onClick: () -> Unit) {
        when (host.displayMode) {
            DisplayMode.DOUBLE_COLUMN -> {
                // Use the first plan's breakdown link
                val firstPlan = installmentInfo?.installmentPlans?.firstOrNull()
                val breakdown = firstPlan?.breakdown
                val linkName = breakdown?.linkName

                // This single check covers null info, no plans, a missing breakdown and an empty
                // name, and all of these lead to hiding the container.
                if (!linkName.isNullOrEmpty()) {
                    val breakdownContainer = host.breakdownContainer
                    VisibilityHelper.setVisibility(View.VISIBLE, breakdownContainer)

                    val linkNameView = breakdownContainer.findViewById<TextView>(R.id.ybe)
                    linkNameView.text = linkName

                    // The listener sits on the whole container rather than on the text view, so a
                    // tap anywhere in it calls onClick.
                    ViewUtils.setClickListener(View.OnClickListener {
                        onClick()
                    }, breakdownContainer)
                } else {
                    host.breakdownContainer.hide()
                }
            }
            else -> { // SINGLE_COLUMN
                host.breakdownContainer.hide()
            }
        }
    }
}
