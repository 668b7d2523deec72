/*
 * After a two-second delay, stops LoginSyncService if the weakly held context still exists, all
 * inside a trace section.
 */
package app.ui

import android.content.Context
import android.content.Intent
import com.ss.android.ugc.aweme.account.otl.LoginSyncLocalServer
import com.ss.android.ugc.aweme.account.otl.LoginSyncService
import java.lang.ref.WeakReference

suspend fun stopLoginSyncServiceAfterDelay(reference: WeakReference<Context>, server: LoginSyncLocalServer) {
    TraceSection.begin("LoginSyncLocalServer@31de.createLocalHostWithPort\$1\$serve\$response\$1")
    DelayHelper.delay(2000L)
    // A collected context returns null here, so the stop is skipped and the reference never keeps
    // the context alive.
    val ctx = reference.get()
    if (ctx != null) {
        ctx.stopService(Intent(server.context, LoginSyncService::class.java))
    }
    TraceSection.end("LoginSyncLocalServer@31de.createLocalHostWithPort\$1\$serve\$response\$1")
}
