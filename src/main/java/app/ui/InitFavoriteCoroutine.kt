/*
 * Starts favorite loading, reaching favoriteChannel through the lazily created edit model.
 */
package app.ui

// 初始化收藏：先请求 editingeffect 数据，再发出收藏刷新信号
internal suspend fun EffectResourcePanelScene.initFavorite() {
    // A null editorViewModel skips only this search, and the signal below is still sent.
    editorViewModel?.searchEffects("editingeffect", true)
    editVideoModelLazy.value.favoriteChannel.value.send(Unit)
}
