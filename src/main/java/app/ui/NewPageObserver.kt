package app.ui

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.AFwS223S0000000_4
import kotlin.jvm.internal.AwS566S0100000_4

class NewPageObserver : DMResourceListener {
    @JvmField
    val isOpened = AtomicBoolean(false)

    init {
        if ((ExperimentSetting3390.setting.value as Number).toInt() != 0) {
            EventBus5.post(PageOpenRunnable(this))
        }
    }

    override fun onPageShow() {
        val paginationCount = PageSettings.getPaginationCount()
        if (paginationCount > 0) {
            val openTask = DMResourceTask(DMTaskType.COMMON_OPEN_NEW_PAGE_TASK, AwS566S0100000_4(this, 24))
            DMResourceManagementService.registerTask("open_new_page", openTask)
            DMResourceManagementService.registerTask(
                "leave_new_page",
                DMResourceTask(DMTaskType.COMMON_LEAVE_NEW_PAGE_TASK, AFwS223S0000000_4.`get$arr$`(46))
            )
        }
    }

    override fun onPageCreate() {}

    override fun onPageLeave() {}
}
