/*
 * Holds one JsonParser, created lazily on first use and then shared.
 */
package app.ui

import com.google.gson.JsonParser

object GsonProtectorHolder {
    val parser by lazy { JsonParser() }
}
