/*
 * Supplies the inbox change configuration; getConfig returns the same DEFAULT_CONFIG instance on
 * every call.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.widget.change.InboxListChangeConfigModel

object InboxListChangeConfigHolder {

    val DEFAULT_CONFIG = InboxListChangeConfigModel(
        false,
        3_000,
        200,
        0.7f,
        0.3f,
        0.3f,
        300
    )

    private val configLazy by lazy {
        DEFAULT_CONFIG
    }

    fun getConfig(): InboxListChangeConfigModel {
        return configLazy
    }
}
