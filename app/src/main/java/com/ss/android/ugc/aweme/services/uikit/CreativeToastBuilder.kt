package com.ss.android.ugc.aweme.services.uikit

/**
 * What a creation toast shows: its message, and whether it takes the older toast style.
 */
class CreativeToastBuilder {
    var messageResId = 0
        private set
    var tuxToastLegacy = false
        private set

    fun messageRes(resId: Int): CreativeToastBuilder {
        messageResId = resId
        return this
    }

    fun isTuxToastLegacy(legacy: Boolean): CreativeToastBuilder {
        tuxToastLegacy = legacy
        return this
    }
}
