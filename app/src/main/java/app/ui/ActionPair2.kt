/*
 * Holds two no-argument actions, a primary and a secondary, as one value.
 */
package app.ui

import kotlin.jvm.functions.Function0

class ActionPair2(
	val primaryAction: Function0<Unit>,
	val secondaryAction: Function0<Unit>
)
