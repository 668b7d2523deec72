/*
 * Builds at most one toggle row for a disclosure text item and returns an empty list when
 * disabled. Subclasses adjust the row through the open hooks, which by default pass values through
 * or return fixed flags.
 */
package app.ui

import android.content.Context
import android.view.View
import kotlin.jvm.internal.AwS549S0100000_22
import kotlin.jvm.internal.AwS584S0100000_22

open class DisclosureItemProvider(
    val textItem: TextItem15,
    val pageParams: BuildContext2,
) : ComponentSection() {
    /**
     * Tracker keyed by the item's id, which receives the row's click handler each time createItems
     * runs.
     */
    val trackingItem = CommentFilterItemTracker(textItem.id, "Disclosure")

    final override fun createItems(context: Context): List<BaseSheetItem> {
        return buildList {
            // The item's enabled flag, defaulting to true, goes through the overridable hook, and
            // a false result leaves the list empty.
            if (!isEnabled(textItem.isEnabled(true))) {
                return@buildList
            }
            val item = BaseToggleItemModel(
                title = textItem.title.resolve(context),
                subtitle = textItem.subtitle?.resolve(context) ?: "",
                valueText = "",
                clickHandler = AwS584S0100000_22(this@DisclosureItemProvider, 600),
                switchClickHandler = AwS584S0100000_22(this@DisclosureItemProvider, 601),
                isChecked = isChecked(textItem.isChecked(true)),
                disabled = isVisibleByDefault(),
                showDivider = shouldShowDivider(),
                showIcon = shouldShowIcon(),
                onToggle = AwS549S0100000_22(this@DisclosureItemProvider, 2723),
            )
            trackingItem.clickHandler = item.clickHandler
            add(item)
        }
    }
    open fun isChecked(checked: Boolean) = checked

    open fun shouldShowDivider(): Boolean = false

    open fun shouldShowIcon(): Boolean = false

    open fun isVisibleByDefault(): Boolean = true

    open fun isEnabled(isEnabled: Boolean): Boolean = isEnabled

    open fun onViewAttached(event: Int, source: View) {
    }

    /**
     * Opens the item's text as a URL and passes the page tag, or an empty string when it is
     * absent, as previous_page_tag; it does nothing when the text is null.
     */
    open fun openLinkPage(event: Int, source: View) {
        textItem.text?.let {
            AppServices2.instance().open(
                context = source.context,
                url = it,
                params = mapOf(Pair("previous_page_tag", pageParams.pageTag ?: "")),
                schemaExtraBundle = null
            )
        }
    }
}
