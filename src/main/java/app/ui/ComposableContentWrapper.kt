/*
 * Builds a full-screen composable lambda with a top bar and a padded content column below it. The
 * top bar's back button calls onClick, and its title shows text. Caller-supplied content is drawn
 * in that column, which scrolls only when asked. Both the outer column and the top bar take their
 * surface colour from appColors().
 */
package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun ComposableContentWrapper(
    content: @Composable ColumnScope.() -> Unit,
    onClick: () -> Unit,
    text: String,
    scrollable: Boolean,
    scrollState: ScrollState
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(appColors().surface)
            .fillMaxSize()
    ) {
        AppTopBar(
            backgroundColor = appColors().surface,
            navigationIcon = { BackButton(onClick = onClick) },
            title = { TitleText(text = text) },
        )
        // verticalScroll is attached only when scrollable is true, so the caller-owned scrollState
        // is left untouched otherwise; content runs in this inner column's ColumnScope.
        Column(
            modifier = Modifier
                .padding(start = 12.dp, end = 12.dp)
                .then(if (scrollable) Modifier.verticalScroll(scrollState) else Modifier)
        ) {
            content()
        }
    }
}
