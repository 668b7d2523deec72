/*
 * Resolves the message action API from ServiceCenter once, on the first read of api.value.
 */
package app.ui

import com.ss.android.ugc.tools.chat.services.IAiChatMessageActionAPI

object AiChatApiHolder {
    val api =
        lazy {
            ServiceCenter
                .instance()
                .getService(IAiChatMessageActionAPI::class.java)
        }
}
