/*
 * Builds an avatar selection dialog in Jetpack Compose, together with the path geometry for a
 * hexagon with rounded corners. `AvatarDialog` stacks an optional remote background image under a
 * column that holds the hexagonal avatar from `showAvatar`, a title, an embedded
 * `AvatarSelectorView` and the dialog buttons. `buildRoundedHexagonPath` finds the tangent points
 * and arc centres for each corner first. It then draws the outline in a second pass, relying on
 * `angleBetween` for arc angles and `normalize` for unit vectors.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import kotlin.math.tan

/**
 * Square avatar: an empty hexagon-clipped layer behind a hexagon-clipped,
 * light grey tile that shows the image at [uri].
 */
@Composable
fun showAvatar(
    uri: String,
    modifier: Modifier = Modifier,
    rotationSpeedSeconds: Float = 4f
) {
    // The overall container of the avatar
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f),
        contentAlignment = Alignment.Center
    ) {
        // Back layer, drawn first so the tile below covers it; it is moved down by
        // `rotationSpeedSeconds` converted as dp, 4 dp by default.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .offset { IntOffset(0, rotationSpeedSeconds.dp.roundToPx()) }
                .clip(HexagonShape())
        ) {}

        // The 10 dp padding makes this tile smaller than the back layer, so only the back layer's
        // edge can extend past it.
        Box(
            modifier = Modifier
                .padding(10.dp)
                .fillMaxSize()
                .clip(HexagonShape())
                .background(Color(0xFFD9D9D9))
        ) {
            // A second 10 dp inset keeps the image off the tile border. `FillWidth` scales the
            // image to the inset width, and any height overflow is cut by the parent's hexagon
            // clip.
            AsyncImage(
                model = uri,
                contentDescription = "User Avatar",
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxSize(),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}


@Composable
fun AvatarDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    uri: String,
    onIndex: (Int) -> Unit,
    dialogState: DialogState,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        ) {
            // Looked up directly in the composable body, so both the service and the URL are read
            // again on every recomposition; if either is null, no background image is drawn.
            val aiKitService = AIKitEnvironments.getService()
            val imageUrl = aiKitService?.getResourceUrl(AIResourceKey.DIALOG_BACKGROUND)

            // Display the image if the URL is available
            imageUrl?.let {
                // The `Box` stacks children in order, so this image sits behind the `Column` that
                // follows. `matchHeightConstraintsFirst` makes the 130:131 ratio try the height
                // constraint before the width.
                AsyncImage(
                    model = it,
                    contentDescription = "Background Image",
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(130f / 131f, matchHeightConstraintsFirst = true),
                    contentScale = ContentScale.Fit
                )
            }

            // Content composed on top of the background image
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Fixed top gap that places the avatar below the top of the background image.
                Spacer(modifier = Modifier.height(89.dp))
                ConstraintLayout {
                    showAvatar(uri = uri)
                }
                Text(
                    text = stringResource(R.string.cx2),
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(18.dp))
                // Read during composition so the `factory` lambda can pass it to the view it
                // creates.
                val lifecycleOwner = LocalLifecycleOwner.current
                // The `factory` lambda runs only when the view is first created. `onIndex`,
                // `dialogState` and `lifecycleOwner` are captured at that moment, and no update
                // block passes later values.
                AndroidView(
                    factory = { context -> AvatarSelectorView(context, onIndex, dialogState, lifecycleOwner) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                )
                // Takes up all leftover height, pushing the button column to the bottom of the
                // screen.
                Spacer(modifier = Modifier.weight(1f, fill = true))
                Column(
                    modifier = Modifier.padding(vertical = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    DialogComposable(
                        onDismiss,
                        onConfirm,
                        true,
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 0.dp, bottom = 0.dp),
                        stringResource(R.string.d0w),
                        stringResource(R.string.cw1)
                    )
                }
            }
        }
    }
}


/**
 * Returns the direction from `center` to `target` in degrees within [0, 360). In screen
 * coordinates with y pointing down, angles grow clockwise. For example, a target straight above
 * the centre gives `atan2` = -90°, which the shift turns into 270°.
 */
fun angleBetween(center: Offset, target: Offset): Float {
    val angleRad = atan2((target.y - center.y).toDouble(), (target.x - center.x).toDouble())
    var angleDeg = Math.toDegrees(angleRad).toFloat()
    if (angleDeg < 0) {
        angleDeg += 360f
    }
    return angleDeg
}

