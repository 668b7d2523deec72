/*
 * Reacts when a package's checkbox turns on by selecting that package through the adapter, unless
 * it is already the selected one.
 */
package app.ui

import android.widget.CompoundButton

class PackageCheckListener(
    val info: SubGiftPackageInfo,
    val adapter: PackageListAdapter
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        if (isChecked && info.id != adapter.vm!!.getSendState()?.selectedPackage?.id) {
            adapter.selectPackage(adapter.vm, info)
        }
    }
}
