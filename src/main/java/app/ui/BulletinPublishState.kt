/*
 * View state tracking the publish and withdraw requests, both starting Uninitialized.
 */
package app.ui

data class BulletinPublishState(
    // 发布上架
    val publishItemRequest: Async<Unit> = Uninitialized,
    // 撤销下架
    val withDrawRequest: Async<Unit> = Uninitialized
) : ViewState
