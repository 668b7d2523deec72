/*
 * After an 800 ms delay, sets the model's ready state to true unless it already is.
 */
package app.ui

import com.ss.android.ugc.aweme.viewmodel.PostModePageViewModel
import kotlinx.coroutines.delay

suspend fun postModePageInit(model: PostModePageViewModel) {
    delay(800L)
    if (model.readyState().value != true) {
        model.readyState().value = true
    }
}
