/*
 * Adapts image-fetch outcomes to one plain callback: cancellation, completion and failure each
 * write a log line and then invoke it once, so the caller learns the fetch ended but not how.
 */
package app.ui

import java.io.File

class ImageFetchCallback(private val callback: () -> Unit) : NinePatchCallback {

    override fun onCanceled() {
        Logger.log("InteractTextParseUtils", "fetchImages cancelled")
        this.callback()
    }

    /**
     * A null file still logs and still runs the callback.
     */
    override fun onComplete(file: File?) {
        Logger.log(
            "InteractTextParseUtils",
            StringBuilderUtils.toText(
                StringBuilderUtils.newStringBuilder()
                    .append("fetchImages success, path = ").append(file?.path)
            )
        )
        this.callback()
    }

    override fun onFailed(e: Throwable?) {
        Logger.log(
            "InteractTextParseUtils",
            StringBuilderUtils.toText(
                StringBuilderUtils.newStringBuilder()
                    .append("fetchImages failed, throwable = ").append(e?.message)
            )
        )
        this.callback()
    }
}
