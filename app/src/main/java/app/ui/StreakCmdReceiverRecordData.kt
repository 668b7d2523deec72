/*
 * Records one received streak command and the per-node results gathered for it. nodeResult is a
 * copy-on-write list, so it can be appended to while it is being iterated.
 */
package app.ui

import java.util.concurrent.CopyOnWriteArrayList

data class StreakCmdReceiverRecordData(
    // 命令类型
    val cmdType: String? = null,
    val streakActionType: String? = null,
    val scene: String? = null,
    // Streak 额外信息
    val extraInfo: String? = null,
    // 接收端的会话 id
    val convId: String? = null,
    // 每个节点的结果
    val nodeResult: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()
) {
    // extraInfo 不参与输出
    override fun toString(): String {
        // Prints nodeResult in the form [a, b], using joinToString's default ", " separator.
        return "StreakCmdReceiverRecordData(cmdType=$cmdType, streakActionType=$streakActionType, scene=$scene, " +
            "convId=$convId, nodeResult=${nodeResult.joinToString(prefix = "[", postfix = "]")})"
    }
}
