/*
 * Builds an AbsoluteSizeAdapter only for the "absolute" type, and only when the model has both a
 * tile size and a tile space.
 */
package app.ui

import com.ss.android.ugc.aweme.component.nativeproducttilescomponent.AnoleProductTilesModel

class AbsoluteSizeAdapterFactory : SizeAdapterFactory {
    override fun createSizeAdapter(type: String, model: AnoleProductTilesModel?): SizeAdapter? {
        if (type != "absolute") {
            return null
        }
        // Any missing piece yields null rather than a half-configured adapter.
        model ?: return null
        model.tileSize ?: return null
        model.tileSpace ?: return null
        return AbsoluteSizeAdapter(model)
    }
}
