/*
 * First step of the POI claim flow, shown as a Lynx page with a fixed schema and key. Next goes to
 * the category page, and back calls directGoBack on the claim fragment ability.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.claim.view.IPoiClaimFragmentAbility

class OnboardingPage : LynxActionHandler("aweme://roma_redirect/?spark_page=poi_claim_onboarding_page", "onboarding_page") {
    @JvmField
    val schema: String = "aweme://roma_redirect/?spark_page=poi_claim_onboarding_page";

    override fun getSchema(): String {
        return schema
    }

    @JvmField
    val pageKey: String = "onboarding_page"

    override fun getPageKey(): String {
        return pageKey
    }

    override fun onNext(node: PoiClaimStateManager, data: SearchTreeEntry?) {
        node.navigateTo(CategoryPage(), false)
    }

    override fun onBack(node: PoiClaimStateManager, data: SearchTreeEntry?) {
        // When data is null or the ability is not found, the safe calls make this a no-op.
        data?.findAbility(IPoiClaimFragmentAbility::class.java, null)?.directGoBack();
    }

    /**
     * Schema and key are fixed, so every OnboardingPage equals every other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OnboardingPage) {
            return false
        }
        if (schema != other.schema) {
            return false
        }
        if (pageKey != other.pageKey) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return schema.hashCode() * 31 + pageKey.hashCode()
    }

    override fun toString(): String {
        return "OnboardingPage(schema=$schema, pageKey=$pageKey)"
    }
}
