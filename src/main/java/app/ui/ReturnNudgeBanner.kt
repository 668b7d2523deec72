/*
 * Builds a Compose screen with a countdown, an avatar preview with a progress count and an
 * animation, and buttons that send the user back to where they came from. ShowNudgeContent is the
 * entry point. It runs a single 200 ms fade and passes the resulting alpha to ShowNudgeTimer,
 * ShowAvatarHeader and the bottom action column. That column shows either ShowReturnNudgeAction or
 * ShowReturnNudge. Both turn fromProfileEdit and entrySource into a GenerationActionType and pass
 * it to onReturn, so their mappings need to be changed together.
 */
package app.ui

import android.view.animation.Interpolator
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.socialavatar.experiment.SAAnimationConfig
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

/**
 * Two-choice variant of the bottom actions. The nested if picks the return target: fromProfileEdit
 * or source 4 gives RETURN_TO_PROFILE_EDIT_PAGE, 1 gives RETURN_TO_CHAT, 2 gives RETURN_TO_STORY,
 * and every other value gives RETURN_TO_PROFILE_PAGE. Unlike ShowReturnNudgeAction, sources 5 and
 * 6 land in that last group here.
 */
@Composable
fun ShowReturnNudge(
    fromProfileEdit: Boolean,
    entrySource: Int,
    onPrimaryClick: (() -> Unit)?,
    onReturn: ((GenerationActionType) -> Unit)?
) {
    // Entry source 4 behaves like coming from the profile edit page
    val generationActionType = if (fromProfileEdit || entrySource == 4) GenerationActionType.RETURN_TO_PROFILE_EDIT_PAGE else if (entrySource != 1) if (entrySource != 2) GenerationActionType.RETURN_TO_PROFILE_PAGE else GenerationActionType.RETURN_TO_STORY else GenerationActionType.RETURN_TO_CHAT
    // A centred message sits above two full-width tappable surfaces, each at least 48 dp tall and
    // 163 dp wide.
    Column {
        Text(
            text = stringResource(R.string.doh),
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 22.dp),
            color = AppTheme.colors.titleText,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center
        )
        // The first surface calls onPrimaryClick and the second passes the chosen type to
        // onReturn. Because both use safe calls, a null callback makes the tap do nothing.
        Surface(
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)
                .heightIn(min = 48.dp, max = Dp.Infinity)
                .widthIn(min = 163.dp, max = Dp.Infinity)
                .clickable(onClick = { onPrimaryClick?.invoke() }),
            shape = RoundedCornerShape(8.dp),
            color = AppTheme.colors.primaryButton
        ) {}
        Surface(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp)
                .heightIn(min = 48.dp, max = Dp.Infinity)
                .widthIn(min = 163.dp, max = Dp.Infinity)
                .clickable(onClick = { onReturn?.invoke(generationActionType) }),
            shape = RoundedCornerShape(8.dp),
            color = Color.Transparent
        ) {}
    }
}

/**
 * Fills whatever area the modifier gives it with the theme's placeholder colour. With the default
 * Modifier it has no size of its own.
 */
@Composable
fun ShowDivider(modifier: Modifier = Modifier) {
    // The colour is read during composition and captured by the draw lambda, because the Canvas
    // block runs at draw time.
    val color = AppTheme.colors.placeholder
    Canvas(modifier = modifier) {
        drawRect(color = color)
    }
}

/**
 * Stacks layers inside a full-size Box in declaration order, so later children draw on top. The
 * order is the image and its overlay, then the count, then the placeholder or the animation.
 */
@Composable
fun ShowAvatarHeader(
    image: AvatarInfo?,
    progressCount: Int,
    alpha: Float = 1f,
    showPlaceholder: Boolean = false
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // A null image skips both the bitmap and the overlay, leaving only the count and the top
        // layer.
        image?.let {
            Image(
                painter = BitmapPainter(image = it),
                contentDescription = null,
                modifier = Modifier.size(306.dp, 306.dp).background(AppTheme.colors.imageBackground, RectangleShape),
                contentScale = ContentScale.Crop
            )
            AvatarOverlay(Modifier.size(306.dp, 306.dp), AppTheme.colors.overlay, 20.dp, OverlayStyle(75))
        }
        // A negative progressCount hides the count entirely. Zero and above are shown. Only this
        // text takes the alpha passed in from ShowNudgeContent.
        if (progressCount >= 0) {
            Box(modifier = Modifier.matchParentSize().alpha(alpha), contentAlignment = Alignment.Center) {
                Text(
                    text = stringResource(R.string.ctf, progressCount),
                    style = TextStyle(
                        color = AppTheme.colors.countText,
                        fontSize = 48.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Default,
                        textAlign = TextAlign.Center,
                        lineHeight = 57.6.sp
                    )
                )
            }
        }
        // ShowNudgeContent never passes showPlaceholder, so on that path the animation is always
        // drawn.
        if (showPlaceholder) {
            ShowDivider(modifier = Modifier.height(306.dp).width(306.dp))
        } else {
            ShowNudgeAnimation()
        }
    }
}

