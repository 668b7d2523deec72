/*
 * ComponentAppearEvent wrapping one show and hide model pair for a component appearance.
 */
package app.ui

data class BusinessComponentAppear(
        val componentAppearModel: AnoleBusinessAppearModel
) : ComponentAppearEvent()
