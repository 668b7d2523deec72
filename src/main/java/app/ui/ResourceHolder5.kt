/*
 * Holds a key that is fetched from HtmlElementType.getKey only on first access and then reused.
 */
package app.ui

internal class ResourceHolder5 {
    val resolvedKey =
            lazy {
                com.bytedance.android.livesdkapi.subtitle.HtmlElementType
                .getKey
                (
                        97
                )
            }
}