/**
 * Top-level screen. It draws a themed background, a back button, the timer, a 406 dp avatar area
 * and a title. The action column is pinned to the bottom. The fade alpha drives which parts appear
 * and which disappear.
 */
@Composable
fun ShowNudgeContent(
    image: AvatarInfo?,
    isCompleted: Boolean,
    isExtended: Boolean,
    entrySource: Int,
    fromProfileEdit: Boolean,
    progressCount: Int,
    remainingMillis: Long,
    useSingleAction: Boolean,
    onBack: (() -> Unit)? = null,
    onPrimaryClick: (() -> Unit)? = null,
    onFadeFinished: (() -> Unit)? = null,
    onReturn: ((GenerationActionType) -> Unit)? = null
) {
    val interpolator: Interpolator = InterpolatorProvider.standard()
    // Wraps the platform Interpolator as a Compose Easing so tween can use it. It is rebuilt only
    // when a different interpolator instance arrives.
    val easing = remember(interpolator) { Easing { fraction -> interpolator.getInterpolation(fraction) } }
    var visible by remember { mutableStateOf(false) }
    // visible starts false and flips to true after the first composition, so the animation runs
    // once from 0 to 1 rather than starting at 1.
    LaunchedEffect(Unit) { visible = true }
    // Over 200 ms this moves from 0 to 1. When it settles, finishedListener fires onFadeFinished.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 200, easing = easing),
        label = "alpha",
        finishedListener = { onFadeFinished?.invoke() }
    )
    Box(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background, RectangleShape)) {
        Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(modifier = Modifier.fillMaxWidth()) {
                Box(modifier = Modifier.align(Alignment.TopStart).padding(start = 16.dp, top = 56.dp)) {
                    BackButton(onClick = { onBack?.invoke() })
                }
            }
            // The timer and the avatar header fade in with alpha.
            ShowNudgeTimer(isCompleted, isExtended, remainingMillis, alpha)
            Box(modifier = Modifier.size(406.dp, 406.dp).padding(top = 53.dp), contentAlignment = Alignment.Center) {
                ShowAvatarHeader(image, progressCount, alpha)
            }
            // This title uses 1 - alpha, so it fades out while the rest fades in. At alpha 0.25 it
            // is at 0.75 opacity.
            Text(
                text = stringResource(R.string.yek),
                modifier = Modifier.fillMaxWidth().padding(top = 50.dp).alpha(1 - alpha),
                color = AppTheme.colors.primaryText,
                style = AppTheme.typography.title,
                textAlign = TextAlign.Center
            )
        }
        Column(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .alpha(alpha)
        ) {
            // A completed run, or a caller asking for a single action, gets the one-button
            // variant. Otherwise the two-surface variant is shown.
            if (useSingleAction || isCompleted) {
                ShowReturnNudgeAction(fromProfileEdit, entrySource, onReturn)
            } else {
                ShowReturnNudge(fromProfileEdit, entrySource, onPrimaryClick, onReturn)
            }
        }
    }
}

/**
 * One-button variant. The same entry rules choose both the GenerationActionType and the button
 * label, so each target has its own text.
 */
