/*
 * Builds the Compose screens for a guided face capture. FaceGuideContent maps the current
 * CameraCaptureState to a background, a content block, an overlay and an accessibility
 * description, and passes them to CameraScaffold. CaptureContent shows a hint and a state line,
 * each resolved to a string resource by getHintTextRes and getStateTextRes. getHintTextRes turns
 * the per-frame FaceDetectInfoState into a single hint by checking the face count and then the
 * face check results in a fixed priority. DebugInfo outlines the detection area and face
 * rectangles using MixedContextKey and lists the raw detection values. Small helpers style text
 * spans, split strings and format angles.
 */
package app.ui

import android.graphics.BitmapFactory
import android.graphics.Rect
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Overlays the raw detection state as right-aligned text at the top end. Behind it, the detection
 * area is outlined in green and the face in red. The Rect values are used directly as pixel
 * coordinates of this box, with no scaling.
 */
@Composable
internal fun DebugInfo(detectInfo: FaceDetectInfoState) {
    // Maps the expression indexes 0 to 6 to labels; any other value prints as an empty string.
    val expressionType = when (detectInfo.expressionType) {
        0 -> "ANGRY"
        1 -> "DISGUST"
        2 -> "FEAR"
        3 -> "HAPPY"
        4 -> "SAD"
        5 -> "SURPRISE"
        6 -> "NEUTRAL"
        else -> ""
    }
    // A null strategy prints as an empty string, while null rects print as "null" through Kotlin
    // string templates.
    val text = "currentStrategy=\t${detectInfo.strategy?.name ?: ""}" +
        ",\nexpressionType=\t$expressionType" +
        ",\nisFaceInArea=\t${detectInfo.isFaceInArea}" +
        ",\nisFaceDistInRange=\t${detectInfo.isFaceDistInRange}" +
        "\nisFaceCenter=\t${detectInfo.isFaceCenter}" +
        "\npitch=\t${detectInfo.pitch.formatAngle()}" +
        ", \nroll=\t${detectInfo.roll.formatAngle()}" +
        ", \nyaw=\t${detectInfo.yaw.formatAngle()}" +
        ", \ndetectAreaRect=\t${detectInfo.detectAreaRect}" +
        ", \nfaceRect=\t${detectInfo.faceRect}" +
        " \nfaceCount=\t${detectInfo.faceCount}" +
        ','
    Box(
        modifier = Modifier
            .fillMaxSize()
            .drawBehind {
                // Outline the detection area and the detected face.
                detectInfo.detectAreaRect?.let {
                    // Null rects are skipped, so only outlines that exist are drawn, each with a 2
                    // px stroke.
                    drawPath(MixedContextKey(it), Color.Green, style = Stroke(width = 2f))
                }
                detectInfo.faceRect?.let {
                    drawPath(MixedContextKey(it), Color.Red, style = Stroke(width = 2f))
                }
            },
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.TopEnd).padding(top = 56.dp),
            color = ThemeProvider.colors.textPrimary,
            style = ThemeProvider.typography.caption,
            textAlign = TextAlign.Right,
        )
    }
}

/**
 * Shows the hint as a headline and the state text below it. Once capture is DONE, the hint
 * switches to the success colour, and the done and retry buttons appear after a one-second delay.
 */
@Composable
internal fun CaptureContent(
    detectInfo: FaceDetectInfoState,
    captureState: AimeCameraViewState,
    onRetry: () -> Unit,
    onDone: () -> Unit,
) {
    val hintTextRes = getHintTextRes(captureState.captureState, detectInfo)
    val hintText = if (hintTextRes != null) stringResource(hintTextRes) else ""
    val stateTextRes = getStateTextRes(captureState.captureState)
    val stateText = if (stateTextRes != null) stringResource(stateTextRes) else ""
    // Starts at DONE, which hides the buttons; only DONE_WITH_BUTTONS shows them.
    var pageState by remember { mutableStateOf(PageState.DONE) }
    val isDone = captureState.captureState == CameraCaptureState.DONE
    // The effect is keyed on isDone, so it restarts, and the previous coroutine is cancelled,
    // whenever capture enters or leaves DONE. After entering DONE, the buttons appear one second
    // later. After leaving DONE, they also disappear only after that same one-second delay.
    LaunchedEffect(isDone) {
        delay(1.seconds)
        pageState = if (isDone) {
            PageState.DONE_WITH_BUTTONS
        } else {
            PageState.DONE
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            Box(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                contentAlignment = Alignment.Center,
            ) {
                // In TAP_TO_START, the hint resource goes to FormattedTitle, which fills its
                // placeholder with a styled title; every other state shows the plain resolved
                // hint.
                if (captureState.captureState == CameraCaptureState.TAP_TO_START) {
                    FormattedTitle(hintTextRes)
                } else {
                    Caption(hintText, isDone)
                }
            }
            // stateText is empty in every state except DONE and TAP_TO_START, so in those states
            // this line is laid out but blank.
            Text(
                text = stateText,
                modifier = Modifier.padding(start = 32.dp, top = 12.dp, end = 32.dp).fillMaxWidth(),
                color = ThemeProvider.colors.textSecondary,
                style = ThemeProvider.typography.body,
                textAlign = TextAlign.Center,
            )
        }
        if (pageState == PageState.DONE_WITH_BUTTONS) {
            ActionButtons(
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(horizontal = 16.dp),
                onRetry = onRetry,
                onDone = onDone,
            )
        }
    }
}

