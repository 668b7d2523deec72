/*
 * Recharge package entry for a diff-based list, holding its price, diamond and bonus counts plus
 * the raw Diamond record. It also works out how much of the bonus remains once the applicable task
 * or first-recharge reward is taken off. Identity is the iapId, and the content comparison covers
 * the displayed fields.
 */
package app.ui

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManager
import com.bytedance.android.livesdk.wallet.Diamond

data class RechargeItem(
    val iapId: String,
    val price: String,
    val diamondId: Int,
    val diamondCount: Int,
    val givingCount: Int,
    val selected: Boolean,
    val recommended: Boolean,
    val originDiamondData: Diamond,
    val isManualSelected: Boolean
) : SelectableItem {

    val remainingGivingCount: Int
        get() {
            val taskManager = TaskManager
            // The first matching case wins: task type 106 fixes the deduction at 3, then the
            // first-recharge reward applies, else the current task's reward, or 0 without a task.
            val givingTaskCount = when {
                taskManager.hasTaskOfType(106) -> 3
                FirstRechargeManager.isFirstCharge() || FirstRechargeManager.isCashRechargeAvailable() -> FirstRechargeManager.getRewardAmount()
                else -> taskManager.getCurrentTask()?.getRewardAmount(5) ?: 0
            }
            // Clamped at zero: givingCount 10 with a deduction of 3 gives 7, and with a deduction
            // of 12 gives 0.
            return maxOf(givingCount - givingTaskCount, 0)
        }

    override fun select(): RechargeItem = copy(selected = false)

    override fun highlight(): RechargeItem = copy(selected = true, isManualSelected = true)

    override fun isSelected(): Boolean = selected

    override fun areContentsTheSame(other: DiffItem): Boolean {
        // originDiamondData and isManualSelected are not compared, so a change to either alone is
        // not reported as a content change.
        if (other is RechargeItem && other.price == this.price && other.diamondId == this.diamondId && other.diamondCount == this.diamondCount && other.givingCount == this.givingCount && other.selected == this.selected && other.recommended == this.recommended) {
            return true
        }
        return false
    }

    override fun areItemTheSame(other: DiffItem): Boolean = other is RechargeItem && other.iapId == this.iapId

    override fun getChangePayload(other: DiffItem): Any? {
        return if (other is RechargeItem && other.selected != this.selected) {
            SelectStateChangeDiff(other.selected)
        } else {
            null
        }
    }
}
