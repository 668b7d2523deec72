/*
 * Runnable that reports an answer card's bind to TakoE2ETracker; run wraps reportAnswerBind in a
 * trace section and swallows throwables that Env.shouldIgnore accepts. Reporting needs the card's
 * root view attached and shouldReport set.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem

/** 回答卡片绑定后执行的上报任务 */
class AnswerBindTask(
    val answerAssem: TakoAnswerBaseAssem,
    val shouldReport: Boolean,
    val uuid: String,
    val bindInfo: BaseChatItem,
) : Runnable {

    fun reportAnswerBind() {
        if (answerAssem.rootView().parent == null) return
        if (shouldReport) {
            // The first-packet render report fires first when this uuid differs from the tracker's
            // last message uuid or no start time is recorded.
            if (TakoE2ETracker.lastMessageUuid != uuid ||
                TakoE2ETracker.timingInfo.startedAt == null
            ) {
                answerAssem.reportFirstPacketRendered(bindInfo)
            }
            TakoE2ETracker.trackAnswerBind(
                visibleTextLength = answerAssem.visibleTextLength(
                    bindInfo.userFeed?.text,
                ),
                cardType = bindInfo.messageWrapper.message.mixFeed
                    ?.cardType
                    ?: -1,
                messageUuid = uuid,
                intent = bindInfo.messageWrapper.message.mixFeed
                    ?.ext
                    ?.userIntent,
                pluginType = bindInfo.messageWrapper.message.mixFeed?.ext?.pluginType
                    ?: TakoTemplateResolver.getFileNameByTemplateId(
                        bindInfo.messageWrapper.message.mixFeed
                            ?.cardType,
                    )
                    ?: "",
            )
        }
    }

    override fun run() {
        TraceSection.begin("TakoAnswerBaseAssem@27d.onBind\$4")
        try {
            reportAnswerBind()
        } catch (throwable: Throwable) {
            // A throwable Env.shouldIgnore accepts is swallowed so end still runs; any other is
            // rethrown.
            if (!Env.shouldIgnore(throwable)) throw throwable
        }
        TraceSection.end("TakoAnswerBaseAssem@27d.onBind\$4")
    }
}
