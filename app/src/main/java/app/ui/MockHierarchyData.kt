package app.ui

/**
 * hierarchy测试数据类
 *
 * @property enterFrom 进入来源
 * @property enterMethod 进入方式
 * @property permissionEnterFrom 权限申请来源
 */
data class MockHierarchyData(
    val enterFrom: String,
    val enterMethod: String,
    val permissionEnterFrom: String
) : HierarchyData
