/*
 * Prepares social avatar images off the main thread, then opens the story edit page with them.
 * execute times only the image step and requires all four images to be present. It then builds the
 * launch bundle through the view model and hands off to StoryPageLaunchCoroutine on the main
 * dispatcher, which forwards onFinished.
 */
package app.ui

import X._0RIO
import android.os.SystemClock
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarEditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OpenEditStoryPageCoroutine(

    private val model: SocialAvatarEditViewModel,

    private val activity: HostActivity,

    private val source: String,

    private val onFinished: (Boolean) -> Unit,

) {

    suspend fun execute() {

        TraceSection.begin("SocialAvatarEditViewModel@c2d3.openEditStoryPage\$2")

        val start = SystemClock.elapsedRealtime()

        val images = withContext(_0RIO.LIZJ) {

            results(model, activity, useClip = true)

        }

        val duration = SystemClock.elapsedRealtime() - start

        // Every image must exist before launch; a single null aborts with AvatarException, whose
        // message carries the whole images object.
        if (images.storyCanvas == null || images.staticAvatar == null || images.dynamicAvatar == null || images.compiledAvatar == null) {

            throw AvatarException("One of the images is null $images")

        }

        // Errors reported while building the bundle are recorded with the duration measured above,
        // which covers image generation only.
        val bundle = model.buildStoryBundle(

            images = images,

            onError = { stageId, errorCode, errorDesc -> recordError(model, source, duration, stageId, errorCode, errorDesc) })

        withContext(Dispatchers.Main) {

            StoryPageLaunchCoroutine(

                activity = activity,

                bundle = bundle,

                images = images,

                callback = onFinished).execute()

        }

        TraceSection.end("SocialAvatarEditViewModel@c2d3.openEditStoryPage\$2")

    }

}
