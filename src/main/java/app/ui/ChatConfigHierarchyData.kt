package app.ui

import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatFeatureListConf

/**
 * Wraps a ChatFeatureListConf so that it can serve as a DefaultConfigHierarchyData.
 */
data class ChatConfigHierarchyData(
    val config: ChatFeatureListConf,
) : DefaultConfigHierarchyData
