/*
 * Published effect state holding the chosen effect, its file, the query, the search session id,
 * the weight and the trigger time.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.io.File

data class HasEffect(
    val effect: Effect,
    val file: File,
    val hashQuery: String,
    val searchSessionId: String,
    val weight: Double,
    override val triggerTimeMs: Long
) : TimedState2(triggerTimeMs)
