/*
 * Builds big, middle and small banners as composables. Each one logs its properties, starts
 * loading its background image through rememberTextState, and hosts the content in a
 * ConstraintLayout that BannerContentLambda or BannerContentCompose fills. BigBanner2 also keeps
 * the measured banner width in remembered state and passes it on. rememberTextState keeps a
 * LoadImageOutput state and restarts the loader whenever the URL changes.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout

//-------------------- Compose function --------------------

/**
 * 大背景
 */
@Composable
fun BigBanner2(bigBanner: BigBannerProperties) {
    debugWithTag(LogTag.BANNER, "StickerDetailBannerCompose",
        "BigBanner(), $bigBanner"
    )

    // This one value pads the background and is also passed to the content as paddingHorizontal.
    val paddingH = 8f

    val context = currentContext
    // An empty or malformed textColor falls back to the theme's default text color.
    val textColorValue = bigBanner.textColor.parseBannerColor()

    val bgState = rememberTextState(LoadImageInput(url = bigBanner.bgUrl,
        modifier = Modifier.composed { padded(paddingH) }
        ))

    // 横幅宽度及是否已测量
    var bannerWidth by remember { mutableStateOf(Dp.Unspecified) }
    // Starts as false, so the content can tell the initial Dp.Unspecified width apart from a real
    // measurement.
    var isMeasured by remember { mutableStateOf(false) }

    val packModifier = Modifier.fillMaxWidth()
        .setDimension {
            // Writing these two states when the setDimension callback runs recomposes
            // BannerContentLambda with the converted dp width.
            bannerWidth = context.bannerExactWidth(bigBanner).px2dp()
            isMeasured = true
        }

    ConstraintLayout(
        modifier = packModifier
    ) {
        BannerContentLambda(
            someInfo = this,
            textColorValue = textColorValue,
            bgState = bgState,
            paddingHorizontal = paddingH,
            bigBanner = bigBanner,
            bannerWidth = bannerWidth,
            isMeasured = isMeasured
        )
    }

}

/**
 * 中背景条
 */
@Composable
fun MiddleBanner(middleBanner: MiddleBannerProperties) {
    val bgState = rememberTextState(LoadImageInput(middleBanner.bgUrl,
        Modifier.composed { padded(12f) }
        ))

    debugWithTag(LogTag.BANNER, "StickerDetailBannerCompose",
        "MiddleBanner(), $middleBanner"
    )

    val packModifier = Modifier
        .run {
            // 未指定固定宽度时限制最大宽度，否则使用固定宽度
            if (middleBanner.fixedWidth == Dp.Unspecified) {
                // With no fixedWidth, the banner can shrink below maxWidth. For example, a
                // maxWidth of 200.dp caps it at 200.dp, while a set fixedWidth forces that exact
                // width.
                widthIn(max = middleBanner.maxWidth)
            } else {
                width(middleBanner.fixedWidth)
            }
        }

    ConstraintLayout(
        modifier = packModifier
    ) {
        BannerContentCompose(someInfo = this, bgState = bgState, middleBanner = middleBanner)
    }

}

/**
 * 小背景
 */
@Composable
fun SmallBanner(smallBanner: SmallBannerProperties) {
    debugWithTag(LogTag.BANNER, "StickerDetailBannerCompose",
        "SmallBanner(), $smallBanner"
    )
    val bgState = rememberTextState(LoadImageInput(smallBanner.bgUrl,
        Modifier.composed { padded(12f) }
        ))

    // No size modifier is applied here, so the content alone decides the small banner's size.
    ConstraintLayout(
        modifier = Modifier
    ) {
        BannerContentCompose(someInfo = this, smallBanner = smallBanner, bgState = bgState)
    }

}

// --------------------

private val currentContext @Composable get() = LocalContext.current

@Composable
private fun String.parseBannerColor() : Color {
    // 设置 textColor
    val original = kotlin.runCatching {
        // parseColor throws on unknown strings and runCatching turns that into null. For example,
        // "#ff001122" parses as ARGB.
        Color(android.graphics.Color.parseColor(this))
    }.getOrNull()

    return original ?: ThemeProvider.defaultTextColor
}

@Composable
fun rememberTextState(input: LoadImageInput): LoadImageOutput {
    val state: MutableState<LoadImageOutput> = remember {
        // Remembered once per call site, so the placeholder comes from the first composition's
        // input until the loader writes.
        mutableStateOf(LoadImageOutput(input.placeholder, ""))
    }

    // load again when the url changes
    LaunchedEffect(input.url) {
        // Keyed only on the URL, so a new modifier or placeholder with the same URL does not
        // restart the load.
        StickerBannerImageCoroutine(input, state)
    }

    // Reading value here makes the caller recompose each time the loader updates the state.
    return state.value
}
