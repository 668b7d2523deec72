/*
 * Carries an older-message load result: the messages and their network outcome.
 */
package app.ui

data class OnLoadOlderEvent(
        val list: List<ChatMessage4>,
        val result: NetworkErrorType,
    ) : NoDataEvent {

        companion object {
            @JvmField
            val DEFAULT_FLAG = 0
        }
    }