/**
 * Shows the background and capture content only while camera permission is granted; the close
 * button is always shown. The overlay slot takes one of the supplied composables according to the
 * state. The accessibility description is built only when AccessibilityUtils.hasAltText() and
 * AmeConfig.autoPersonalizedRerankerEnabled() both return true; otherwise it stays null.
 */
@Composable
internal fun FaceGuideContent(
    detectInfo: FaceDetectInfoState,
    captureState: AimeCameraViewState,
    onQuit: () -> Unit,
    onStart: () -> Unit,
    onRetry: () -> Unit,
    onDone: () -> Unit,
    onBackgroundClick: () -> Unit,
    onCameraEvent: (CameraEvent) -> Unit,
    doneContent: @Composable () -> Unit,
    countdownContent: @Composable () -> Unit,
    tapToStartContent: @Composable () -> Unit,
    initContent: @Composable () -> Unit,
) {
    val isDone = captureState.captureState == CameraCaptureState.DONE
    val isFrontCountdown = captureState.captureState == CameraCaptureState.FRONT_COUNTDOWN
    // The default description joins the non-empty hint and state strings with ", ". In DONE, both
    // strings exist and are joined. In FRONT_CAPTURE, neither exists, and the result is an empty
    // string rather than null.
    var contentDescription = if (AccessibilityUtils.hasAltText() && AmeConfig.autoPersonalizedRerankerEnabled()) {
        listOf(
            getHintTextRes(captureState.captureState, detectInfo)?.let { stringResource(it) },
            getStateTextRes(captureState.captureState)?.let { stringResource(it) },
        ).filterNot { it.isNullOrEmpty() }.joinToString(separator = ", ")
    } else {
        null
    }
    // Each state matches at most one branch. FRONT, FRONT_CAPTURE and NO_CAMERA_PERMISSION fall to
    // else and get no overlay.
    val overlay: (@Composable () -> Unit)? = when {
        isDone -> doneContent
        isFrontCountdown -> countdownContent
        captureState.captureState == CameraCaptureState.TAP_TO_START -> {
            if (AccessibilityUtils.hasAltText() && AmeConfig.autoPersonalizedRerankerEnabled()) {
                // Evaluated inside the when branch, so in TAP_TO_START this fixed string replaces
                // the joined description.
                contentDescription = stringResource(R.string.ctl)
            }
            tapToStartContent
        }
        captureState.captureState == CameraCaptureState.INIT -> initContent
        else -> null
    }
    // NO_CAMERA_PERMISSION is the only state that blanks both the background and the content and
    // reports no permission to the scaffold.
    val isAllowPermission = captureState.captureState != CameraCaptureState.NO_CAMERA_PERMISSION
    // Checked after the overlay branch, so in the no-permission state this string overrides any
    // description set above.
    if (AccessibilityUtils.hasAltText() && AmeConfig.autoPersonalizedRerankerEnabled() && !isAllowPermission) {
        contentDescription = stringResource(R.string.r91)
    }
    val backgroundColor = ThemeProvider.colors.background
    CameraScaffold(
        background = {
            if (isAllowPermission) {
                StateBackground(captureState, onBackgroundClick)
            }
        },
        content = {
            if (isAllowPermission) {
                CaptureContent(
                    detectInfo = detectInfo,
                    captureState = captureState,
                    onRetry = onRetry,
                    onDone = onDone,
                )
            }
        },
        closeButton = {
            CloseButton(onClick = onQuit)
        },
        backgroundColor = backgroundColor,
        showCamera = true,
        hasCameraPermission = isAllowPermission,
        contentDescription = contentDescription,
        onStart = { onStart() },
        onCameraEvent = onCameraEvent,
        overlay = overlay,
    )
}

/**
 * Lays out two equal-weight 48 dp buttons with an 8 dp gap between them. The first calls onDone
 * and uses secondary colours; the second calls onRetry and uses the theme's primary button
 * colours.
 */
