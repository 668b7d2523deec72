/*
 * Category step of the POI claim flow, identified to Lynx by a fixed schema and page key. The
 * state manager calls onNext or onBack to learn which page follows.
 */
package app.ui

class CategoryPage : LynxActionHandler("aweme://roma_redirect/?spark_page=poi_claim_category_page", "category_page") {
    @JvmField
    val schema: String = "aweme://roma_redirect/?spark_page=poi_claim_category_page";

    override fun getSchema(): String {
        return schema
    }

    @JvmField
    val pageKey: String = "category_page"

    override fun getPageKey(): String {
        return pageKey
    }

    override fun onNext(node: PoiClaimStateManager, data: SearchTreeEntry?) {
        // With the claim experiment on, the flow skips the store page and goes straight to the POI
        // list.
        if (PoiClaimExperiment.isPoiClaimEnabled()) {
            node.navigateTo(PoiListPage(), false)
        } else {
            node.navigateTo(StorePage(), false)
        }
    }

    override fun onBack(node: PoiClaimStateManager, data: SearchTreeEntry?) {
        node.navigateTo(OnboardingPage(), false)
    }

    /**
     * Both fields are constants, so any two CategoryPage instances compare equal. hashCode
     * combines the same two fields as schema hash times 31 plus key hash, so it stays consistent
     * with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CategoryPage) {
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
        return "CategoryPage(schema=$schema, pageKey=$pageKey)"
    }

}
