/*
 * Composable helpers that attach value animations to an InfiniteTransitionState:
 * rememberInfiniteTransition keeps one state per composition and starts its frame loop, while
 * animateValue remembers one ChangeTrackingState per call site, pushes new parameters to it after
 * every successful recomposition, and keeps it in the transition's animations list while it is in
 * composition.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import autoAbrSwitch.EasingDefaults

@Composable
fun InfiniteTransitionState.animateFloat(
    initialValue: Float,
    targetValue: Float,
    animationSpec: ChangeMarker,
    label: String = "FloatAnimation"
): ChangeTrackingState<Float, *> =
    animateValue(this, initialValue, targetValue, EasingDefaults.FloatEasing,
        animationSpec, label)


@Composable
fun <T> animateValue(
    transition: InfiniteTransitionState,
    initialValue: T,
    targetValue: T,
    easing: Easing,
    animationSpec: ChangeMarker,
    label: String
): ChangeTrackingState<T, *> {
    val animation = remember {
        ChangeTrackingState(transition, initialValue, targetValue, easing, animationSpec)
    }

    SideEffect {
        animation.updateParameters(initialValue, targetValue, animationSpec)
    }

    DisposableEffect(animation) {
        transition.animations.add(animation)
        // Raising the flag makes the transition's next runAnimations call launch its frame loop
        // even if the transition is not idle.
        transition.pendingChange.value = true
        onDispose { transition.animations.remove(animation) }
    }

    return animation
}

@Composable
fun rememberInfiniteTransition(label: String): InfiniteTransitionState {
    val transition = remember { InfiniteTransitionState() }
    transition.runAnimations()
    return transition
}
