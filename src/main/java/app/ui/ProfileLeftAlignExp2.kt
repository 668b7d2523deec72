package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS178S0000000_4

object ProfileLeftAlignExp2 {

    val kevaLazy = lazy(AFwS178S0000000_4.`get$arr$`(2076))

    fun isLeftAlignExpDiff(): Boolean {
        val kevaRepo = kevaLazy.value as Keva
        val key = "last_left_align_exp_group_${(ServiceLocator31.accountService() as AccountUserServiceImpl).getCurUserId()}"
        val managerLimit = FlagHolder70.getLimit()
        val isDiff = kevaRepo.getInt(key, 0) != managerLimit
        val currentAbGroup = OptimizerHelper.blackDenseRegionValue
        Logger3.logInfo("ProfileLeftAlignDiffExp", "isExpDiff $isDiff, current abGroup:${FlagHolder70.getLimit()}")
        return isDiff
    }
}
