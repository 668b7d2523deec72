/*
 * Builds the profile background screen, where ProfileBackgroundPage stacks a full-screen
 * background layer under a column holding the themed host, header, details and a centered label.
 * When BackgroundFeature is enabled, a tap on the page calls refresh on the saved state, and its
 * index drives a 400 ms crossfade between backgrounds. When it is disabled, a progress placeholder
 * view fills the background and no tap handler is attached. BackgroundCrossfade keeps three
 * nullable bitmap states that ProfileBackgroundLoader fills from a launched effect, and
 * ProfileBackgroundContent draws from them by index. fetchBackgroundImage suspends until the
 * forest returns a named image and resumes with it as a bitmap.
 */
package app.ui

import android.graphics.Bitmap
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bytedance.forest.model.RequestParams
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

@Composable
fun BackgroundCrossfade(backgroundIndex: Int) {
    // Each slot starts null and survives recomposition; the loader writes into these states, so
    // readers recompose when a bitmap arrives.
    val bitmap1 = remember { mutableStateOf<Bitmap?>(null) }
    val bitmap2 = remember { mutableStateOf<Bitmap?>(null) }
    val bitmap3 = remember { mutableStateOf<Bitmap?>(null) }

    // The Unit key makes the loader start once when this composable enters composition, and it is
    // cancelled when the composable leaves; a new backgroundIndex does not restart it.
    LaunchedEffect(Unit) {
        ProfileBackgroundLoader(bitmap1, bitmap2, bitmap3)
    }

    Box(
        modifier = Modifier.fillMaxSize().backgroundWithDefaults(
            BackgroundColor.Default,
            BackgroundBrush.Default,
        ),
    ) {
        // Crossfade keeps the outgoing index drawn while the new one fades in, so switching from 0
        // to 1 shows both contents for 400 ms.
        Crossfade(
            targetState = backgroundIndex,
            animationSpec = tween(durationMillis = 400),
            label = "background_crossfade",
        ) { index ->
            ProfileBackgroundContent(index, bitmap1, bitmap2, bitmap3)
        }
    }
}

@Composable
fun ProfileBackgroundHost(model: ProfileBackgroundModel) {
    val context = LocalContext.current
    val theme = ComposeHost.themeConfig()
    themedContent(theme) {
        ProfileBackgroundHostContent(context, model)
    }
}

@Composable
fun ProfileBackgroundPage(model: ProfileBackgroundModel) {
    val enabled = BackgroundFeature.enabled
    // Saved rather than only remembered, so the current background index can be restored after
    // recreation.
    val refreshState = rememberSaveable { ProfileBackgroundState() }
    val debugLabel = if (enabled) {
        stringResource(R.string.s_7)
    } else {
        stringResource(R.string.m9m)
    }
    // Keyed on refreshState, so the click lambda stays the same instance across recompositions and
    // is rebuilt only if the state object changes.
    val onRefresh = remember(refreshState) { { refreshState.refresh() } }
    // The click handler is attached only when the feature is enabled, and indication = null means
    // taps draw no ripple.
    val clickModifier = if (enabled) {
        val interactionSource = remember { MutableInteractionSource() }
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onRefresh() },
        )
    } else {
        Modifier
    }
    // then() appends the click modifier, so taps anywhere in the full-screen box that no child
    // consumes trigger a refresh.
    Box(modifier = Modifier.fillMaxSize().then(clickModifier)) {
        // Declared first in the Box, so it is drawn beneath the Column that follows.
        ProfileBackgroundLoading(
            hasDecodedBitmap = enabled,
            backgroundIndex = refreshState.index,
        )
        Column(
            modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ProfileBackgroundHost(model)
            // The width is fixed at 311 dp, and the weight gives this column all the height left
            // after the host and the label.
            Column(
                modifier = Modifier.width(311.dp).weight(1f, fill = true),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ProfileHeader(model.header)
                ProfileDetails(model)
            }
            Text(
                text = debugLabel,
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(
                    start = 32.dp,
                    top = 20.dp,
                    end = 32.dp,
                    bottom = 20.dp,
                ),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun ProfileBackgroundLoading(
    hasDecodedBitmap: Boolean,
    backgroundIndex: Int,
) {
    // The feature flag is what is passed here, not a check of the bitmaps, so the crossfade is
    // shown even while its bitmap slots are still null.
    if (hasDecodedBitmap) {
        BackgroundCrossfade(backgroundIndex = backgroundIndex)
    } else {
        ProgressPlaceholder(
            factory = { context -> createLoadingView(context) },
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * The caller stays suspended until the forest calls back, then resumes with whatever toBitmap
 * makes of the result.
 */
suspend fun fetchBackgroundImage(backgroundName: String): Bitmap =
    suspendCancellableCoroutine { cont ->
        val forest = ForestProvider.getForest()
        val params =
            RequestParams().apply {
                channel = "tiktok_social_user_relation_res"
                // For example, backgroundName "night" gives the bundle profile_background/night in
                // the fixed channel above.
                bundle = "profile_background/${backgroundName}"
                waitGeckoUpdate = true
            }
        // With url left empty, channel and bundle are the only locators passed to the request.
        forest.fetchResourceAsync(url = "", params = params) { result ->
            cont.resume(result.toBitmap())
        }
    }
