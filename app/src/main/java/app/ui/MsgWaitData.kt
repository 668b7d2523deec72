/*
 * Pairs the keys to wait on with a block to run; callerTag is always null.
 */
package app.ui

data class MsgWaitData(val waitKeyList: List<String>, val triggerBlock: (EnabledFlagHolder) -> Unit) {
    val callerTag:String? = null

    override fun toString(): String {
        return "MsgWaitData(callerTag=$callerTag, waitKeyList=$waitKeyList, triggerBlock=$triggerBlock)"
    }
}
