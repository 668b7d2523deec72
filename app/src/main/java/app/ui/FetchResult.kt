/*
 * Carries an effect fetch outcome: the found effect, an exception, or both null.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.model.Effect

data class FetchResult(val effect: Effect? = null, val exception: ExceptionResult? = null)
