/*
 * Holds the friends-tab avatar ordering config: getConfig returns a lazily created value, and
 * defaultConfig is a fixed instance with every flag off and every number zero.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.exp.FriendsTabAvatarOrderOptConfig2

/**
 * 朋友 Tab 头像排序配置
 */
object FriendsTabAvatarConfigHolder {

    private val configLazy = LazyFactory2.createLazy(
        ArrayGetter.getArr(620)
    )

    fun getConfig(): FriendsTabAvatarOrderOptConfig2 {
        return configLazy.value
    }

    val defaultConfig = FriendsTabAvatarOrderOptConfig2(false, false, 0, 0, 0.0f, 0, 0.0f, 0, 0.0f, 0)
}
