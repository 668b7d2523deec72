/*
 * Builds and submits a milestone highlight post through a pluggable publisher service, and manages
 * the local directory that holds the post image. publishMileStone merges user tags and challenges
 * into one tag list. It asks the service to prepare with the fragment and activity, then hands the
 * prepared result, image path, selection range, report params and music id to publish. The
 * companion resolves a "fansmilestone" subdirectory under the app files dir, falling back to
 * reading the Application from ActivityThread by reflection when the normal lookup throws. Callers
 * fill bitmap and the selection fields before publishing.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.bytedance.android.livesdk.livesetting.highlight.LiveEnableMileStoneHighlightPublishCheckerSetting
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveHighLighteningPublisherService
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.data.PostConfigModel

import java.io.File

/**
 * postConfig, fragment and activity are fixed at construction; bitmap, publishResult and the
 * selection range are mutable state that callers or publishMileStone fill in later.
 */
class MileStonePostHelper(postConfig: PostConfigModel?, fragment: Fragment?, activity: HostActivity?) {
    /**
     * Null until a caller assigns it; saveImageToLocal writes this bitmap to disk and skips the
     * write while it is null.
     */
    var bitmap: Bitmap?
    val postConfig: PostConfigModel?
    val fragment: Fragment?
    val activity: HostActivity?
    var publishResult: Any?

    var selectionStart: Int = 0
    /**
     * Both stay 0 unless set, and are forwarded unchanged to publish.
     */
    var selectionEnd: Int = 0

    init {
        this.bitmap = null
        this.publishResult = null
        this.postConfig = postConfig
        this.fragment = fragment
        this.activity = activity
    }

    /**
     * Returns false only for a null or empty path; otherwise it returns true once publish has been
     * reached, even if the service lookup gave null and nothing was sent.
     */
    fun publishMileStone(giftId: Int, text: String, path: String?, title: String, description: String): Boolean {
        if (path == null || TextUtils.isEmpty(path)) {
            return false
        }
        // User tags come first with kind 0 and their id, name and extra, then challenges with kind
        // 1, the challenge value itself as id and empty name and extra.
        var tags: MutableList<LiveHighlightingTagModel> = ArrayList<LiveHighlightingTagModel>()
        postConfig?.publishParams?.userTags?.forEach { tag ->
            tags.add(LiveHighlightingTagModel(0, tag.tagId, tag.tagName, tag.tagExtra))
        }
        postConfig?.publishParams?.challenges?.forEach { tag ->
            tags.add(LiveHighlightingTagModel(1, tag, "", ""))
        }
        var service = pluggableSpi(
            ILiveHighLighteningPublisherService::class.java
        )

        // The prepare result is kept on the instance and passed to publish; the third argument is
        // the current state of the highlight publish checker setting.
        publishResult = service?.prepare(fragment, activity,
            (LiveEnableMileStoneHighlightPublishCheckerSetting.enable())
        )
        // The service is looked up again, and a null lookup silently skips publish without
        // changing the returned true.
        service = pluggableSpi(
            ILiveHighLighteningPublisherService::class.java
        )
        service?.publish(
            publishResult,
            path,
            text,
            tags,
            giftId,
            selectionStart,
            selectionEnd,
            postConfig?.reportParams,
            title,
            description,
            postConfig?.publishParams?.musicId,
            FailureCallback(PostImageFailureReporter)
        )
        return true
    }

    companion object {
        // Deletes the directory's contents, leaving the directory itself in place
        @JvmStatic
        fun deleteRecursively(file: File) {
            // A missing file is a no-op.
            if (!file.exists()) {
                return
            }
            // listFiles gives null for a non-directory or on an I/O error, in which case nothing
            // is deleted.
            val files = file.listFiles()
            if (files != null) {
                for (subFile in files) {
                    if (subFile.isDirectory()) {
                        // The subdirectory is emptied first because File.delete does not remove a
                        // non-empty directory.
                        deleteRecursively(subFile)
                        subFile.delete()
                    } else if (subFile.exists()) {
                        subFile.delete()
                    }
                }
            }
        }

        /**
         * Reuses the cached dir only when it is set and ready; otherwise it reloads it from the
         * held context before building the subdirectory.
         */
        @JvmStatic
        fun getLocalFileDir(): LocalFile {
            val context = AppContextHolder.get()
            var dir = FilesDirCache.dir
            if (dir == null || !FilesDirCache.ready) {
                try {
                    // If reading filesDir from the held context throws, the catch block tries to
                    // recover an Application from ActivityThread instead.
                    FilesDirCache.dir = context.filesDir
                } catch (e: Throwable) {
                    var appContext: Context? = null
                    try {
                        // Get ActivityThread class
                        val activityThreadClass = Class.forName("android.app.ActivityThread")

                        // Get currentActivityThread method
                        val currentActivityThreadMethod =
                            activityThreadClass.getDeclaredMethod("currentActivityThread")

                        // Invoke currentActivityThread method to get the current ActivityThread
                        val activityThread = currentActivityThreadMethod.invoke(null)

                        // Get mInitialApplication field
                        val initialApplicationField =
                            activityThreadClass.getDeclaredField("mInitialApplication")
                        // Required because the field is not public; without it, get would throw
                        // and the fallback would end with the Throwable below.
                        initialApplicationField.isAccessible = true

                        // Get the Application instance from ActivityThread
                        val initialApplicationObj =
                            initialApplicationField.get(activityThread)

                        // If initialApplicationObj is indeed an Application instance,
                        // take its application context
                        if (initialApplicationObj is Application) {
                            appContext = initialApplicationObj.getApplicationContext()
                            println(
                                StringBuilderUtils.build(
                                    StringBuilderUtils.obtain().append("Application context obtained through ActivityThread: ")
                                        .append(appContext)
                                )
                            )
                        } else {
                            println("Error: mInitialApplication is not an instance of Application")
                        }
                    } catch (e: Exception) {
                        println(StringBuilderUtils.build(StringBuilderUtils.obtain().append("Error: ").append(e.message)))
                    }

                    // The thrown message joins the original error message, the DebugContextInit
                    // state and a fixed suffix.
                    if (appContext == null) {
                        throw Throwable(
                            StringBuilderUtils.build(
                                StringBuilderUtils.obtain().append(e.message).append(":")
                                    .append(DebugContextInit.initialized()).append(" applicationContext is null")
                            )
                        )
                    }
                    FilesDirCache.dir = appContext.getFilesDir()
                    // The recovered context also initializes DebugContextInit so later lookups can
                    // use it.
                    DebugContextInit.init(appContext)
                }
                dir = FilesDirCache.dir
            }
            // The directory is ensured before returning, so callers can write into it right away.
            val fansMileStone = LocalFile(dir, "fansmilestone")
            ensureDir(fansMileStone)
            return fansMileStone
        }
    }
}
