/*
 * Routes a permission result to one of ten handlers chosen by selector, casting the single holder
 * field to the listener, lambda or activity that case expects. Most cases split the results with
 * PermissionSplitter and hand both groups to a listener. The others either invoke a lambda
 * directly or, in case 2, decide whether OpenEditPageHandlerActivity opens the video editor, a
 * media file or the record flow. A cancelled request is ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.main.replace.OpenEditPageHandlerActivity

class PermissionResultHandler2(private val holder: Any?, private val selector: Int) : PermissionCallback2 {

    override fun onPermissionResult(vararg permissions: PermissionResult2) {
        when (selector) {
            0 -> {
                // The listener gets the split pair's second element as its first argument and the
                // pair's first element as its second; cases 0, 3, 4, 5 and 9 split a copy of the
                // array, while case 1 splits the array itself.
                val split = PermissionSplitter.split(permissions.copyOf())
                val denied = split.first
                val granted = split.second
                (holder as BatchCallback).onRequestPermissionsResult(granted, denied)
            }

            1 -> {
                val split = PermissionSplitter.split(permissions)
                val denied = split.first
                val granted = split.second
                (holder as BatchCallback).onRequestPermissionsResult(granted, denied)
            }

            2 -> {
                var videoGranted = false
                // Only the first READ_MEDIA_VIDEO entry is checked, and if it is granted the video
                // editor opens at once, before any other result is looked at.
                for (perm in permissions) {
                    if (perm.permission == "android.permission.READ_MEDIA_VIDEO") {
                        videoGranted = perm.isGranted()
                        break
                    }
                }

                if (videoGranted) {
                    (holder as OpenEditPageHandlerActivity).openVideoEdit()
                    return
                }

                // A missing READ_MEDIA_VISUAL_USER_SELECTED result does not count as a denial
                var visualGranted = true
                for (perm in permissions) {
                    if (perm.permission == "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") {
                        visualGranted = perm.isGranted()
                        break
                    }
                }

                // An explicit denial of the selected-visual permission goes straight to the record
                // flow.
                if (!visualGranted) {
                    OpenEditPageHandlerActivity.`handleFromTTS$openRecord`(holder as OpenEditPageHandlerActivity)
                    return
                }

                val intent = (holder as OpenEditPageHandlerActivity).intent
                // Any exception while reading the extra becomes null, which later leads to the
                // record fallback.
                val mediaPath = try {
                    intent.getStringExtra("media_path")
                } catch (e: Exception) {
                    null
                }

                if (mediaPath != null) {
                    // For example, "/a/b/clip.mp4" yields "clip.mp4", which is opened by a
                    // coroutine on the worker dispatcher; a path ending in "/" leaves an empty
                    // last segment and falls through to the record flow.
                    val segments = mediaPath.split("/")
                    val lastSegment = ListUtils10.lastOrNull(segments) as String?
                    if (lastSegment != null && lastSegment.length != 0) {
                        val scope = CoroutineScopeFactory.create(Dispatchers2.worker)
                        val ctx = null
                        val job = null
                        val coroutine = OpenVideoCoroutine(holder as OpenEditPageHandlerActivity, lastSegment, null)
                        CoroutineLauncher4.launch(scope, ctx, job, coroutine, 3)
                        return
                    }
                }

                OpenEditPageHandlerActivity.`handleFromTTS$openRecord`(holder as OpenEditPageHandlerActivity)
            }

            3 -> {
                val split = PermissionSplitter.split(permissions.copyOf())
                val denied = split.first
                val granted = split.second
                (holder as PermissionRequestListener).onResult(granted, denied)
            }

            4 -> {
                val split = PermissionSplitter.split(permissions.copyOf())
                val denied = split.first
                val granted = split.second
                (holder as PermissionDeniedListener).onResult(granted, denied)
            }

            5 -> {
                val split = PermissionSplitter.split(permissions.copyOf())
                val denied = split.first
                val granted = split.second
                (holder as PermissionDeniedListener).onResult(granted, denied)
            }

            // The results are ignored here, and a null holder makes this a no-op.
            6 -> {
                (holder as (() -> Unit)?)?.invoke()
            }

            7 -> {
                (holder as ((Any?) -> Unit)?)?.invoke(ArrayUtils.toList(permissions))
            }

            8 -> {
                // An empty array reports false, otherwise true only if every entry is GRANTED; for
                // example, [GRANTED, DENIED] stops at the second entry and reports false.
                if (permissions.isEmpty()) {
                    (holder as (Any?) -> Unit).invoke(false)
                } else {
                    val l = holder as (Any?) -> Unit
                    var allGranted = true
                    for (item in permissions) {
                        if (item.state != PermissionState2.GRANTED) {
                            allGranted = false
                            break
                        }
                    }
                    l.invoke(allGranted)
                }
            }

            9 -> {
                val split = PermissionSplitter.split(permissions.copyOf())
                val denied = split.first
                val granted = split.second
                (holder as PermissionOutcomeListener).onResult(granted, denied)
            }

            else -> {}
        }
    }

    override fun onCanceled() {
        // Cancellation is ignored for every selector, so the holder is never told that the request
        // ended.
        when (selector) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {}
            8 -> {}
            9 -> {}
        }
    }
}
