/*
 * Builds the single toggle cell for one disclosure setting on a privacy page and keeps it tied to
 * that setting's view model. At construction it looks up the view model under the item's setting
 * key and observes its selected value for the page lifecycle. buildItems maps the restriction
 * state, applies the item's visibility and enabled checks, and disables the toggle whenever
 * isDisclosureVisible holds. Selecting the cell opens the item's page route, if one exists, before
 * the superclass handles the selection.
 */
package app.ui

import Y.AObserverS208S0100000_22
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.ss.android.ugc.tiktok.tpsc.core.render.TPSCRenderManager
import kotlin.jvm.internal.AwS549S0100000_22
import kotlin.jvm.internal.AwS584S0100000_22

class DisclosurePrivacyModel(
    private val pageParams: BuildContext2,
    private val item: DisclosureItemModel,
) : PrivacyRestrictionItemView(item, pageParams) {

    /**
     * Shared state for the one cell, labelled "Disclosure"; its clickable flag is copied from each
     * newly built cell.
     */
    private val disclosureState = DisclosureState(item.key, "Disclosure")

    private val models: ViewModelStoreOwner = pageParams.viewModelStoreOwner
    private val lifecycle: LifecycleOwner = pageParams.lifecycleOwner

    /**
     * Observation is set up only when the setting key, its view model and that model's selected
     * value all exist; otherwise nothing is observed.
     */
    init {
        val key = item.settingKey
        if (key != null) {
            val model = ViewModelLookup.findViewModel(models, key)
            if (model != null) {
                val data = model.selectedValue
                if (data != null) {
                    val callback = AObserverS208S0100000_22(this, 71)
                    data.observe(lifecycle, callback)
                }
            }
        }
    }

    override fun getTipsText(context: Context): String? {
        return null
    }

    override fun decorateText(context: Context, text: CharSequence): CharSequence? {
        return null
    }

    override fun buildItems(context: Context): List<PrivacyCell> {
        val list = mutableListOf<PrivacyCell>()
        // Yields the enabled and canHidden flags that the item's own checks below receive.
        val accountEnabled = PermissionStateMapper.mapItemState(getSettingKey())
        val selfEnabled = accountEnabled.enabled
        val showHidden = accountEnabled.canHidden
        // A failed visibility check returns an empty list, not null, so the page simply shows no
        // cell.
        if (!item.visibilityCheck(showHidden)) {
            return list
        }
        val label = item.label

        val title = resolveText(item.title, context)

        val subtitle = item.subtitle?.let { resolveText(it, context) }

        val des = item.description?.let { resolveText(it, context) }

        val click = AwS584S0100000_22(this, 890)

        val exposure = AwS584S0100000_22(this, 891)

        // Example: the item is hidden and every option has a non-zero show type, so
        // isDisclosureVisible is true and the toggle is disabled even when the item's enabled
        // check passes.
        val watchEnabled = item.enabledCheck(selfEnabled) && !isDisclosureVisible()

        val status = AwS549S0100000_22(this, 2947)
        val cell = BaseToggleItemModel(
            label,
            title,
            subtitle,
            des,
            click,
            exposure,
            watchEnabled,
            false,
            false,
            false,
            false,
            status,
        )
        disclosureState.clickable = cell.clickable
        list.add(cell)
        return list
    }

    override fun onItemSelected(itemId: Int, view: View) {
        val route = item.pageRoute
        if (route != null) {
            // A missing extras function or a null result passes a null bundle to the page render.
            val args = item.extras?.invoke(this) as Bundle?
            TPSCRenderManager.renderPage(
                view.context,
                route,
                args,
            )
        }
        // The superclass always runs, with or without a route.
        super.onItemSelected(itemId, view)
    }

    // True only when the item may be hidden and no option has show type 0
    fun isDisclosureVisible(): Boolean {
        if (!item.hidden) {
            return false
        }
        val restrictionItem = getSettingKey()
        val values = restrictionItem.values
        // With no values the result is false; an empty list skips the loop and yields true.
        return if (values == null) {
            false
        } else {
            for (option in values) {
                val showType = option.showType
                if (showType == 0) {
                    return false
                }
            }
            true
        }
    }
}
