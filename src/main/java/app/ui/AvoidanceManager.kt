/*
 * Singleton conflict component that tracks trial panels by type and answers the avoidance
 * service's queries for whichever panel registered last. register stores the panel and makes its
 * type current, then asks the avoidance service whether showing is allowed. dismiss, isShowing,
 * hasKey and getKeys act on the current type only, while isAnyShowing scans every stored panel.
 */
package app.ui

import com.bytedance.android.livesdkapi.avoidance.IBusinessAvoidanceService
import com.bytedance.ies.sdk.datachannel.DataChannel

object AvoidanceManager: ConflictComponent {
    /**
     * One panel per type; registering the same type again replaces the earlier panel.
     */
    private val panels: HashMap<Int, TrialPanelView> = hashMapOf()
    /**
     * Type of the most recently registered panel; unregister does not reset it, so lookups for a
     * removed type return null.
     */
    private var currentPanelType: Int = 0

    init {
        // Hands itself to the avoidance service once, when the object is first accessed.
        ServiceManager.getService(IBusinessAvoidanceService::class.java).handleAvoidanceEvent(this)
    }


    fun register(panel: TrialPanelView,dataChannel: DataChannel?): Boolean {
        val panelType = panel.getPanelType()
        panels[panelType] = panel
        currentPanelType = panel.getPanelType()
        // The panel is stored and made current before the check, so queries made during the check
        // already see it.
        return ServiceManager.getService(IBusinessAvoidanceService::class.java).checkAvoidance(this, dataChannel).allowed
    }


    fun unregister(panelType: Int, panel: TrialPanelView) {
        // Removes the entry only if the stored panel is this same instance, so a newer panel of
        // that type stays registered.
        if (panels[panelType] == panel) {
            panels.remove(panelType)
        }
    }


    override fun dismiss(): Unit {
        panels[currentPanelType]?.dismiss()
    }

    override fun isShowing(): Boolean {
        return panels[currentPanelType]?.isPanelShowing() == true
    }

    /**
     * Only types 1 and 3 expose keys; any other current type yields null.
     */
    override fun getKeys(): MutableMap<Int, MutableList<String>>? {
        return when (currentPanelType) {
            1 -> {
                panels[1]?.getKeys()
            }

            3 -> {
                panels[3]?.getKeys()
            }

            else -> null
        }
    }

    override fun getPriority(): Int {
        return 8
    }

    override fun hasKey(key: String, value: Any?): Boolean {
        return panels[currentPanelType]?.hasKey(key) == true
    }

    override fun isAnyShowing(checkMiniReplay: Boolean): Boolean {
        panels.forEach { entry ->
            if (entry.value.isShowing()) {
                return true
            }
        }
        return false
    }

    override fun onReset() {

    }

}
