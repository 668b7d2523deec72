package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

/**
 * Care-mode suggestion banner for the vulnerable creator scene.
 */
class AwemeCellLoaderC(context: Context, aweme: Aweme, enterFrom: String?, onAction: (() -> Unit)?) :
    CommentBanner(context, aweme, enterFrom, onAction, CommentBannerParams(
        bannerTitleRes = R.string.fuz,
        scene = CommentPushType.VUL_CREATOR_BANNER,
        type = "care_mode_suggest",
        onShown = { IS_VUL_CREATOR_BANNER(true) },
        onClick = { IS_VUL_CREATOR_BANNER(false) },
    ))
