/*
 * Wraps an optional MessagePowerListAbility as a ListEvent2 event.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility

data class PlayNext(val messageListAbility: MessagePowerListAbility?): ListEvent2
