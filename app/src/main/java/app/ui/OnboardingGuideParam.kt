/*
 * Data class holding a resource string and an integer named copy.
 */
package app.ui

data class OnboardingGuideParam(
    val resource: String,
    val copy: Int
)
