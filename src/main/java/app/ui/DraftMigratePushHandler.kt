/*
 * Handles clicks on push messages about a finished draft migration, choosing the action from the
 * completed status passed in and from the M1 and M2 migration switches. attach stores the
 * controller so that onPushClicked can dismiss the banner afterwards. Services are resolved lazily
 * on first use. onPushClicked returns false when a service or the host activity is gone, or when
 * error 300005 or 300007 appears in the stored or live status. Otherwise it opens the draft
 * screen, calls openM2OrGoGP, or launches a retry, then dismisses and returns true.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.services.draft.AVDraftMigrateService
import com.ss.android.ugc.aweme.services.draft.IDraftMigrateFlowService
import com.ss.android.ugc.aweme.services.draft.model.MigrateTaskStatus
import com.ss.android.ugc.aweme.services.external.IAVDraftService
import java.lang.ref.WeakReference

class DraftMigratePushHandler(val completedStatus: MigrateTaskStatus.Completed, val hostActivity: WeakReference<HostActivity>) : EmptyAlveVexListener(), AlveVexHandler {
    /**
     * Set by attach and null before that; while it is null, the dismiss call at the end of
     * onPushClicked is skipped.
     */
    var reporter: AlveVexWindowController? = null
    /**
     * The single push type that getPushTypes reports.
     */
    val messageTypes: IntArray = intArrayOf(1018)
    /**
     * A lazy resolves its value once on first access and then keeps it, so a null lookup result is
     * also cached.
     */
    val flowServiceLazy: Lazy<IDraftMigrateFlowService?> = lazy { pluggableSpi(IDraftMigrateFlowService::class.java) }
    val draftServiceLazy: Lazy<IAVDraftService?> = lazy { pluggableSpi(IAVDraftService::class.java) }
    val migrateServiceLazy: Lazy<AVDraftMigrateService?> = lazy { pluggableSpi(AVDraftMigrateService::class.java) }
    val m1MigrateEnabledLazy: Lazy<Boolean?> = lazy { pluggableSpi(AVDraftMigrateService::class.java)?.enableM1MigrateDraft() }
    val m2MigrateEnabledLazy: Lazy<Boolean?> = lazy { pluggableSpi(AVDraftMigrateService::class.java)?.enableM2MigrateDraft() }

    fun getMigrateService(): AVDraftMigrateService? {
        return migrateServiceLazy.value
    }

    override fun attach(controller: AlveVexController, alveVexMessage: AlveVexMessage): CustomAlveVexBanner? {
        reporter = controller
        return null
    }

    override fun onPushClicked(i: Int, alveVexMessage: AlveVexMessage): Boolean {
        // Both services must resolve before anything runs; the host activity must also still be
        // alive, since it is held only weakly.
        if (flowServiceLazy.value == null) {
            return false
        }
        if (draftServiceLazy.value == null) {
            return false
        }
        val hostActivity = this.hostActivity.get() ?: return false
        val results = completedStatus.result.errorList
        // Errors 300005 and 300007 consume the click without any action.
        if (results.lastOrNull { it.errorCode == 300005 || it.errorCode == 300007 } != null) {
            return false
        }
        // The live flow status can differ from the completedStatus snapshot, so a failed live
        // result with the same two codes also refuses the click.
        val taskStatus = flowServiceLazy.value?.taskStatus?.value
        if (taskStatus is MigrateTaskStatus.Completed) {
            if (!taskStatus.result.isSuccess && (taskStatus.result.errorCode == 300005 || taskStatus.result.errorCode == 300007)) {
                return false
            }
        }
        val size = completedStatus.result.errorList.size
        // The success path needs both isSuccess and an empty errorList; for example, isSuccess
        // with one error entry takes the else branch.
        if (completedStatus.result.isSuccess && size == 0) {
            val service = getMigrateService()
            // On success, M2 takes precedence and opens the draft screen. M1 alone calls
            // openM2OrGoGP. With neither enabled, nothing opens, but the banner is still
            // dismissed.
            if (service != null && service.enableM2MigrateDraft()) {
                draftServiceLazy.value?.openDraftActivity(hostActivity)
            } else {
                val service1 = getMigrateService()
                if (service1 != null && service1.enableM1MigrateDraft()) {
                    getMigrateService()?.openM2OrGoGP()
                }
            }
        } else {
            val service = getMigrateService()
            // On failure the order is reversed: M1 takes precedence, and M2 alone starts
            // MigrateRetryTask on the global scope with the IO dispatcher.
            if (service != null && service.enableM1MigrateDraft()) {
                getMigrateService()?.openM2OrGoGP()
            } else {
                val service1 = getMigrateService()
                if (service1 != null && service1.enableM2MigrateDraft()) {
                    CoroutineLauncher.launch(CoroutineScopes.global, AppDispatchers.io, null, MigrateRetryTask(this, null), 2)
                }
            }
        }
        // Every path that gets past the early returns dismisses the banner and reports the click
        // as handled, even when no switch is enabled.
        reporter?.dismiss("Migrate click", null, true)
        return true
    }

    override fun getPushTypes(): IntArray {
        return messageTypes
    }

    /**
     * These three flags hold for every message: the banner is not persistent, can be dismissed,
     * and raises an alert.
     */
    override fun isPersistent(alveVexMessage: AlveVexMessage): Boolean {
        return false
    }

    override fun isDismissable(alveVexMessage: AlveVexMessage): Boolean {
        return true
    }

    override fun shouldShowAlert(alveVexMessage: AlveVexMessage): Boolean {
        return true
    }
}
