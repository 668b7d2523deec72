/*
 * Wraps a received KaraokeQueueListMessage as a KaraokeAction with value equality.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.KaraokeQueueListMessage

data class KaraokeQueueListMessageAction(val message: KaraokeQueueListMessage) : KaraokeAction()
