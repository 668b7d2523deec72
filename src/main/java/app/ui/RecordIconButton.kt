/*
 * Draws a fixed-size icon cell for a record control: a 56 by 52 dp box centres a drawable image,
 * with an embedded Android View stacked over it. The render that takes the callback forwards to
 * renderIcon, and the render without an item draws nothing.
 */
package app.ui

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.tiktok.lite.R

class RecordIconButton : ContentRenderer<RecordControlCallback> {

    // Nothing is drawn without an item.
    @Composable
    override fun render(modifier: Modifier) {
    }

    @Composable
    override fun render(
        function: RecordControlCallback,
        modifier: Modifier
    ) {
        renderIcon(
            function = function,
            modifier = modifier
        )
    }

    @Composable
    fun renderIcon(
        function: RecordControlCallback,
        modifier: Modifier
    ) {
        Box(
            modifier = modifier.size(width = 56.dp, height = 52.dp),
            contentAlignment = Alignment.Center
        ) {
            // size(48.dp) comes before the padding, so the drawable gets 40 dp of width and 44 dp
            // of height inside a 48 dp square.
            Image(
                painter = painterResource(R.drawable.ate),
                contentDescription = null,
                modifier = Modifier.size(48.dp).padding(start = 4.dp, end = 4.dp, bottom = 4.dp)
            )
            // As the Box's later child, the bare View sits above the image.
            EmbeddedView(factory = { context -> View(context) })
        }
    }
}
