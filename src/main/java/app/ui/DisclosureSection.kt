/*
 * Builds the disclosure row of a privacy settings sheet from a PrivacyLabelItem. createItems reads
 * the section's restriction item and turns it into selected and enabled flags. When the selection
 * check passes, it emits one toggle model whose title, subtitle, description and enablement each
 * pass through overridable hooks. The model's click handler is stored in disclosureState, and
 * every link callback funnels into onLinkClick, which opens the label's link key.
 */
package app.ui

import android.content.Context
import android.view.View
import java.util.ArrayList

open class DisclosureSection(
    val buildContext: BuildContext2,
    val labelItem: PrivacyLabelItem,
) : BasePrivacyOption(
    buildContext,
    labelItem.descriptionText,
    labelItem.subtitleText,
    null,
) {
    val labelFormatter: ((Context, String) -> CharSequence)? = null
    /**
     * Built from the label's style type and the section name "Disclosure", the same name
     * SwitchDisclosureSection returns from getSectionName.
     */
    val disclosureState =
        DisclosureState(
            labelItem.styleType,
            "Disclosure",
        )

    override fun decorateLabel(context: Context, sequence: CharSequence): CharSequence? {
        return null
    }

    final override fun createItems(context: Context): List<BaseSheetItem> {
        val items = ArrayList<BaseSheetItem>()

        val restrictionItem = this.getRestrictionItem()
        val status = ItemStatus.fromRestriction(restrictionItem)
        val enabled = status.enabled

        val selected = this.adjustChecked(status.selected)
        // A row is emitted only when adjustChecked accepts the restriction's selected flag;
        // otherwise the list holds only what addItems appends.
        if (selected) {
            val checked = this.getDefaultSelection()

            val title =
                this.decorateTitle(
                    context,
                    this.labelItem.title.resolve(context),
                )

            val desc =
                this.decorateDesc(
                    context,
                    this.labelItem.description?.resolve(context)
                        ?: "",
                )

            val description = this.getDescription()
            val itemEnabled = this.adjustEnabled(enabled)
            val switchVisible = this.isSwitchVisible()

            val item =
                BaseToggleItemModel(
                    checked,
                    title,
                    desc,
                    description,
                    { view ->
                        this.onLinkClick(703, view)
                    },
                    { view ->
                        this.onLinkClick(704, view)
                    },
                    itemEnabled,
                    switchVisible,
                    false,
                    false,
                    false,
                    { view ->
                        this.onLinkClick(2788, view)
                    },
                    12032,
                )

            // The row's click handler is kept in disclosureState and is replaced each time
            // createItems builds a row.
            this.disclosureState.onClick = item.onClick
            items.add(item)
        }

        // addItems runs after the toggle is added, so anything it appends comes after the
        // disclosure row.
        this.addItems(items)
        return items
    }

    open fun isSwitchVisible(): Boolean {
        return true
    }

    /**
     * Returns "" when no option is selected, the label has no labels, no provider is registered,
     * or the provider yields null; otherwise the selected value and labels go through the
     * provider's array function.
     */
    open fun getDescription(): String {
        val item = this.getSelectedOption()
        if (item == null) {
            return ""
        }

        val intValue = item
        val labels = this.labelItem.labels

        if (labels == null) {
            return ""
        }

        val result = PrivacyLinkRegistry.provider?.getArray()?.invoke(intValue, labels) as String?
        return result ?: ""
    }

    /**
     * The id is not read, so the three click callbacks in createItems all open the same linkKey; a
     * null linkKey makes the click do nothing.
     */
    open fun onLinkClick(id: Int, view: View) {
        val linkKey = this.labelItem.linkKey
        linkKey?.let {
            TpscPrivacyRegistry
                .getInstance()
                .openLink(view, it)
        }
    }
}
