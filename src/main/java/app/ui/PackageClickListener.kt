/*
 * Selects a package when its row is clicked, through a listener debounced with 300, skipping the
 * package already selected.
 */
package app.ui

import android.view.View

class PackageClickListener(
    val info: SubGiftPackageInfo,
    val adapter: PackageListAdapter
) : DebouncedClickListener(300L) {

    override fun onDebouncedClick(view: View?) {
        if (view != null && info.id != adapter.vm!!.getSendState()?.selectedPackage?.id) {
            adapter.selectPackage(adapter.vm, info)
        }
    }
}
