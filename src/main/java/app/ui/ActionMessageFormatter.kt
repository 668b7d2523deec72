/*
 * Builds the undo/redo message text for an ActionMsg. handledMsgContent maps the action name to
 * string resource ids: index 0 holds the undo text and index 1 the other direction. The action
 * name then picks one of four formatting rules.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

/**
 * 负责将 ActionMsg 与操作类型映射为 UI 文案。
 */
object ActionMessageFormatter {

    fun format(
        actionMsg: ActionMsg,
        operateType: AnimTarget,
        context: HostActivity,
        handledMsgContent: Map<String, Array<Any?>>,
    ): String {
        // Undo shows the state being restored (from); every other operateType shows to.
        val detail: String = if (operateType == AnimTarget.UNDO) {
            // 撤销
            actionMsg.from
        } else {
            actionMsg.to
        }
        var body: String?
        val pre: String = if (operateType == AnimTarget.UNDO) {
            context.getString(R.string.c3e)
        } else {
            context.getString(R.string.c3b)
        }
        // Returns "" when the name has no entry or getItemAt gives null for index 0; a non-Int
        // value at index 0 or 1 throws on the cast.
        handledMsgContent[actionMsg.name]?.let { msg ->
            (ArrayUtils.getItemAt(0, msg) as Int?)?.let { resId ->
                val resId1 = handledMsgContent[actionMsg.name]?.let { arr ->
                    ArrayUtils.getItemAt(1, arr) as Int?
                }
                when (actionMsg.name) {
                    OperationType2.TRANSITION.nameId -> {
                        body = detail
                    }

                    OperationType2.VIDEO_TRANSITION.nameId,
                    OperationType2.MAGIC.nameId,
                    OperationType2.ASYNC_TASK.nameId,
                    OperationType2.REMOVE_MAGIC.nameId,
                    -> {
                        // Example: undo with [A, B] formats A's text with resName; with only [A],
                        // the result is the prefix, ": " and A's text.
                        val res = if (operateType == AnimTarget.UNDO) resId else resId1
                        body = if (resId1 == null) {
                            "$pre: " + context.getString(resId)
                        } else {
                            ViewUtils5.format(context.getString(res ?: 0), actionMsg.resName)
                        }
                    }

                    OperationType2.APPLY_ADJUST.nameId,
                    OperationType2.APPLY_VOICE_EFFECT.nameId,
                    OperationType2.APPLYTOALL_VOICE_EFFECT.nameId,
                    OperationType2.APPLY_SINGLE_BEAUTY_FILTER.nameId,
                    OperationType2.REMOVE_SINGLE_BEAUTY_FILTER.nameId,
                    OperationType2.ADJUST_BEAUTY_VALUE.nameId,
                    OperationType2.APPLY_AUTO_RETOUCH.nameId,
                    OperationType2.REMOVE_AUTO_RETOUCH.nameId,
                    OperationType2.RETOUCH_RESET.nameId,
                    -> {
                        // Here a missing index 1 on redo yields "" rather than the prefixed
                        // fallback.
                        val truthResId = if (operateType == AnimTarget.UNDO) resId else resId1
                        body = truthResId?.let { ViewUtils5.format(context.getString(it), actionMsg.resName) } ?: ""
                    }

                    else -> {
                        // Without index 1, every direction gets the prefix plus the index-0 text;
                        // with it, the chosen text is used without a prefix.
                        body = resId1?.let { context.getString(if (operateType == AnimTarget.UNDO) resId else it) }
                            ?: ("$pre: " + context.getString(resId))
                    }
                }
                return body ?: ""
            }
        }
        return ""
    }
}
