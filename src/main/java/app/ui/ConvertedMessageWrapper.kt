/*
 * Bundles a converted message with its local copy, attachments and body.
 */
package app.ui

import com.bytedance.im.core.proto.MessageBody

data class ConvertedMessageWrapper(val convertedMsg: Message2, val localMsg: Message2?, val originalAttachments: List<MessageAttachment2>?, val body: MessageBody)
