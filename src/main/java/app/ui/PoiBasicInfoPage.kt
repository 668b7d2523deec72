/*
 * Basic-info step of the POI claim flow, with a fixed Lynx schema and key. Back always returns to
 * the POI list, and next depends on the claim experiment.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.claim.view.IPoiClaimFragmentAbility

class PoiBasicInfoPage : LynxActionHandler("aweme://roma_redirect/?spark_page=poi_claim_basic_info", "poi_basic_info_page") {
    @JvmField
    val schema: String = "aweme://roma_redirect/?spark_page=poi_claim_basic_info";

    override fun getSchema(): String {
        return schema
    }

    @JvmField
    val pageKey: String = "poi_basic_info_page"

    override fun getPageKey(): String {
        return pageKey
    }

    override fun onNext(node: PoiClaimStateManager, data: SearchTreeEntry?) {
        // With the experiment on, next calls the fragment ability's directGoBack and returns
        // before reaching the upload-image navigation. A null data or a missing ability means
        // nothing happens.
        if (PoiClaimExperiment.isPoiClaimEnabled()) {
            data?.findAbility(IPoiClaimFragmentAbility::class.java, null)?.directGoBack()
            return
        }
        node.navigateTo(UploadImagePage(), false)
    }

    override fun onBack(node: PoiClaimStateManager, data: SearchTreeEntry?) {
        node.navigateTo(PoiListPage(), false)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PoiBasicInfoPage) {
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

    /**
     * The hash is schema hash times 31 plus key hash, matching equals on the same two fields.
     */
    override fun hashCode(): Int {
        return schema.hashCode() * 31 + pageKey.hashCode()
    }

    override fun toString(): String {
        return "PoiBasicInfoPage(schema=$schema, pageKey=$pageKey)"
    }
}
