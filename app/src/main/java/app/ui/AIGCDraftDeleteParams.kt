/*
 * Holds a source and its creative info together as one immutable value.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.CreativeInfo

data class AIGCDraftDeleteParams(val source: Source, val creativeInfo: CreativeInfo)
