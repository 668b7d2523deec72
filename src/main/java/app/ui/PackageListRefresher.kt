/*
 * Pushes the product list of the selected package into the view holder's adapter and redraws it; a
 * null pair or list leaves the adapter untouched.
 */
package app.ui

class PackageListRefresher(
    val component: PackageListViewHolder,
    val pageState: PackagePageState?,
) : Function1<Pair<String, List<TieredProductModel>>?, Unit> {
    override fun invoke(selectedPackage: Pair<String, List<TieredProductModel>>?) {
        selectedPackage?.second?.let {
            val adapter = component.adapter
            adapter.productList = it
            // True only when the page was opened with subType sub_change_price_email.
            adapter.autoSelectVip = pageState?.pageInfo?.subType == "sub_change_price_email"
            adapter.emitSelectEvent = true
            adapter.notifyDataSetChanged()
        }
    }
}
