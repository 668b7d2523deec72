/*
 * Builds the age gate page model and the feedback dialogs for one registration flow. Three
 * optional services are looked up once, at construction; together with the stored consent flag and
 * AgeGateSkipStrategy, they decide which strings, dates and navigation buttons buildPageModel
 * uses. Each feedback builder returns a PNSFeedbackModel. buildErrorFeedback fills only its error
 * model, and the other builders fill only its dialog. buildVerifyResultFeedback returns no
 * feedback for a passed check, a fixed dialog for an underage result, and hands every other status
 * to buildMessageFeedback. The companion functions classify the flow for both the service query
 * and the string choices.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.INUJAgeGateRemoveLoginService
import com.ss.android.ugc.aweme.journey.INUJAgeRangeService
import com.ss.android.ugc.aweme.journey.INUJRevampService
import com.ss.android.ugc.aweme.pns.agegate.PNSAgeConfirmOption
import com.ss.android.ugc.aweme.pns.agegate.data.PNSDialogModel
import com.ss.android.ugc.aweme.pns.agegate.data.PNSErrorModel
import com.ss.android.ugc.aweme.pns.agegate.data.PNSFeedbackModel
import com.ss.android.ugc.aweme.pns.agegate.data.PNSHyperlink
import com.ss.android.ugc.aweme.pns.agegate.data.PNSNavButton
import com.ss.android.ugc.aweme.services.AgeGateSdkRegistrationFlow
import com.ss.android.ugc.tiktok.lite.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale

/**
 * Builds the age gate page model and the feedback dialogs for a registration flow.
 */
