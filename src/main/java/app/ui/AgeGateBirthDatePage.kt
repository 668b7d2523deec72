/*
 * Builds the age-gate date-of-birth page and its age-confirmation dialog from values passed to the
 * constructor. buildPageModel puts the caller's title, subtitle, hint and dates into an
 * AgeGateUiModel, using string resources where the caller's text is blank. The footer shows either
 * the birth date, formatted in the app language and current region, or a fixed string, depending
 * on showDate. createFeedback fills message templates with the entered age and a preset date, and
 * offers a continue option and a dismiss option. setCallback stores nothing.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.agegate.PNSAgeConfirmOption
import com.ss.android.ugc.aweme.pns.agegate.data.PNSDialogModel
import com.ss.android.ugc.aweme.pns.agegate.data.PNSFeedbackModel
import com.ss.android.ugc.aweme.pns.agegate.data.PNSHyperlink
import com.ss.android.ugc.aweme.pns.agegate.data.PNSNavButton
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity
import com.ss.android.ugc.tiktok.lite.R
import com.tiktok.ef.i18n.service.manager.I18nServiceApi
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * Simple one-page PNS page view for the age-gate select-DOB modal.
 */
class AgeGateBirthDatePage(
    activity: I18nSettingManageMyAccountActivity,
    private val birthDate: Date?,
    private val minDate: Date?,
    private val title: String,
    private val subtitle: String,
    private val hint: String?,
    private val showDate: Boolean,
) : AgeGateBasePage(), AgeGateFeedbackView {

    /**
     * The activity serves as the context for every resource lookup on this page.
     */
    override val context: Context = activity

    // Long date format in the app language and the current region.
    private val dateFormat: DateFormat = DateFormat.getDateInstance(
        DateFormat.LONG,
        Locale(
            pluggableSpi(I18nServiceApi::class.java)?.i18nManagerService()
                ?.appLanguage(activity)
                ?: Locale.getDefault().let { ViewUtils5.defaultLanguage(it) },
            RegionProvider7.currentRegion(),
        ),
    )

    /**
     * The constructor's title goes into selectDobSubtitle and its subtitle into notice, while
     * pageTitle always comes from a resource. The ifBlank fallback also applies to text that is
     * only whitespace. The birth date becomes the maximum selectable date, and minDate, once
     * formatted, becomes the selected date.
     */
    override fun buildPageModel(): AgeGateUiModel =
        AgeGateUiModel(
            title = null,
            selectDobSubtitle = title.ifBlank { context.getString(R.string.dx7) },
            pageTitle = context.getString(R.string.hys),
            notice = subtitle.ifBlank { context.getString(R.string.yep) },
            hint = hint,
            footer = if (showDate) {
                // With showDate true but no birth date, the footer is null.
                birthDate?.let { dateFormat.format(it) }
            } else {
                // With showDate false, the fixed string replaces the date even when a birth date
                // is set.
                context.getString(R.string.cid)
            },
            dateMax = birthDate,
            dateSelect = DateUtils2.formatDate(minDate),
            dateMin = null,
            navVisibility = NavVisibility.DISPLAY,
            navButtons = listOf(
                PNSNavButton(NavSide.LEFT, NavButtonType2.BACK, null, "", ""),
            ),
            textInputWatcher = null,
            ageGateIsTextInputType = true,
            showDate = showDate,
        )

    override fun createFeedback(age: Int, presetDate: String?): PNSFeedbackModel {
        // After formatting, any remaining {s_numericAge} placeholder is replaced with the plain
        // age digits; for example, age 15 inserts "15".
        val title = context.getString(R.string.hyw)
            .let { ViewUtils5.format(it, age) }
            .replace("{s_numericAge}", age.toString())
        // A null presetDate removes the date placeholder by replacing it with an empty string.
        val message = context.getString(R.string.hyt)
            .replace("{s_mo/dy/year}", presetDate ?: "")
        val continueOption = PNSAgeConfirmOption(
            context.getString(R.string.fcr),
            null,
            AgeConfirmOptionType.CONTINUE.type,
        )
        val dismissOption = PNSAgeConfirmOption(
            context.getString(R.string.ozi),
            null,
            AgeConfirmOptionType.DISMISS.type,
        )
        // The options appear in the order continue, then dismiss. The single hyperlink uses the
        // age digits as its text and has an empty target.
        val dialog = PNSDialogModel(
            message,
            title,
            arrayOf(continueOption, dismissOption).asList(),
            FeedbackActionType.ACTION.value,
            -1,
            AlignmentType2.VERTICAL.type,
            false,
            false,
            false,
            listOf(PNSHyperlink(age.toString(), "")),
        )
        return PNSFeedbackModel(null, dialog, -1, null, false)
    }

    override fun setCallback(callback: AgeGateEvent) { }
}
