/*
 * Validates a piece of text locally and, if it passes, through a remote check, reporting the
 * outcome to callback as a CheckResult.
 */
package app.ui

import X._03s5
import X._0shS
import X._0sld
import X._0spi
import X._0srB
import java.util.concurrent.TimeUnit
import com.ss.android.ugc.tiktok.lite.R

object ContentChecker {

    fun checkContent(
        content: String,
        delay: Long = 0L,
        onValidating: (String) -> Unit = {},
        remoteCheck: (String) -> _0sld<CheckResult> = { StickerContentChecker.checkContent(ValidateType.NORMAL, it) },
        callback: (CheckResult) -> Unit
    ): _0shS? {
        // Stays null in the three local rejection branches, so the method returns null whenever
        // the callback has already run synchronously.
        var subscription: _03s5? = null
        when {
            // The checks run in order: over 100 characters, then blank, then
            // TitleNormalizer.isInvalid. The first match reports a failed result with its own
            // message and skips the remote call.
            content.length > 100 -> callback(
                CheckResult(
                    content,
                    false,
                    ThemeResourceUtils.getString(R.string.da9)
                )
            )

            content.isBlank() -> callback(
                CheckResult(
                    content,
                    false,
                    ThemeResourceUtils.getString(R.string.dcv)
                )
            )

            TitleNormalizer.isInvalid(content) -> callback(
                CheckResult(
                    content,
                    false,
                    ThemeResourceUtils.getString(R.string.da_)
                )
            )

            else -> {
                // At the length limit only a warning is shown; the remote check still runs.
                if (content.length == 100) {
                    // Exactly 100 characters is still accepted. A null string resource is passed
                    // on as an empty message.
                    onValidating(ThemeResourceUtils.getString(R.string.da8) ?: "")
                }

                subscription = _0sld.LJJJIL { content }
                    .LJIL(delay, TimeUnit.MILLISECONDS)
                    .LJJIL({ remoteCheck(it) }, false)
                    .LJJZZI(_0spi.LIZ())
                    .LJJJLIIL(_0srB.LIZIZ())
                    .LJJLJ({
                        callback(it)
                    }, {
                        // Any error from the remote chain is reported as a failed result with a
                        // null message.
                        callback(CheckResult(content, false, null))
                    })
            }
        }
        return subscription as _0shS?
    }
}
