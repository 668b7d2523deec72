/*
 * Adapts not-yet-sent SendMsgParams to MsgSource: values are read from the params, isLocal is
 * true, and equality follows the params.
 */
package app.ui

class NewMsgSource(
    val params: SendMsgParams
) : MsgSource {

    override val conversationId: String
        get() = params.conversationId

    override val msgType: Int
        get() = params.messageType

    override val localExt: Map<String, String>?
        get() = params.localExt

    override val isLocal: Boolean
        get() = true

    /**
     * Returns null when the params hold no localCache or it has no entry for id.
     */
    override fun getLocalCache(id: Int): Any? = params.localCache?.get(id)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is NewMsgSource && params == other.params
    }

    override fun hashCode(): Int = params.hashCode()

    override fun toString(): String = "New(params=$params)"
}
