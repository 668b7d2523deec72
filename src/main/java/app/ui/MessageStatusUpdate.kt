/*
 * Carries a message together with its status code, error text, optional response extra and the
 * operation's CommonInfo.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.internal.net.Extra

internal data class MessageStatusUpdate constructor(val message: Message, val statusCode: Int, val errorMessage: String, val responseExtra: Extra?, val commonInfo: CommonInfo)
