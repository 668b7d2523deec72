/*
 * List step of the POI claim flow; unlike the other steps it has no schema, only a page key. Both
 * directions first call goBack on the search ability and refresh the list ability found through
 * data. Then they navigate: forward to basic info, back to category or store depending on the
 * experiment.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.claim.view.IPoiClaimListAssemAbility
import com.ss.android.ugc.aweme.poi.claim.view.IPoiClaimSearchAssemAbility

class PoiListPage : LynxActionHandler(null, "poi_list_page") {
    @JvmField
    val schema: String? = null;

    override fun getSchema(): String? {
        return schema
    }

    @JvmField
    val pageKey: String = "poi_list_page"

    override fun getPageKey(): String {
        return pageKey
    }

    override fun onNext(node: PoiClaimStateManager, data: SearchTreeEntry?) {
        data?.findAbility(IPoiClaimSearchAssemAbility::class.java, null)?.goBack()
        data?.findAbility(IPoiClaimListAssemAbility::class.java, null)?.updateData();
        node.navigateTo(PoiBasicInfoPage(), false)
    }

    override fun onBack(node: PoiClaimStateManager, data: SearchTreeEntry?) {
        data?.findAbility(IPoiClaimSearchAssemAbility::class.java, null)?.goBack()
        // On back, the list ability has its from-go-back flag set to false before it refreshes.
        // onNext refreshes without changing that flag.
        data?.findAbility(IPoiClaimListAssemAbility::class.java, null)?.apply {
            setFromGoBack(false)
            updateData()
        };
        if (PoiClaimExperiment.isPoiClaimEnabled()) {
            node.navigateTo(CategoryPage(), false)
        } else {
            node.navigateTo(StorePage(), false)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PoiListPage) {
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
        // A null schema hashes as 0, so here the result is just the key hash. equals compares the
        // two null schemas with !=, which Kotlin treats as equal.
        return (schema?.hashCode() ?: 0) * 31 + pageKey.hashCode()
    }

    override fun toString(): String {
        return "PoiListPage(schema=$schema, pageKey=$pageKey)"
    }
}
