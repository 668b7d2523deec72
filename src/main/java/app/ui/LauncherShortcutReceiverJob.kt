/*
 * Suspends a coroutine while a receiver for the shortcut-install action is registered on the
 * Application context. The ShortcutReceiver is given the continuation and the callback. The
 * cancellation handler is given the receiverRegistered holder, so it can act on whether
 * registration finished. Below API 33, failed registration can fall back to
 * ReceiverRegisterCrashOptimizer, depending on its fixedOpen switch.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer
import kotlinx.coroutines.suspendCancellableCoroutine

class LauncherShortcutReceiverJob(private val executor: ActionContext4, private val context: Context, private val callback: (Boolean, Throwable?) -> Unit) {

    suspend fun awaitBroadcast() {
        suspendCancellableCoroutine<Unit> { cont ->
            val receiverRegistered = BooleanHolder()
            val shortcutReceiver = ShortcutReceiver(executor, receiverRegistered, callback, cont)
            // Installed before registering, so a cancellation that arrives during registration
            // still reaches executor.onBroadcastCancelled.
            cont.invokeOnCancellation { executor.onBroadcastCancelled(receiverRegistered, context, shortcutReceiver, callback) }
            val filter = IntentFilter()
            filter.addAction("com.ss.android.ugc.aweme.shortcut.INSTALL_SHORTCUT")

            // For a non-Application context nothing is registered and the block returns, leaving
            // the continuation suspended.
            if (context !is Application) {
                return@suspendCancellableCoroutine
            } else {
                if (Build.VERSION.SDK_INT >= 33) {
                    PermissionChecker8.registerReceiverWithFlags(
                        context,
                        shortcutReceiver,
                        filter,
                        4
                    )
                } else {
                    // Optional pre-registration workaround, applied only when the optimizer's
                    // switch is on.
                    if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                        ReceiverRegisterCrashOptimizer.doHWReceiverFix()
                    }
                    try {
                        PermissionChecker8.registerReceiverCompat(
                            context,
                            shortcutReceiver,
                            filter,
                            null as String?,
                            null as Handler?,
                            2
                        )
                    } catch (e: java.lang.Exception) {
                        // With the switch off, the exception is rethrown out of the suspend block,
                        // awaitBroadcast fails, and receiverRegistered stays false.
                        if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                            ReceiverRegisterCrashOptimizer.registerReceiver(
                                shortcutReceiver,
                                filter,
                                null as String?,
                                null as Handler?
                            )
                        } else {
                            throw e
                        }
                    }
                }

                // Reached only after one of the registration paths returned normally.
                receiverRegistered.element = true
            }
        }

    }
}
