/*
 * Action5 that carries an optional Effect, which is null when none is given.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class PlaceHolderEffect(val effect: Effect? = null) : Action5