@Composable
fun ActionButtons(modifier: Modifier, onRetry: () -> Unit, onDone: () -> Unit) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        Button(
            onClick = { onDone() },
            text = stringResource(R.string.csy),
            modifier = Modifier.padding(bottom = 4.dp).height(48.dp).weight(1f),
            style = ButtonStyleDefaults.style(),
            colors = ButtonColorDefaults.secondaryColors(),
        )
        Spacer(Modifier.width(8.dp))
        Button(
            onClick = { onRetry() },
            text = stringResource(R.string.csp),
            modifier = Modifier.padding(bottom = 4.dp).height(48.dp).weight(1f),
            style = ButtonStyleDefaults.style(),
            colors = ButtonColorDefaults.primaryColors(
                containerColor = ThemeProvider.colors.buttonPrimary,
                contentColor = ThemeProvider.colors.onButtonPrimary,
            ),
        )
    }
}

/**
 * Draws a black full-screen backdrop behind the state illustration. The whole area is clickable,
 * but the tap is forwarded only in TAP_TO_START; in other states it reaches no callback.
 */
@Composable
fun StateBackground(captureState: AimeCameraViewState, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black, RectangleShape)
            .clickable {
                if (captureState.captureState == CameraCaptureState.TAP_TO_START) {
                    onClick()
                }
            },
    ) {
        StateIllustration(captureState.captureState)
    }
}

/**
 * The icon's description is a localized string only when both accessibility checks hold; otherwise
 * a fixed English label is used.
 */
@Composable
fun CloseButton(
    onClick: () -> Unit,
) {
    IconButton(
        icon = AppIcons.Close,
        contentDescription = if (AccessibilityUtils.hasAltText() && AmeConfig.autoPersonalizedRerankerEnabled()) {
            stringResource(R.string.bx9)
        } else {
            "X button for quitting page"
        },
        modifier = Modifier.clickable { onClick() },
        tint = ThemeProvider.colors.textPrimary,
        width = 28.dp,
        height = 28.dp,
    )
}

/**
 * CaptureContent passes dim as true when capture is DONE, which selects the success text colour
 * instead of the primary one.
 */
@Composable
fun Caption(
    text: String,
    dim: Boolean,
) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 32.dp, top = 40.dp, end = 32.dp),
        color = if (dim) ThemeProvider.colors.textSuccess else ThemeProvider.colors.textPrimary,
        style = ThemeProvider.typography.headline,
        textAlign = TextAlign.Center,
    )
}

/**
 * The factory creates the ImageView once, and update swaps its image on recomposition. One image
 * is used for TAP_TO_START and another for every other state.
 */
@Composable
fun StateIllustration(
    state: CameraCaptureState,
) {
    AndroidView(
        factory = { context -> ImageView(context) },
        modifier = Modifier.fillMaxSize(),
        update = { view ->
            view.setImageResource(
                if (state == CameraCaptureState.TAP_TO_START) {
                    R.mipmap.pr3
                } else {
                    R.mipmap.pr5
                }
            )
        },
    )
}

/**
 * Places a 200 dp ImageView in the centre that forwards clicks to onClick. update is empty, so the
 * view is not changed after creation.
 */
@Composable
fun CenterIllustration(onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        AndroidView(
            factory = { context ->
                ImageView(context).apply {
                    setOnClickListener { onClick() }
                }
            },
            modifier = Modifier.size(200.dp).align(Alignment.Center),
            update = {},
        )
    }
}

@Composable
fun LocalImage(
    modifier: Modifier,
    path: String,
) {
    // decodeFile returns null for a missing or undecodable file, and in that case nothing is
    // drawn.
    val bitmap = BitmapFactory.decodeFile(path)
    bitmap?.let {
        Image(
            bitmap = it.asImageBitmap(),
            contentDescription = "",
            modifier = modifier,
        )
    }
}

/**
 * Splits a resource string into an emoji part, drawn in italic accent colour, and a title part,
 * then inserts both where the hint has its placeholder. For example, the hint "A %s B" renders as
 * "A ", then the emoji, two spaces, the title and " B". When hintRes is null, nothing is rendered.
 */
@Composable
fun FormattedTitle(hintRes: Int?) {
    val (emoji, title) = stringResource(R.string.csk).splitOnce(" ")
    val emojiText = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = ThemeProvider.colors.accent,
                fontSize = ThemeProvider.typography.headline.fontSize,
                fontWeight = ThemeProvider.typography.headline.fontWeight,
                fontStyle = FontStyle.Italic,
            )
        ) {
            append(emoji)
        }
    }
    val titleText = title.annotated()
    val hint = hintRes?.let { stringResource(it) }
    if (hint != null) {
        // The hint has a "%s" placeholder where the title is placed.
        val (start, end) = hint.splitOnce("%s")
        // Because splitOnce keeps only the first two pieces, any text after a second "%s" in the
        // hint is not shown.
        val startText = start.annotated()
        val endText = end.annotated()
        Text(
            text = buildAnnotatedString {
                append(startText)
                append(emojiText)
                append("  ")
                append(titleText)
                append(endText)
            },
            modifier = Modifier.padding(start = 32.dp, top = 40.dp, end = 32.dp),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun String?.annotated(): AnnotatedString {
    return buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = ThemeProvider.colors.textSecondary,
                fontSize = ThemeProvider.typography.headline.fontSize,
                fontWeight = ThemeProvider.typography.headline.fontWeight,
                fontFamily = ThemeProvider.typography.headline.fontFamily,
            )
        ) {
            append(this@annotated)
        }
    }
}

