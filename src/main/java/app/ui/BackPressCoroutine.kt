package app.ui

import com.ss.android.ugc.profile.business.ur.school.addschool.SelectSchoolPageAssem

// SelectSchoolPageAssem.onBackPress: suspends on the campus flow view model

suspend fun backPressCoroutine(assem: SelectSchoolPageAssem) {
    TraceLogger.begin("SelectSchoolPageAssem@2721.onBackPress\$1")
    // The trace stays open until awaitReady returns.
    assem.campusFlowModel().awaitReady()
    TraceLogger.end("SelectSchoolPageAssem@2721.onBackPress\$1")
}
