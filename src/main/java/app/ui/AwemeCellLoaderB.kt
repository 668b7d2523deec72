package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

/** Filter-all-comments banner. */
class AwemeCellLoaderB(context: Context, aweme: Aweme, enterFrom: String?, onAction: (() -> Unit)?) :
    CommentBanner(context, aweme, enterFrom, onAction, CommentBannerParams(
        bannerTitleRes = R.string.fv1,
        scene = CommentPushType.FILTER_ALL_BANNER,
        type = "filter_all_comments",
        onShown = { IS_FILTER_ALL_BANNER(true) },
        onClick = null,
    ))
