package app.ui

/**
 * DMCamera ViewModel的Hierarchy数据
 */
data class DMCameraVMHierarchyData(
    val conversationId: String
) : InterceptDataHierarchy
