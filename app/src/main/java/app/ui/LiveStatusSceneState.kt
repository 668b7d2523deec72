package app.ui

// LiveStatusScene 场景状态记录
data class LiveStatusSceneState(
        // 直播场景 -> 该直播场景所拥有的所有注册的 anchorId
        val liveStatusSceneToRegisteredAnchorIds: Map<String, Set<String>>? = null,
        // 是否已经注册过天幕刷新
        var hasRegisteredSkylightRefresh: Boolean = false,
        var enterFromScene: String? = null,
        var registerAnchorIdList: Set<String>? = null,
        var unRegisterAnchorIdList: Set<String>? = null,
        var coverRegister: Boolean = false,
)
