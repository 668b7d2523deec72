/*
 * Optional extras for a server message; ExtraInfo() has every field at its default.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message

data class ExtraInfo(
        val showNewInteraction: Boolean = false,
        val rapidEditType : Int = 0,
        val answerMessage :Message? = null
)
