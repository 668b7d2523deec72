package app.ui

import android.content.Context
import com.ss.android.ugc.profile.business.ur.school.modifyschool.EditCampusPageAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS219S0000000_2
import kotlin.jvm.internal.AwS564S0100000_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

internal class EditCampusDeleteLambda(
    private val assem: EditCampusPageAssem,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("EditCampusPageAssem@5e09.onDeleteClicked\$1")
        // Waits for the user's answer in the confirmation sheet
        val confirmed = suspendCancellableCoroutine<Boolean>() { cont ->
            val sheetBuilder = TextSheetBuilder(context)
            sheetBuilder.setTitleRes(
                if (assem.isEditMode) R.string.rk0 else R.string.rk2
            )
            sheetBuilder.setMessageRes(
                if (assem.isEditMode) R.string.rjz else R.string.rk1
            )

            sheetBuilder.apply {
                DialogHelper.setPositiveListener(
                    this,
                    AwS564S0100000_2(cont, 67)
                )
            }

            sheetBuilder.setNegativeText(AFwS219S0000000_2.`get$arr$`(37))

            sheetBuilder.apply {
                setNegativeListener(
                    AwS564S0100000_2(cont, 60)
                )
            }

            CoroutineDialog(sheetBuilder).show()
        }

        if (!confirmed) {
            TraceLogger.end("EditCampusPageAssem@5e09.onDeleteClicked\$1")
            return
        }

        assem.submitButton?.setText("")
        assem.spinnerDrawable?.startSpin()
        val loadingView = assem.loadingIconView
        if (loadingView != null) {
            ViewUtils5.setVisibilityAnimated(0, loadingView)
        }

        DelayHelper2.delay(5000L)

        val result = assem.getCampusVM3().deleteSchool()
        if (result) {
            assem.refreshCampusLabel()
            EventTracker43.onEventV3("delete_school_success")
        } else {
            assem.refreshCampusLabel()
            SchoolEventTracker.logErrorPrompt(
                CampusEvent.DELETE_SCHOOL_FAIL,
                EventPage.EDIT_SCHOOL_PAGE
            )
        }

        TraceLogger.end("EditCampusPageAssem@5e09.onDeleteClicked\$1")
    }
}
