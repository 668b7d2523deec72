package app.ui

import kotlin.jvm.internal.AFwS248S0000000_19
import unnamed.BotSessionRecord

data class HistoryPatchCallback(
    val localCallback: (BotSessionRecord) -> Unit,
    val remoteCallback: (BotSessionRecord) -> Unit
) {
    constructor() : this(localCallback = AFwS248S0000000_19.`get$arr$`(936), remoteCallback = AFwS248S0000000_19.`get$arr$`(937))
}
