/*
 * Holds two edit-data slots plus a previous entry, and routes a switch between the active entry
 * and lastData to a handler chosen by the source's switch mode. swapped selects which slot
 * getActiveData and setActiveData use. performSwitch does nothing unless both an active entry and
 * lastData exist.
 */
package app.ui

/**
 * 编辑页面底层状态容器。
 * 管理主/副编辑数据对象引用和 swap 标志，
 * 按切换模式选择处理器执行实际的切换流程。
 */
class EditSwitchState {
    var primaryData: EditActivityData? = null
    var secondaryData: EditActivityData? = null
    var lastData: EditActivityData? = null
    var swapped: Boolean = false

    /**
     * Each handler is built on first use, so a mode that is never used never creates its handler.
     */
    val normalSwitchHandler by lazy {
        EditSwitchExec.execNormalSwitch(this)
    }

    val separatedSwitchHandler by lazy {
        EditSwitchExec.execSeparatedSwitch()
    }

    fun getActiveData(): EditActivityData? {
        return if (swapped) secondaryData else primaryData
    }

    fun setActiveData(data: EditActivityData?) {
        if (swapped) {
            secondaryData = data
        } else {
            primaryData = data
        }
    }

    fun performSwitch(direction: Boolean) {
        if (getActiveData() == null) return
        val last = lastData ?: return

        val source: EditActivityData
        val target: EditActivityData?
        if (direction) {
            source = getActiveData() ?: return
            target = if (direction) lastData else getActiveData()
        } else {
            source = last
            target = getActiveData()
        }

        if (target == null) {
            return
        }

        source.switchCount += 1
        target.publishEditModel.creativeModel.imageEditModel.needToKeepEdit = false
        val switchMode = source.switchMode

        val handler: Function3<Boolean, EditActivityData, EditActivityData, Any?> = when (switchMode) {
            EditMode6.NORMAL -> normalSwitchHandler
            EditMode6.SEPARATED -> separatedSwitchHandler
        }
        handler.invoke(direction, source, target)
    }
}
