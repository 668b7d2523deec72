/*
 * Pairs an incoming message body with its local message and attachments.
 */
package app.ui

import com.bytedance.im.core.proto.MessageBody

data class MessageBodyWrapper(val body: MessageBody, val localMsg: Message2?, val attachmentsBeforeRefresh: List<MessageAttachment2>?)
