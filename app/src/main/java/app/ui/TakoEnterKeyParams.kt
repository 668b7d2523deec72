/*
 * Holds the entry values compared when checking for a repeated entry; data-class equality covers
 * all seven.
 */
package app.ui

/**
 * 用于入口参数重复校验的入口参数数据
 */
data class TakoEnterKeyParams(
    val enterFrom: String,
    val enterMethod: String,
    val processId: String,
    val inputContent: String?,
    val autoSendMsgContent: String?,
    val searchId: String,
    val gid: String
) {

    /**
     * Default form sets each string to empty text and both optional contents to null.
     */
    constructor() : this("", "", "", null, null, "", "")

    override fun toString(): String =
        "TakoEnterKeyParamsForDuplicateEntryCheck(enterFrom=$enterFrom, enterMethod=$enterMethod, processId=$processId, inputContent=$inputContent, autoSendMsgContent=$autoSendMsgContent, searchId=$searchId, gid=$gid)"

}
