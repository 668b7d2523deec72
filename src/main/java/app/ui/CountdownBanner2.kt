/*
 * Builds a prompt pinned to the bottom of its space: a headline that depends on count, a secondary
 * line, and a row of continue and close buttons. The headline is picked from four string resources
 * by count range and is formatted with count. The other three strings are fixed. The callbacks and
 * the enabled flag go straight to DialogComposable.buttons unchanged.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.tiktok.lite.R

@Composable
fun CountdownBanner(
    onContinue: () -> Unit,
    onClose: () -> Unit,
    count: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // The ranges are checked in order with strict less-than, so each boundary value falls into the
    // next band. For example, 14 uses d10, 15 and 39 use d0u, 40 uses d0z, and 70 or more uses
    // d0y. Negative counts land in d10. Count is also the format argument.
    val deductionCount = stringResource(
        when {
            count < 15 -> R.string.d10
            count < 40 -> R.string.d0u
            count < 70 -> R.string.d0z
            else -> R.string.d0y
        },
        count
    )

    val useCoins = stringResource(R.string.d0x)
    val continueText = stringResource(R.string.d0w)
    val closeText = stringResource(R.string.d0v)

    // fillMaxSize with Arrangement.Bottom pushes the inner column down to the bottom edge of
    // whatever area the caller's modifier allows.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextBlock(
                content = deductionCount,
                style = AppTheme.typography.headline,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            TextBlock(
                content = useCoins,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The arguments are positional, so their order must match the buttons signature: both
            // callbacks, then enabled, then the modifier and the two labels.
            DialogComposable.buttons(
                onContinue,
                onClose,
                enabled,
                Modifier.fillMaxWidth().padding(0.dp),
                continueText,
                closeText,
            )
        }
    }
}
