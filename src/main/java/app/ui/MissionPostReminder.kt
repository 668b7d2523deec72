package app.ui

import android.content.Context
import android.text.TextUtils
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.commerce.tools.mission.Mission
import com.ss.android.ugc.aweme.commercialize.service.ICommerceCommonService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS210S0000000_29
import kotlin.jvm.internal.AFwS242S0000000_15
import kotlin.jvm.internal.AwS388S0200000_29
import kotlin.jvm.internal.AwS591S0100000_29
import kotlin.jvm.internal.AwS69S0500000_29

/**
 * Responsibilities:
 * - Checks if a shown reminder exists
 * - Shows the mission post reminder dialog
 */
class MissionPostReminder(rd: ServiceContext) : CreativeMissionHost {
    // Members
    private val owner: PublishEditHost = rd
    private val mission: Mission? by DependencyResolver(AFwS242S0000000_15.`get$arr$`(392))
    private val uid: String by DependencyResolver(AFwS242S0000000_15.`get$arr$`(393))
    private val kevaLazy: DeferredValue2<Keva> = LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(467))

    override fun initialize2() {}

    override fun getDependency(): Any {
        return owner
    }

    /**
     * Check if reminder should be shown and trigger chain if not
     */
    override fun showIfNeeded(checkController: CheckController): Boolean {
        // Early exit if no mission
        val mission = this.mission ?: run {
            checkController.startCheck()
            return false
        }

        // Early exit if mission ID empty
        if (TextUtils.isEmpty(mission.missionId)) {
            checkController.startCheck()
            return false
        }

        // Early exit if reminder already shown
        val shouldShowFlag = this.mission != null
        val isAlreadyShown = kevaLazy.value.getBoolean(uid, false)
        if (!shouldShowFlag || isAlreadyShown) {
            checkController.startCheck()
            return false
        }

        // Log reminder show event
        val mariner = MissionReporter()
        mariner.setMission(mission)
        mariner.logEvent("mission_post_reminder_show", "mission_id")

        // Determine context for dialog (commerce or fallback)
        val isCommerceEnabled = ServiceManager.get()
            .getService(ICommerceCommonService::class.java)
            .isCommerceEnabled()
        val context: Context? = if (isCommerceEnabled) {
            CommerceHelper.getActivityContext(this)
        } else {
            CommerceHelper.getFallbackContext(this)
        }

        if (context == null) {
            checkController.getIntercepted()
            return true
        }

        // Build and show finalization dialog
        val reminderView = MissionReminderView(context)
        val flag = BooleanRef()
        val builder = TextSheetBuilder(context)
        builder.setTitleRes(R.string.kzo)
        builder.setMessageRes(R.string.kzk)
        builder.host = reminderView
        DialogHelper.setConfirmListener(builder, AwS69S0500000_29(reminderView, flag, mission, this, checkController, 1))
        builder.setOnCancelListener(AwS591S0100000_29(checkController, 217))
        builder.setOnDismissListener(AwS388S0200000_29(flag, checkController, 62))
        val dialog = CoinTaskDialog(builder)
        dialog.show()
        checkController.getIntercepted()
        return true
    }

    override fun initialize() {}
}
