package app.ui

import android.graphics.Color
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS176S0000000_2

@PopupScene("campus_add_school_popup")
class CampusAddSchoolPopupTask(
    private val context: HostActivity,
    private val enterFrom: AddSchoolEnterFrom,
    private val onAction: () -> Unit
) : GlobalStandardPopupTask() {

    private val storage by LazyFactory2.create(AFwS176S0000000_2.`get$arr$`(9))

    override fun onPopupShown() {
        (storage as KevaStore).getKeva().storeBoolean("has_seen_add_school_popup", true)
        SchoolEventTracker.logPopupAction(SheetCloseType.SHOW, enterFrom)
    }

    override fun createSheet(rd: PopupRequest): Any {
        val tertiaryText = ThemeAttrResolver2.resolveColor(R.attr.a0t, context)
            ?: Color.BLACK
        val isCollegeCopy = CampusCollegeFlowExperiment.isCollegeCopyEnabled()
        return IntroSheetBuilder().apply {
            icon = DrawableBuilder().apply {
                resId = R.drawable.uf
            }.build(context)
            title = if (isCollegeCopy) context.getString(R.string.rlw) else context.getString(R.string.rm0)
            setItems(
                ChoiceItem2(
                    iconRes = R.raw.icon_person_phd_tick,
                    title = if (isCollegeCopy) context.getString(R.string.rlu) else context.getString(R.string.rlx),
                    iconColor = tertiaryText
                ),
                ChoiceItem2(
                    iconRes = R.raw.icon_two_person,
                    title = if (isCollegeCopy) context.getString(R.string.rlv) else context.getString(R.string.rly),
                    iconColor = tertiaryText
                ),
                ChoiceItem2(
                    iconRes = R.raw.icon_globe,
                    title = context.getString(R.string.rlz),
                    iconColor = tertiaryText
                )
            )
            setPrimaryButton(context.getString(R.string.rlt), {
                SchoolUtils.INSTANCE.openEduChallengeCocoPage(context, 1, 1)
                SchoolEventTracker.logPopupAction(SheetCloseType.CLICK_ADD, enterFrom)
            })
        }.build().also {
            it.setState(4)
            it.sheet.cancelListener = DialogCancelListener(this, 1)
        }.sheet
    }

    override fun getPriority(): Int = 0

    override fun getPopupEnterFrom(): String = when (enterFrom.getInternalEnterFrom()) {
        PageType5.EDIT_PROFILE_PAGE -> "edit_profile_page"
        else -> super.getPopupEnterFrom()
    }

    override fun createParams(): PopupRequest = PopupRequest(context, context, null)
}
