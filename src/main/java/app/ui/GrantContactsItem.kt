/*
 * A disclosure row built from the item's id with fixed text and color resources, always reported
 * disabled.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class GrantContactsItem(
    context: BuildContext2,
    item: PrivacyLabelItem
) : DisclosureItemProvider(
    buildTextItem(item.id) {
        R.string.swl to R.color.bbx
    },
    context
) {
    override fun isEnabled(value: Boolean): Boolean = false
}
