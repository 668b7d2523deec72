/*
 * Runs once, when the VS animation ends on a MatchCountDownAssem, to decide which tip, if any, the
 * countdown area shows. A pending task takes priority over tips. Otherwise the tip dispatcher
 * picks a league message or a normal tip text.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem
import com.bytedance.android.livesdk.model.message.common.Text

private fun MatchCountDownAssem.resetAssemViews() {
    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. The visibility arguments 0 and 8 are the values
    // of View.VISIBLE and View.GONE.
    rootLayout?.layoutParams?.width = -2
    rootLayout?.setLayoutVisibility(0)
    iconView?.setImageVisibility(0)
    timeTextView?.setGiftIconVisibility(8)

    countdownTextView?.apply {
        markAttached()
        alpha = 1f
    }
    countdownTextView?.setTextVisibility(0)

    tipTextView?.setMarqueeVisibility(8)
    tipTextView?.apply {
        markAttached()
        alpha = 0f
    }

    backgroundView?.setScrollableVisibility(8)
    backgroundView?.apply {
        markAttached()
        alpha = 0f
    }
}

internal suspend fun MatchCountDownAssem.onVsAnimationEnd() {
    if (this.startAnimationShown) return
    // The flag is set before the other checks, so any later call returns at once, even when this
    // call exits early below. For example, with lastTimeStamp 15 nothing is shown, and nothing
    // will be shown on later calls either.
    this.startAnimationShown = true
    val remainingSeconds = this.lastTimeStamp
    if (remainingSeconds < 20L) return
    sendShowLeagueScore()
    val pendingMe = pendingTask
    if (pendingMe != null) {
        // A pending task runs instead of dispatching a tip, and nothing else happens in this call.
        pendingMe.invoke()
        return
    }

    if (battleCountdownPresenter?.expanded.isTrue()) return

    Logger.info("MatchCountDownAssem", "onVsAnimation End")
    val dispatched = tipTaskDispatcher.dispatch()
    val tipContent: String = dispatched?.contentString ?: ""
    val text: Text? = dispatched?.text
    val tipType: TipShowType = dispatched?.tipType ?: TipShowType.NORMAL
    Logger.info("MatchCountDownAssem", "tipType:$tipType, text: $text, tipContent:$tipContent")
    // League tips need a Text. When it is missing, the view model is notified and no views are
    // reset. Other tip types need non-empty tipContent.
    if (tipType == TipShowType.LEAGUE_MATCH) {
        if (text == null) {
            Logger.info("MatchCountDownAssem", "text is null")
            this.matchCountdownVM2().notifyTextMissing()
            return
        }
        resetAssemViews();
        this.showLeagueMessageText(text)
    } else {
        if (tipContent.isEmpty()) return
        resetAssemViews();
        MatchCountDownAssem.showTipText(
            this,
            tipContent,
            TipSource.GIFT_ONLY,
            false,
            dispatched?.showTip ?: false,
            4
        )
    }
}
