package com.ss.android.ugc.aweme.tako.signal

/** The bot page's context, as an ability of its page: the parameters that each of its events logs. */
interface ITakoContextAbility {
    fun getCommonParams(): Map<String, String?>
}
