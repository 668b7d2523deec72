/*
 * Restores an album selection from an Intent. handleRestore reads the chosen media list, the
 * short-video context and the skip-C2PA flag, and returns early when the context is missing. It
 * then either requests location metadata before continuing or starts the choose flow at once.
 * launchChooseFlow turns on file caching, schedules a timeout task and runs a media pipeline that
 * reports through ProcessorCallback. isEnabled follows the lazily loaded restore config.
 */
package app.ui

import android.content.Intent
import android.os.Parcelable
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi.videopublish.IPoiVideoPublishService
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.restore.abtest.AlbumSelectionRestoreConfig
import java.lang.ref.WeakReference

class AlbumRestoreHandler : AlbumRestoreListener {

    override fun isEnabled(): Boolean {
        val config = AlbumRestoreConfigHolder.restoreConfigLazy.value
        return (config as AlbumSelectionRestoreConfig).enable == true
    }

    override fun handleRestore(
        activity: HostActivity,
        container: DiContainer,
        args: Intent,
    ) {
        val rawList = args.getParcelableArrayListExtra<Parcelable>(
            "key_choose_media_data"
        )
        // A missing extra becomes an empty list, so the location request always receives a
        // non-null list.
        val mediaList: List<Any> = rawList ?: emptyList()
        val scContext = args.getParcelableExtra<Parcelable>(
            "key_short_video_context"
        )
        scContext ?: return

        val skipC2paRead = args.getBooleanExtra(
            "key_skip_c2pa_read_task", false
        )

        // The cast throws ClassCastException if the returned POI service does not implement
        // IPoiVideoPublishService.
        val poiService = ServiceManager.get()
            .getService(IPoiService::class.java) as IPoiVideoPublishService
        val enableLocationMeta = poiService.enableReadLocationMetaData()

        if (enableLocationMeta) {
            val startTime = System.currentTimeMillis()
            // The permission handler gets only a weak reference, while the callback is given the
            // activity and the launch arguments directly.
            val weakActivity = WeakReference(activity)
            val callback = ReadLocationCallback(
                startTime = startTime,
                host = activity,
                skipC2paRead = skipC2paRead,
                args = args,
                container = container,
            )
            PermissionGrantHandler.requestLocationMeta(mediaList, weakActivity, callback)
        } else {
            // The direct path passes fixed launch values: preset 11, both durations 0, pick count
            // 1 and filter -1.
            launchChooseFlow(activity, skipC2paRead, args, container, 11, 0L, 0L, 1, -1)
        }
    }

    companion object {
        @JvmStatic
        fun launchChooseFlow(
            activity: HostActivity,
            skipC2paRead: Boolean,
            args: Intent,
            container: DiContainer,
            presetType: Int,
            minDuration: Long,
            maxDuration: Long,
            pickCount: Int,
            filterFlag: Int,
        ) {
            FileUtils3.setCacheEnabled(true)
            // For example, the timeout is 15000 ms when the feature flag is on and 5000 ms
            // otherwise.
            val timeout = if (FeatureFlagChecker.isEnabled()) {
                15000L
            } else {
                5000L
            }
            DelayedTaskScheduler.executeDelayed(timeout, TimeoutTask.INSTANCE)

            val pipeline = MediaPipeline()
            // The context processor is always added first; the interceptor is added after it only
            // when C2PA reading is not skipped.
            pipeline.addProcessor(ContextProcessor(activity, false))
            if (!skipC2paRead) {
                pipeline.addProcessor(ChooseMediaInterceptor())
            }
            MediaPipeline.run(
                pipeline, args,
                ProcessorCallback(
                    activity = activity,
                    container = container,
                    presetType = presetType,
                    minDuration = minDuration,
                    maxDuration = maxDuration,
                    pickCount = pickCount,
                    filterFlag = filterFlag,
                    args = args,
                )
            )
        }
    }
}
