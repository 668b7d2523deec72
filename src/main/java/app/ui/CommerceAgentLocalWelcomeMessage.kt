/*
 * Local welcome card; its id sits outside equals, hashCode and copy parameters.
 */
package app.ui

data class CommerceAgentLocalWelcomeMessage(var msgContent : String = "") : CommerceAgentLocalCardItem {
    val id = IdCounter.next()
}
