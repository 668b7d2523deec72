/*
 * Acts as a PGC variant of the package predicate. A product passes only if its template info is
 * present, has shouldDisplay set, and its packageId differs from the current package id held in
 * the fragment's page state.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment

// Keeps displayable packages other than the current one
class PgcDisplayablePackageFilter(val fragment: SubUpdowngradePackageFragment) :
    LambdaBase(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // Only PGC product details are accepted; any other argument, including null, makes the
        // cast throw.
        val t = value as PGCSubscriptionProductDetailWithTemplateInfo

        val templateInfo = t.templateInfo
        if (templateInfo != null && templateInfo.shouldDisplay) {
            val packageId = t.templateInfo?.packageId
            if (packageId != fragment.pageState.currentPackageId) {
                return true
            }
        }
        return false
    }
}
