package app.ui

import kotlin.jvm.internal.AFwS286S0000000_9

data class ChangeSearchDisableReorderAction(
    val disableReorder: Int
) : SearchAction2 {

    override fun isLog(): Boolean = LogSwitch.isEnabled

    companion object {
        init {
            val binder = SearchContextAbilityKt.getLast().cardBinder()
            binder.register(ChangeSearchDisableReorderAction::class, AFwS286S0000000_9.`get$arr$`(142))
        }
    }
}
