/*
 * Holds a message body and a flag for its first database save.
 */
package app.ui

import com.bytedance.im.core.proto.MessageBody

internal data class AckMessageInfo(
    val messageBody: MessageBody,
    val firstSaveToDb: Boolean
)
