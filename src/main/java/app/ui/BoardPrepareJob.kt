/*
 * Runs boardManager.prepareBoard on boardItem inside a named trace section and hands back whatever
 * that call returns, without changing it.
 */
package app.ui

class BoardPrepareJob(private val boardItem: BoardItem2, private val boardManager: BoardManager) {
    suspend fun run(): Any? {
        TraceSection.begin("PCSBoardEffectService$EffectRenderStrategy@f9c0.render$2$boardPrepare$1")
        val prepareBoard = this.boardManager.prepareBoard(this.boardItem)
        TraceSection.end("PCSBoardEffectService$EffectRenderStrategy@f9c0.render$2$boardPrepare$1")
        return prepareBoard
    }
}
