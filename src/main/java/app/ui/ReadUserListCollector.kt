/*
 * Collects userFlow back into this view model once it is prepared.
 */
package app.ui

import Y.EmitSwitch2
import com.ss.android.ugc.aweme.im.sdk.chat.feature.read.viewmodel.ReadUserListViewModel

internal suspend fun ReadUserListViewModel.onPrepared() {
    TraceLogger.begin("ReadUserListViewModel@b583.onPrepared$1")
    userFlow.collect(EmitSwitch2(this, 5))
}
