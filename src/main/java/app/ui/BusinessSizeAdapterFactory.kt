/*
 * Returns a BusinessSizeAdapter for the "bybusiness" type, even with a null model, and null for
 * any other type.
 */
package app.ui

import com.ss.android.ugc.aweme.component.nativeproducttilescomponent.AnoleProductTilesModel

class BusinessSizeAdapterFactory : SizeAdapterFactory {
    override fun createSizeAdapter(type: String, model: AnoleProductTilesModel?): SizeAdapter? {
        return takeIf {
            type == "bybusiness"
        }?.let {
            BusinessSizeAdapter(model)
        }
    }
}