fun AndroidPath.buildRoundedHexagonPath(
    width: Float,
    height: Float,
    cornerRadius: Float
) {
    this.reset()

    val center = Offset(width / 2f, height / 2f)
    // The hexagon's circumradius is 46% of the smaller side. For a 100×100 box this gives 46,
    // leaving 4 units of margin on that axis.
    val hexRadius = minOf(width, height) * 0.46f

    val originalVertices = List(6) { i ->
        val angleDegrees = 60f * i - 90f // First vertex points straight up
        val angleRadians = Math.toRadians(angleDegrees.toDouble())
        Offset(
            x = center.x + hexRadius * cos(angleRadians).toFloat(),
            y = center.y + hexRadius * sin(angleRadians).toFloat()
        )
    }

    val numVertices = originalVertices.size
    val cornerVertices = Array(numVertices) { Offset.Zero }
    val arcStartPoints = Array(numVertices) { Offset.Zero }
    val arcCenters = Array(numVertices) { Offset.Zero }
    val arcEndPoints = Array(numVertices) { Offset.Zero }

    // For each corner, the arc must touch both neighbouring edges. A regular hexagon's interior
    // angle is 120°, so `cutDistance` = r/tan 60° ≈ 0.577r and `distToCenter` = r/sin 60° ≈
    // 1.155r. With r = 10, the tangent points lie about 5.77 from the vertex, and the arc centre
    // lies about 11.55 inward along the angle bisector.
    for (i in 0 until numVertices) {
        val pPrev = originalVertices[(i - 1 + numVertices) % numVertices]
        val pCurr = originalVertices[i]
        val pNext = originalVertices[(i + 1) % numVertices]

        val vecPrev = (pCurr - pPrev).normalize()
        val vecNext = (pNext - pCurr).normalize()

        val vecAlongEdgePrev = -vecPrev
        val vecAlongEdgeNext = vecNext

        val unitPrev = vecAlongEdgePrev.normalize()
        val unitNext = vecAlongEdgeNext.normalize()
        // The dot product is clamped so rounding error cannot push `acos` outside its domain and
        // return NaN.
        val angleBetweenVec = acos((unitPrev.x * unitNext.x + unitPrev.y * unitNext.y).coerceIn(-1f, 1f))
        val cutDistance = cornerRadius / tan(angleBetweenVec / 2f)
        val distToCenter = cornerRadius / sin(angleBetweenVec / 2f)

        val arcCenterDirection = (vecAlongEdgePrev + vecAlongEdgeNext).normalize()

        // `cornerVertices` holds the tangent point on the incoming edge, where the arc begins;
        // `arcEndPoints` holds the tangent point on the outgoing edge, where it ends.
        cornerVertices[i] = pCurr + vecAlongEdgePrev * cutDistance
        arcEndPoints[i] = pCurr + vecAlongEdgeNext * cutDistance
        arcCenters[i] = pCurr + arcCenterDirection * distToCenter
    }

    // Drawing starts where corner 0's arc ends, so the last loop pass draws corner 0 and returns
    // to this point before `close`.
    moveTo(arcEndPoints[0].x, arcEndPoints[0].y)

    for (i in 0 until numVertices) {
        val nextIndex = (i + 1) % numVertices
        val arcCenter = arcCenters[nextIndex]
        val arcRect = Rect(
            arcCenter.x - cornerRadius, arcCenter.y - cornerRadius,
            arcCenter.x + cornerRadius, arcCenter.y + cornerRadius
        )
        // For the top vertex, the start angle is 240° and the end angle is 300°, a 60° sweep. At
        // the upper-right vertex, the angles are 300° and 0°, giving -300°, which the +360
        // correction turns into the same 60° clockwise turn.
        val startAngle = angleBetween(arcCenter, cornerVertices[nextIndex])
        val endAngle = angleBetween(arcCenter, arcEndPoints[nextIndex])
        var sweepAngle = endAngle - startAngle
        if (sweepAngle < 0) sweepAngle += 360f

        lineTo(cornerVertices[nextIndex].x, cornerVertices[nextIndex].y)
        // With `forceMoveTo` false, the arc joins the current point, which `lineTo` has just
        // placed on the arc's start.
        arcTo(arcRect, startAngle, sweepAngle, false)
    }

    close()
}

/** Unit vector in the same direction; a zero vector is returned unchanged. */
fun Offset.normalize(): Offset {
    // `hypot` gives the Euclidean length; for example, (3, 4) has length 5 and normalizes to (0.6,
    // 0.8).
    val length = hypot(x, y)
    return if (length != 0f) this * (1f / length) else this
}
