/*
 * A Serializable DataSource2 that carries nullable recall-area groups, and getSourceId returns a
 * constant identifier string.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiFeedCenterRecallAreaGroup
import java.io.Serializable

data class MapDetailAreaFilterData(
    val recallAreaGroup: List<PoiFeedCenterRecallAreaGroup>?
) : Serializable, DataSource2 {
    fun getSourceId(): String {
        return "MapDetailAreaFilterData"
    }
}
