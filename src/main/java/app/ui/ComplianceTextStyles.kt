/*
 * Holds four fixed ContentLambda instances that ComplianceScreens passes as card content or notice
 * bodies, each built once with its own key and a value looked up by index.
 */
package app.ui

/**
 * Fixed composable contents used by [ComplianceScreens].
 */
object ComplianceTextStyles {

    @JvmField
    val actionNoticeContent: ContentLambda = ContentLambda(183626124, StateConstantsB.get(78), false)

    @JvmField
    val reminderBody: ContentLambda = ContentLambda(-1804810778, StateConstantsB.get(77), false)

    @JvmField
    val accessibilityBody: ContentLambda = ContentLambda(559957946, LambdaConstants.get(64), false)

    @JvmField
    val basicNoticeBody: ContentLambda = ContentLambda(1905421327, StateConstantsB.get(79), false)

}
