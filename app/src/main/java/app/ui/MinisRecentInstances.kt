package app.ui

import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp

/**
 * The mini app now open: the schema it was opened with and its meta, as the mini app's pages read
 * them; its client key is the schema's.
 */
object MinisRecentInstances {
    @JvmField
    @Volatile
    var currentSchemaData: SchemaParserData? = null

    @JvmField
    @Volatile
    var currentMinisMeta: MinisMetaResp? = null

    @JvmStatic
    fun getCurrentClientKey(): String? = currentSchemaData?.clientKey
}
