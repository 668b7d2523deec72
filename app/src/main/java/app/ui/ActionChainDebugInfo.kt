/*
 * Holds one action-chain debug entry, and every field has a default.
 */
package app.ui

import org.json.JSONObject

data class ActionChainDebugInfo(
    val type: String = "undefined",
    val id: String = "undefined",
    val name: String = "undefined",
    val timestamp: Long = System.currentTimeMillis(),
    val state: String = "success",
    val chainName: String = "undefined",
    val expandInput: JSONObject = JSONObject(),
    val expandOutput: JSONObject = JSONObject(),
    var expand: Boolean = false,
) {
    /**
     * Runs after construction and writes name and timestamp into the given expandInput object
     * itself.
     */
    init {
        expandInput.put("name", name)
        expandInput.put("timestamp", timestamp)
    }
}
