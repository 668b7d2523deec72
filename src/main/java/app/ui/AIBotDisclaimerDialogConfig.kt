/*
 * Holds two click and show callbacks that default to no-ops, plus an optional bot info and about
 * schema, all mutable.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotInfo

data class AIBotDisclaimerDialogConfig(
    var clickListener: (ClickListener) -> Unit = {},
    var showListener: (ShowListener) -> Unit = {},
    var botInfo: TakoBotInfo? = null,
    var aboutSchema: String? = null,
)
