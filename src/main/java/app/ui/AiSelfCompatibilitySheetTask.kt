package app.ui

import com.ss.android.ugc.aweme.aime.IAIMEServices
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS176S0000000_2
import kotlin.jvm.internal.AwS529S0100000_2

@PopupScene("sa_aiself_compatibility_sheet")
class AiSelfCompatibilitySheetTask(
    private val context: HostActivity,
    private val sideImageUrl: String,
    private val mainImageUrl: String,
    private val extraLabel: String,
    private val onDismiss: () -> Unit
) : GlobalStandardPopupTask() {

    private val priority = 1
    private val aimeServices by LazyFactory2.create(AFwS176S0000000_2.`get$arr$`(981))
    private val deferredAction by LazyFactory2.create(AwS529S0100000_2(this, 1325))

    override fun onPopupShown() {
        ProfileAvatarPopupHelper.getKeva()
            .storeBoolean("has_shown_aiself_compatibility_popup", true)
    }

    override fun createSheet(rd: PopupRequest): Any? {
        val dialogContent = SocialAvatarCompatibleTaskDialog(
            mainTaskImage = TaskImageInfo(mainImageUrl, false, true),
            sideTaskImage = TaskImageInfo(sideImageUrl, true, false),
            title = context.getString(R.string.rvb),
            content = context.getString(R.string.rva),
            mainButtonTitle = context.getString(R.string.rv_),
            mainButtonAction = AwS529S0100000_2(this, 1321),
            deleteTitle = context.getString(R.string.rvc),
            deleteAction = AwS529S0100000_2(this, 1322),
            dialogCloseActionTrigger = AwS529S0100000_2(this, 1323),
            showAction = AwS529S0100000_2(this, 1324)
        )

        val services = aimeServices as IAIMEServices?
        val composeView = services?.createComposeView(dialogContent, rd.context)

        return composeView?.let { view ->
            SheetConfig7(false, 0).apply {
                sheet.contentView = view
                setState(1)
                sheet.useAltSheetLayout = false
            }.sheet
        }
    }

    override fun getPriority(): Int = priority

    override fun createParams(): PopupRequest = PopupRequest(context, context, null)
}
