package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so any subset can be set.
 */
data class ReturnTakoData(
    val sendText: String? = null,
    val images : List<BaseImage>? = null,
    val templateItem: TemplateItem3? = null,
    val mobParamsMap: Map<String,String>?=null
):Serializable