class AgeGateFeedbackBuilder(
    override val context: Context,
    private val registrationFlow: AgeGateSdkRegistrationFlow,
) : AgeGateFeedbackProvider {

    /**
     * Any of these services may be null. Each check compares the result with true, so a missing
     * service behaves like a disabled feature.
     */
    private val revampService: INUJRevampService? = pluggableSpi(INUJRevampService::class.java)
    private val ageRangeService: INUJAgeRangeService? = pluggableSpi(INUJAgeRangeService::class.java)
    private val removeLoginService: INUJAgeGateRemoveLoginService? = pluggableSpi(INUJAgeGateRemoveLoginService::class.java)

    /**
     * Build the main age gate page model.
     */
    override fun buildPageModel(): AgeGateUiModel {
        // A missing service or a false answer turns off every age-range branch below.
        val hasAgeRange = ageRangeService?.isAgeRangeEnabled(mapFlowToType(registrationFlow)) == true

        // The age range config is looked up again from a fresh service instance.
        val ageRange = if (hasAgeRange) {
            // The service is looked up again here. If that lookup or its config comes back null,
            // ageRange is null while hasAgeRange stays true. The age-range strings are then still
            // used, but no range dates are set.
            pluggableSpi(INUJAgeRangeService::class.java)?.ageRangeConfig().let { config ->
                if (config == null) null
                else {
                    // Range dates must be in yyyy-MM-dd form. Locale.ROOT keeps parsing
                    // independent of the device locale.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                    // An unknown config discards both dates. Empty strings and strings that fail
                    // to parse each give null rather than throwing.
                    val startDate = if (config.isUnknown) null else config.startDate?.takeIf { it.isNotEmpty() }?.let { runCatching { dateFormat.parse(it) }.getOrNull() }
                    val endDate = if (config.isUnknown) null else config.endDate?.takeIf { it.isNotEmpty() }?.let { runCatching { dateFormat.parse(it) }.getOrNull() }
                    // Both ends are required: "2008-01-01" and "2010-12-31" give a pair, but if
                    // only one parses, no range is used at all.
                    if (startDate != null && endDate != null) Pair(startDate, endDate) else null
                }
            }
        } else null

        val hasRevamp = revampService?.isRevampEnabled(true) == true
        val isNewOrLogin = isNewOrLoginFlow(registrationFlow)

        // Title
        val title = when {
            // The title is blank whenever revamp is on or the flow is NEW_COMPONENT or
            // LOGIN_CONSENT.
            hasRevamp || isNewOrLogin -> ""
            else -> context.getString(R.string.f_u)
        }

        // Subtitle
        val subtitle = when {
            // The branches are checked in priority order: age range, then revamp, then new or
            // login flow, then the default.
            hasAgeRange -> context.getString(R.string.a75)
            hasRevamp -> context.getString(R.string.lte)
            isNewOrLogin -> context.getString(R.string.rig)
            else -> context.getString(R.string.dx7)
        }

        // Description
        val description = when {
            // Revamp changes the description only together with a new or login flow. Otherwise
            // every flow except SIGN_UP, including a new or login flow without revamp, gets e_i.
            hasRevamp && isNewOrLogin -> context.getString(R.string.ltd)
            registrationFlow != AgeGateSdkRegistrationFlow.SIGN_UP -> context.getString(R.string.e_i)
            else -> context.getString(R.string.lkd)
        }

        // Notice
        val notice = when {
            hasAgeRange -> context.getString(R.string.a74)
            hasRevamp -> context.getString(R.string.ltb)
            isNewOrLogin -> {
                // The consent flag is read again on every build. This branch is reached only when
                // age range and revamp are both off.
                if (AgeGateCacheProvider.cache.consentStore().getIsConsented()) {
                    context.getString(R.string.ltn)
                } else {
                    context.getString(R.string.rif)
                }
            }
            else -> context.getString(R.string.l84)
        }

        // Footer
        val footer = when {
            // The footer depends only on the flow and consent, not on age range or revamp. Other
            // flows and unconsented new or login flows share l83.
            isNewOrLogin -> {
                if (AgeGateCacheProvider.cache.consentStore().getIsConsented()) {
                    context.getString(R.string.ltm)
                } else {
                    context.getString(R.string.l83)
                }
            }
            else -> context.getString(R.string.l83)
        }

        // Date range - max date is about one year ago
        val calendar = Calendar.getInstance()
        // A nonzero flag moves back 11 months and then 31 days. This equals one year when the
        // month reached after the 11-month step is preceded by a 31-day month. Otherwise it lands
        // up to three days earlier; for example, from the 10th, going through a 30-day April gives
        // the 9th.
        if (AgeGateSkipStrategy.flagValue() != 0) {
            calendar.add(Calendar.MONTH, -11)
            calendar.add(Calendar.DAY_OF_YEAR, -31)
        } else {
            // With the flag at zero, the date moves back exactly one calendar year from now, in
            // the default time zone.
            calendar.add(Calendar.YEAR, -1)
        }
        val maxDate = calendar.time

        // Calendar dates
        val selectedDate = ageRange?.second
        val minDate = ageRange?.first

        // Navigation
        val navVisibility = NavVisibility.HIDE
        // The first matching branch wins. When remove-login and revamp are both on for
        // NEW_COMPONENT, the left back button is used rather than the right text button. Every
        // other case has no buttons.
        val navButtons = when {
            registrationFlow == AgeGateSdkRegistrationFlow.SIGN_UP ->
                listOf(PNSNavButton(NavSide.LEFT, NavButtonType2.BACK, null, "", ""))
            registrationFlow == AgeGateSdkRegistrationFlow.NEW_COMPONENT
                    && removeLoginService?.isRemoveLoginEnabled() == true ->
                listOf(PNSNavButton(NavSide.LEFT, NavButtonType2.BACK, null, "", ""))
            hasRevamp && registrationFlow == AgeGateSdkRegistrationFlow.NEW_COMPONENT ->
                listOf(PNSNavButton(NavSide.RIGHT, NavButtonType2.TEXT, null, context.getString(R.string.ltc), null))
            else -> emptyList()
        }

        // Only SIGN_UP uses the text-input form of the age gate.
        val isTextInput = registrationFlow == AgeGateSdkRegistrationFlow.SIGN_UP

        // The hint, the text watcher and showDate are always null for this builder.
        return AgeGateUiModel(
            title = title,
            selectDobSubtitle = subtitle,
            pageTitle = description,
            notice = notice,
            hint = null,
            footer = footer,
            dateMax = maxDate,
            dateSelect = selectedDate,
            dateMin = minDate,
            navVisibility = navVisibility,
            navButtons = navButtons,
            textInputWatcher = null,
            ageGateIsTextInputType = isTextInput,
            showDate = null,
        )
    }

    // === Feedback builders ===

    /**
     * Build continue flow feedback.
     */
    override fun buildContinueFeedback(): PNSFeedbackModel {
        // The booleans are passed by position in the order firstCanceled, disablePop, removeTitle,
        // as named in buildMessageFeedback. Here only removeTitle is true, and there are no
        // hyperlinks.
        val title = context.getString(R.string.dx5)
        val message = context.getString(R.string.dx4)
        val selectDob = context.getString(R.string.fd3)
        val confirmOption = PNSAgeConfirmOption(selectDob, null, AgeConfirmOptionType.CONTINUE.type)
        val dialog = PNSDialogModel(
            message, title,
            java.util.Collections.singletonList(confirmOption),
            FeedbackActionType.ACTION.value,
            -1,
            AlignmentType2.VERTICAL.type,
            false, false, true, null,
        )
        return PNSFeedbackModel(null, dialog, -1, null, false)
    }

    /**
     * Build quit flow feedback.
     */
    override fun buildQuitFeedback(): PNSFeedbackModel {
        // Unlike the other dialogs, the quit dialog sets firstCanceled to true. Dismiss is listed
        // before exit.
        val title = context.getString(R.string.ci7)
        val message = context.getString(R.string.ci6)
        val dismissOption = PNSAgeConfirmOption(
            context.getString(R.string.ci4), null, AgeConfirmOptionType.DISMISS.type
        )
        val exitOption = PNSAgeConfirmOption(
            context.getString(R.string.ci5), null, AgeConfirmOptionType.EXIT.type
        )
        val dialog = PNSDialogModel(
            message, title,
            arrayOf(dismissOption, exitOption).asList(),
            FeedbackActionType.ACTION.value,
            -1,
            AlignmentType2.VERTICAL.type,
            true, false, false, null,
        )
        // This is the only builder that passes a non-null string, "quit_popup", in the fourth
        // slot.
        return PNSFeedbackModel(null, dialog, -1, "quit_popup", false)
    }

    /**
     * Build hyperlink click feedback.
     */
    override fun buildHyperlinkFeedback(link: String): PNSFeedbackModel {
        val title = context.getString(R.string.rol)
        // The link text is passed as a format argument to the message. It is also registered as
        // the dialog's single hyperlink, with an empty target.
        val message = context.getString(R.string.rok, link)
        val selectDob = context.getString(R.string.fd3)
        val confirmOption = PNSAgeConfirmOption(selectDob, null, AgeConfirmOptionType.CONTINUE.type)
        val hyperlink = PNSHyperlink(link, "")
        val dialog = PNSDialogModel(
            message, title,
            Collections.singletonList(confirmOption),
            FeedbackActionType.ACTION.value,
            -1,
            AlignmentType2.VERTICAL.type,
            false, false, true,
            Collections.singletonList(hyperlink),
        )
        return PNSFeedbackModel(null, dialog, -1, null, false)
    }

    /**
     * Build verification result feedback.
     */
    override fun buildVerifyResultFeedback(result: AgeGateVerifyResult): PNSFeedbackModel? {
        // A null result means a passed check produces no dialog. Statuses other than PASSED and
        // UNDERAGE show result.message through buildMessageFeedback.
        return when (result.status) {
            AgeGateVerifyStatus.PASSED -> null
            AgeGateVerifyStatus.UNDERAGE -> {
                val feedback = run {
                    val continueOption = PNSAgeConfirmOption(
                        context.getString(R.string.dxe),
                        null,
                        AgeConfirmOptionType.CONTINUE.type,
                    )

                    // Two resource strings are joined with a blank line between them. Unlike the
                    // other dialogs, this one uses the BUTTON action type.
                    val dialog = PNSDialogModel(
                        content = ViewUtils5.format(
                            "%s\n\n%s",
                            *arrayOf(context.getString(R.string.dxf), context.getString(R.string.dxg)),
                        ),
                        title = null,
                        confirmOptions = java.util.Collections.singletonList(continueOption),
                        actionType = FeedbackActionType.BUTTON.value,
                        requestOrientation = -1,
                        alignmentType = AlignmentType2.VERTICAL.type,
                        firstCanceled = false,
                        disablePop = false,
                        removeTitle = true,
                        hyperlinks = null,
                    )
                    PNSFeedbackModel(null, dialog, -1, null, false)
                }
                feedback
            }
            else -> buildMessageFeedback(result.message)
        }
    }

    /**
     * Build message feedback with OK button.
     */
    override fun buildMessageFeedback(message: String?): PNSFeedbackModel {
        // The message may be null and is passed as the content unchanged. The single OK option
        // reports CONTINUE.
        val okOption = PNSAgeConfirmOption(
            context.getString(R.string.a78),
            null,
            AgeConfirmOptionType.CONTINUE.type,
        )
        val dialog = PNSDialogModel(
            content = message,
            title = null,
            confirmOptions = java.util.Collections.singletonList(okOption),
            actionType = FeedbackActionType.ACTION.value,
            requestOrientation = -1,
            alignmentType = AlignmentType2.VERTICAL.type,
            firstCanceled = false,
            disablePop = false,
            removeTitle = true,
            hyperlinks = null,
        )
        return PNSFeedbackModel(null, dialog, -1, null, false)
    }

    /**
     * Build error feedback with mapped error codes.
     *
     * Error code to message mapping:
     * - 3008010 → b_(0)
     * - 3008012 → b_(1)
     * - 3008008 → b_(2)
     * - 3008026 → b_(3)
     * - 3008020 → b_(4)
     * - 3008038 → yeq
     * - default → server message, or squ when it is empty
     *
     * Error levels:
     * - major: codes in [ErrorCodes2.majorCodes]
     * - medium: [3008009, 3008011]
     */
    override fun buildErrorFeedback(errorCode: Int?, serverMessage: String?): PNSFeedbackModel {
        // Each mapped code reads plural resource b_ with the same number as both quantity and
        // argument, 0 to 4. The plural form chosen follows the locale's plural rules. Null and
        // unmapped codes use the server message, or squ when that message is null or empty.
        val errorMessage: String? = when (errorCode) {
            3008010 -> context.resources.getQuantityString(R.plurals.b_, 0, 0)
            3008012 -> context.resources.getQuantityString(R.plurals.b_, 1, 1)
            3008008 -> context.resources.getQuantityString(R.plurals.b_, 2, 2)
            3008026 -> context.resources.getQuantityString(R.plurals.b_, 3, 3)
            3008020 -> context.resources.getQuantityString(R.plurals.b_, 4, 4)
            3008038 -> context.resources.getString(R.string.yeq)
            else -> if (serverMessage.isNullOrEmpty()) context.getString(R.string.squ) else serverMessage
        }

        // The major set is checked first, so a code that is also 3008009 or 3008011 still counts
        // as major. Null and all other codes are minor.
        val errorLevel = when {
            errorCode in ErrorCodes2.majorCodes -> ErrorLevel2.MAJOR.type
            errorCode == 3008009 || errorCode == 3008011 -> ErrorLevel2.MEDIUM.type
            else -> ErrorLevel2.MINOR.type
        }

        val errorModel = PNSErrorModel(errorLevel, errorMessage, null, null)
        // The feedback carries only the error model, with no dialog.
        return PNSFeedbackModel(errorModel, null, -1, null, false)
    }

    companion object {
        /**
         * Map AgeGateSdkRegistrationFlow to RegistrationFlowType.
         */
        @JvmStatic
        fun mapFlowToType(flow: AgeGateSdkRegistrationFlow): RegistrationFlowType {
            // Only NEW_COMPONENT and LOGIN_CONSENT have their own types; SIGN_UP and every other
            // flow map to OTHER.
            return when (flow) {
                AgeGateSdkRegistrationFlow.NEW_COMPONENT -> RegistrationFlowType.NUJ_COMPONENT
                AgeGateSdkRegistrationFlow.LOGIN_CONSENT -> RegistrationFlowType.LOGIN_CONSENT
                else -> RegistrationFlowType.OTHER
            }
        }

        /**
         * Check if flow is NEW_COMPONENT or LOGIN_CONSENT.
         */
        @JvmStatic
        fun isNewOrLoginFlow(flow: AgeGateSdkRegistrationFlow): Boolean {
            // This result selects the title, subtitle, description, notice and footer strings in
            // buildPageModel.
            return flow == AgeGateSdkRegistrationFlow.NEW_COMPONENT ||
                   flow == AgeGateSdkRegistrationFlow.LOGIN_CONSENT
        }
    }
}
