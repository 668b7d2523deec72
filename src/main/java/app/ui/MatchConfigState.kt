/*
 * Mutable match settings kept on a channel holder: flags, cohost and gift data, a source tag,
 * callbacks, and the current MatchType, starting at UNKNOWN.
 */
package app.ui

class MatchConfigState : ChannelHolder() {
    var enabled: Boolean = false
    var optimized: Boolean = false
    var cohostInfo: InteractCallbackInfo? = null
    var sourceTag: String? = null
    var giftInfo: BizType3? = null
    var inviteCallback: OnInviteCallback<MatchType, Boolean, String, Boolean, Unit> = NotSetInviteCallback()
    var onPrimaryAction: () -> Unit = {}
    var onSecondaryAction: () -> Unit = {}
    var state: MatchType = MatchType.UNKNOWN
}
