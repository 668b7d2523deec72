/*
 * Holds the serializable options for opening a feed input panel, such as emoji mode, prefilled
 * text, hint and reply target.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact

import java.io.Serializable

/**
 * Every property has a default, so callers pass only the values that differ.
 */
data class FeedInputComponent(
    val isEmojiPanel: Boolean = false,
    val initialMessage: String? = null,
    val hint: String? = null,
    val replyMessage: FeedVideoParams? = null,
    val displayCloseButton: Boolean = false,
    val toBindUser: IMContact? = null,
) : Serializable {

    companion object

}
