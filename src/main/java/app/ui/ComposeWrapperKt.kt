/*
 * Two small helpers: one wraps a Modifier into composable content, and the other hosts content
 * under a MeasurePolicy that the caller supplies.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy

/**
 * The returned lambda emits only an empty Box that carries the given modifier.
 */
fun contentOf(name: Modifier): @Composable () -> Unit {
    return { Box(modifier = name) }
}

@UiComposable
@Composable
fun ContentHost(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    measurePolicy: MeasurePolicy,
) {
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}