/**
 * Builds a closed path along the rect's edges from the top-left corner. For example, Rect(10, 20,
 * 110, 220) gives the corners (10,20), (110,20), (110,220) and (10,220).
 */
fun MixedContextKey(rect: Rect): Path {
    return Path().apply {
        moveTo(rect.left.toFloat(), rect.top.toFloat())
        lineTo(rect.right.toFloat(), rect.top.toFloat())
        lineTo(rect.right.toFloat(), rect.bottom.toFloat())
        lineTo(rect.left.toFloat(), rect.bottom.toFloat())
        close()
    }
}

// Splits at the delimiter; parts that don't exist are null.
fun String.splitOnce(delimiter: String): Pair<String?, String?> {
    // split breaks at every occurrence, so only the first two pieces are kept. For example, "a b
    // c" split on " " gives ("a", "b"), and "c" is dropped. Without the delimiter, the second
    // value is null, and an empty string gives ("", null).
    val array = split(delimiter)
    return Pair(array.firstOrNull(), array.getOrNull(1))
}

@StringRes
fun getStateTextRes(state: CameraCaptureState): Int? {
    return when (state) {
        CameraCaptureState.INIT,
        CameraCaptureState.FRONT_COUNTDOWN,
        CameraCaptureState.FRONT,
        CameraCaptureState.FRONT_CAPTURE,
        CameraCaptureState.NO_CAMERA_PERMISSION -> null
        CameraCaptureState.DONE -> R.string.ctp
        CameraCaptureState.TAP_TO_START -> R.string.ctm
    }
}

@StringRes
fun getHintTextRes(
    state: CameraCaptureState,
    detectInfo: FaceDetectInfoState
): Int? {
    // Only FRONT runs the face checks. FRONT_COUNTDOWN and all other states go straight to the
    // state fallback below.
    val front = listOf(CameraCaptureState.FRONT).contains(state)
    if (front) {
        var hintTextRes: Int? = R.string.csq
        // With no face, the default csq stays. More than one face gives csr. Any other count goes
        // through the single-face checks.
        if (detectInfo.faceCount != 0) {
            if (detectInfo.faceCount > 1) {
                hintTextRes = R.string.csr
            } else {
                val faceCheckResult = detectInfo.faceCheckResult
                // The checks run in priority order: distance -1, then distance 1, then any eye or
                // mouth flag of ±1, then any roll, yaw or pitch flag of ±1. If none matches, or
                // faceCheckResult is null, isFaceAligned chooses between no hint and ct0. For
                // example, distance 0 with only yaw 1 gives csm.
                hintTextRes = when {
                    faceCheckResult != null && faceCheckResult.distance == -1 -> R.string.cso
                    faceCheckResult != null && faceCheckResult.distance == 1 -> R.string.csn
                    faceCheckResult != null && (faceCheckResult.eye == 1 || faceCheckResult.eye == -1 || faceCheckResult.mouth == 1 || faceCheckResult.mouth == -1) -> R.string.csq
                    faceCheckResult != null && (faceCheckResult.roll == 1 || faceCheckResult.roll == -1 || faceCheckResult.yaw == 1 || faceCheckResult.yaw == -1 || faceCheckResult.pitch == 1 || faceCheckResult.pitch == -1) -> R.string.csm
                    detectInfo.isFaceAligned -> null
                    else -> R.string.ct0
                }
            }
        }
        // A null hint, which comes only from an aligned single face, falls through, so FRONT then
        // shows cto.
        if (hintTextRes != null) {
            return hintTextRes
        }
    }

    // This fallback gives INIT, FRONT_CAPTURE and NO_CAMERA_PERMISSION no hint.
    return when (state) {
        CameraCaptureState.FRONT_COUNTDOWN,
        CameraCaptureState.FRONT -> R.string.cto
        CameraCaptureState.DONE -> R.string.ctq
        CameraCaptureState.TAP_TO_START -> R.string.ctn
        else -> null
    }
}

/**
 * Rounds to two decimals using the default locale, so 3.14159f becomes "3.14", or "3,14" in
 * locales that use a comma separator.
 */
fun Float.formatAngle(): String {
    return String.format("%.2f", this)
}
