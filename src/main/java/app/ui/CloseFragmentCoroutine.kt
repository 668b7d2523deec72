package app.ui

import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel
import kotlin.jvm.internal.AFwS219S0000000_2

internal class CloseFragmentCoroutine(private val model: CampusFlowViewModel) {
    suspend operator fun invoke() {
        TraceLogger.begin("CampusFlowViewModel@b7a5.closeFragment\$1")
        DelayHelper2.delay(100L)
        model.setState(AFwS219S0000000_2.`get$arr$`(1041))
        TraceLogger.end("CampusFlowViewModel@b7a5.closeFragment\$1")
    }
}
