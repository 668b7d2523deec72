package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

/** Care-mode nudge banner. */
class AwemeCellLoaderA(context: Context, aweme: Aweme, enterFrom: String?, onAction: (() -> Unit)?) :
    CommentBanner(context, aweme, enterFrom, onAction, CommentBannerParams(
        bannerTitleRes = R.string.fv0,
        scene = CommentPushType.CARE_MODE_ON_BANNER,
        type = "care_mode_on",
        onShown = { IS_CARE_MODE_ON_BANNER(true) },
        onClick = { IS_CARE_MODE_ON_BANNER(false) },
    ))
