/*
 * Holds one onboarding identity choice; position defaults to -1 and selected to false.
 */
package app.ui

data class PcsOnboardingIdentityOption(
    val imagePath: String,
    val title: String,
    val description: String?,
    val benefit: String? = null,
    var selected: Boolean = false,
    var position: Int = -1,

)
