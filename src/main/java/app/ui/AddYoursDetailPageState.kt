/*
 * Holds the detail page's optional topic, header-hidden fraction and one-shot error event.
 */
package app.ui

import com.ss.android.ugc.aweme.addyours.model.AddYoursTopic

internal data class AddYoursDetailPageState(
    val topic: AddYoursTopic? = null,
    val headerHiddenPercentage: Float = 0f,
    val errorEvent: OneShot<Unit>? = null,
) : ViewState
