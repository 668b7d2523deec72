/*
 * Bundles the five callbacks that EditSceneBase hands to its UI slot to report exit animation,
 * save, image-switch and touch events.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

data class CropSceneActions(
    val onExitAnimStart: Function0<Unit>,
    val onExitAnimEnd: Function0<Unit>,
    val onSave: Function1<UIAction, Unit>,
    val beforeSwitchImage: Function1<UIAction, Unit>,
    val onEnableTouchEvent: Function1<Boolean, Unit>
)
