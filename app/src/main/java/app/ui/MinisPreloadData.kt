/*
 * Holds the schema list for one preload run, plus metas, which stay null until assigned.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp

data class MinisPreloadData(
    val schemaList: List<SchemaParserData>,
    var metas: List<MinisMetaResp>? = null

)