@Composable
fun ShowReturnNudgeAction(
    fromProfileEdit: Boolean,
    entrySource: Int,
    onReturn: ((GenerationActionType) -> Unit)?
) {
    val generationActionType: GenerationActionType
    val labelRes: Int
    // fromProfileEdit or source 4 overrides everything else. Otherwise 1, 2, 5 and 6 each have
    // their own target, and any other value, including 3 or negatives, returns to the profile
    // page.
    if (!fromProfileEdit && entrySource != 4) {
        when (entrySource) {
            1 -> {
                generationActionType = GenerationActionType.RETURN_TO_CHAT
                labelRes = R.string.dnp
            }
            2 -> {
                generationActionType = GenerationActionType.RETURN_TO_STORY
                labelRes = R.string.dns
            }
            5 -> {
                generationActionType = GenerationActionType.RETURN_TO_POST
                labelRes = R.string.dml
            }
            6 -> {
                generationActionType = GenerationActionType.RETURN_TO_UNIFIED_INPUT
                labelRes = R.string.ha5
            }
            else -> {
                generationActionType = GenerationActionType.RETURN_TO_PROFILE_PAGE
                labelRes = R.string.dnr
            }
        }
    } else {
        generationActionType = GenerationActionType.RETURN_TO_PROFILE_EDIT_PAGE
        labelRes = R.string.dnq
    }
    Column {
        Text(
            text = stringResource(R.string.dnu),
            modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
            color = AppTheme.colors.secondaryText,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center
        )
        // The label is resolved in composition because the Button content lambda only uses the
        // resulting string.
        val label = stringResource(labelRes)
        Button(
            onClick = { onReturn?.invoke(generationActionType) },
            modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
            colors = ButtonDefaults.buttonColors()
        ) {
            Text(text = label)
        }
    }
}

/**
 * Shows a headline and a remaining-time line, both faded by alpha. The headline switches text once
 * the run is extended or completed.
 */
@Composable
fun ShowNudgeTimer(isCompleted: Boolean, isExtended: Boolean, remainingMillis: Long, alpha: Float = 1f) {
    Column(modifier = Modifier.fillMaxWidth().alpha(alpha), horizontalAlignment = Alignment.CenterHorizontally) {
        val title = if (isExtended || isCompleted) stringResource(R.string.d4q) else stringResource(R.string.dnw)
        Text(
            text = title,
            modifier = Modifier.padding(start = 32.dp, top = 24.dp, end = 32.dp),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.headline,
            textAlign = TextAlign.Center
        )
        // The fixed completion text appears only when the run is completed and exactly zero
        // milliseconds remain. A completed run with time left still shows a countdown.
        val remainingText = if (isCompleted && remainingMillis == 0L) {
            stringResource(R.string.yel)
        } else if (remainingMillis > TimeUnit.HOURS.toMillis(1)) {
            // Strictly more than one hour splits the time into whole hours and leftover minutes.
            // For 5,400,000 ms, hours is 1 and minutes is 90 - 60 = 30. The plural form is chosen
            // by hours.
            val hours = TimeUnit.MILLISECONDS.toHours(remainingMillis).toInt()
            val minutes = (TimeUnit.MILLISECONDS.toMinutes(remainingMillis) - TimeUnit.HOURS.toMinutes(hours.toLong())).toInt()
            pluralStringResource(R.plurals.bt, hours, hours, minutes)
        } else {
            // Rounded up so that less than a minute still shows one minute
            val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis).toInt() + 1
            // Under the hour branch, one is added to the truncated minutes. So 30,000 ms shows 0 +
            // 1 = 1 and 90,000 ms shows 1 + 1 = 2. The plural form follows that count.
            pluralStringResource(R.plurals.bj, minutes, minutes)
        }
        Text(
            text = remainingText,
            modifier = Modifier.padding(start = 32.dp, top = 12.dp, end = 32.dp).semantics { },
            color = AppTheme.colors.secondaryText,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Hosts an AvatarAnimationView inside Compose. The view is scaled to 1.1 and its animation is
 * loaded from a URL in the settings-provided config.
 */
@Composable
fun ShowNudgeAnimation() {
    val context = LocalContext.current
    // remember keeps one view per composition, so the settings lookup and URL load happen once
    // rather than on every recomposition.
    val animationView = remember {
        AvatarAnimationView(context).apply {
            setLayerType(2, null)
            setRepeatCount(-1)
            // A null result or any Throwable from the settings lookup falls back to
            // DefaultAnimationConfig.config, so the view always gets an animation URL.
            val config = try {
                SettingsManager.LIZLLL().LJIIIIZZ(
                    "social_avatar_creation_assets",
                    SAAnimationConfig::class.java,
                    DefaultAnimationConfig.config
                ) as SAAnimationConfig? ?: DefaultAnimationConfig.config
            } catch (e: Throwable) {
                DefaultAnimationConfig.config
            }
            setAnimationFromUrl(config.generatingAnimation)
            setScaleX(1.1f)
            setScaleY(1.1f)
        }
    }
    // The factory returns the remembered view. update calls playAnimation on the first composition
    // and again whenever the update block is re-run.
    AndroidView(
        factory = { animationView },
        modifier = Modifier.fillMaxSize(),
        update = { it.playAnimation() }
    )
}
