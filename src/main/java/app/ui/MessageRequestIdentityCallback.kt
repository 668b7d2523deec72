/*
 * A singleton diff item that matches only itself for both item and contents, and never carries a
 * change payload.
 */
package app.ui

object MessageRequestIdentityCallback : DiffItem<MessageRequestIdentityCallback> {
    override fun areItemTheSame(other: MessageRequestIdentityCallback?): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: MessageRequestIdentityCallback?): Boolean {
        return other == this
    }

    override fun getChangePayload(other: MessageRequestIdentityCallback?): Any? {
        return null
    }
}
