package app.ui

import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel
import kotlin.jvm.internal.AFwS219S0000000_2

internal suspend fun CampusCreateSchoolCoroutine(self: CampusFlowViewModel) {
    TraceLogger.begin("CampusFlowViewModel@b7a5.createSchool$3")
    delay(200L)
    self.setState(AFwS219S0000000_2.`get$arr$`(1042))
    TraceLogger.end("CampusFlowViewModel@b7a5.createSchool$3")
}
