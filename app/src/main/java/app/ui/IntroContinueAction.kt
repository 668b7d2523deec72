package app.ui

import kotlin.jvm.functions.Function0

/**
 * Callbacks of the profile intro panel's continue, privacy policy and learn-more actions.
 */
data class AITheaterProfileIntroContinueAction(
    val onContinue: Function0<Unit>,
    val onClickPrivacyPolicy: Function0<Unit>,
    val onClickLearnMore: Function0<Unit>,
)
