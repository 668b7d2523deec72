/*
 * Immutable snapshot of the enroll screen: three flags plus one-shot OnceValue events, each
 * defaulting to OnceValue(null) so a fresh state carries no pending event.
 */
package app.ui

data class BiometricEnrollUiState(
    val userConfirmed: Boolean = false,
    val isLoading: Boolean = false,
    val unrecoverableErrorPrompt: OnceValue<StringPairHolder> = OnceValue(null),
    val blockedByRiskControl: OnceValue<Boolean> = OnceValue(null),
    val actionRetryPrompt: OnceValue<StringPairHolder> = OnceValue(null),
    val actionErrorPrompt: OnceValue<String> = OnceValue(null),
    val actionSignatureRequest: OnceValue<BioEnrollRequest> = OnceValue(null),
    val actionShowResultToast: OnceValue<Int> = OnceValue(null),
    val enrollSucceeded: Boolean = false,
    val actionRetryAfterTimeout: OnceValue<Boolean> = OnceValue(null)
)
