/*
 * Handles the im_conv_context action by building a ConvContextModel from its params and appending
 * it to that conversation's list in the shared ConversationCacheHolder cache. Unique events
 * replace earlier entries with the same name, and a positive max_length trims the oldest entries.
 * The action is completed with a null result whatever the params held.
 */
package app.ui

class ConvContextEventHandler : PspActionHandler() {

    override fun getName(): String {
        return NAME
    }

    override fun execute(action: PspAction, currentPspResult: SceneResult?) {
        val params = action.params
        val convId = params?.get(KEY_CONV_ID) as? String
        val eventName = params?.get(KEY_EVENT_NAME) as? String
        // A model is built only when both convId and eventName are Strings; otherwise nothing is
        // cached.
        val model = if (convId != null && eventName != null) {
            val eventParams = params?.get(KEY_EVENT_PARAMS) as? Map<String, Any>
            // Only a value equal to the Int 1 counts as unique; a Boolean true or a Long 1 does
            // not.
            val isUnique = params?.get(KEY_IS_UNIQUE) == 1
            ConvContextModel(convId, eventName, isUnique, eventParams)
        } else {
            null
        }
        // A missing or non-Int value becomes 0, which turns off the trimming below.
        val maxLength = params?.get(KEY_MAX_LENGTH) as? Int ?: 0
        if (LogSwitch.isEnabled()) {
            val message = "execute, model=$model"
            LogSwitch.isEnabled()
        }
        if (model != null) {
            val modelConvId = model.convId
            if (!modelConvId.isNullOrEmpty()) {
                with(ConversationCacheHolder.cache) {
                    // Locks the cache so that reading, changing and storing a list is not
                    // interleaved with other code synchronizing on the same cache.
                    synchronized(this) {
                        var list = get(modelConvId)
                        if (list != null) {
                            if (model.isUnique) {
                                list.removeAll {
                                    it.eventName == model.eventName
                                }
                            }
                            list.add(model)
                        } else {
                            list = mutableListOf(model)
                            put(modelConvId, list)
                        }
                        // keep only the newest maxLength entries
                        if (maxLength > 0) {
                            // Drops entries from the front, where the oldest sit: with maxLength 3
                            // and five entries, the first two are removed.
                            while (list.size > maxLength) {
                                list.removeAt(0)
                            }
                        }
                    }
                }
            }
        }
        complete(action, null)
    }

    override fun onReset() {
        LogSwitch.isEnabled()
    }

    companion object {

        const val NAME = "im_conv_context"
        private const val KEY_CONV_ID = "convId"
        private const val KEY_EVENT_NAME = "eventName"
        private const val KEY_EVENT_PARAMS = "eventParams"
        private const val KEY_IS_UNIQUE = "isUnique"
        private const val KEY_MAX_LENGTH = "max_length"
    }
}
