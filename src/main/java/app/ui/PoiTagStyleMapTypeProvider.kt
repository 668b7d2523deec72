/*
 * Maps only the key "poi_detail_tag_style_map" to the tag style map type; any other key gets null.
 */
package app.ui

import java.lang.reflect.Type

class PoiTagStyleMapTypeProvider : TagStyleMapProvider {

    override fun getType(key: String): Type? {
        return if (key == "poi_detail_tag_style_map") {
            TagStyleMapTypeToken().type
        } else {
            null
        }
    }

    override fun release() {
    }
}
