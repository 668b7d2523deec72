/*
 * Preloads images through the shared helper only when the fragment has a context; otherwise
 * nothing happens.
 */
package app.ui

import com.ss.android.ugc.aweme.ui.ChatCustomizeFragment

/**
 * 图片等特殊颜色的加载初始化
 */
internal suspend fun ChatCustomizeFragment.onCreateCustomize(){
    context?.let {
        ChatCustomizeImageLoadHelperHolder.getHelper()?.preload(it)
    }
}
