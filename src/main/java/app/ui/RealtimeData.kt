/*
 * Groups realtime component state: scene, genre, tree, next components and containers, config,
 * rank order and disabled components.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.ComponentContainerData
import com.ss.android.ugc.aweme.feed.model.GlobalComponentData
import com.ss.android.ugc.aweme.feed.model.RealtimeFcpConfig
import com.ss.android.ugc.feed.platform.componentmanager.data.FcpTreeData

/**
 * Only the scene, genre and container map may themselves be null.
 */
data class RealtimeData(
    val panelScene: String?,
    val genreType: String?,
    val treeStructure: FcpTreeData,
    val nextComponentsMap: Map<String, GlobalComponentData>,
    val nextContainerMap: Map<String, ComponentContainerData?>?,
    val realtimeFcpConfig: RealtimeFcpConfig,
    val originRankList: List<String>,
    val alreadyDisableComponentMap: Map<String, GlobalComponentData?>
)
