/*
 * Wraps a uid and a mute type as a PairedText action; MuteActionHandler matches on the uid alone.
 */
package app.ui

data class MuteTheirPostAction(override val uid: String, val type: MuteType) : PairedText(uid) {
    override fun toString(): String = "MuteTheirPost(uid=$uid, type=$type)"
}
