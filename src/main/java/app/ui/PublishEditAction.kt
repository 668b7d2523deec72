/*
 * Handles a tap on the edit entry of a course video's options sheet. When editing is blocked, it
 * shows message as a toast. Otherwise it stores item in the re-edit view model and opens the
 * publish screen in the re-edit scene. It returns canEdit either way, whether or not an activity
 * was found.
 */
package app.ui

import android.content.Intent
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.pcs.course.PcsVideoPublishActivity
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist.CourseVideoListCell

class PublishEditAction(
    val canEdit: Boolean,
    val host: HostActivity,
    val message: String,
    val cell: CourseVideoListCell,
    val item: MusicPeelVideoItem
) : () -> Boolean {
    override fun invoke(): Boolean {
        if (!canEdit) {
            ToastBuilder6(host)
                .apply {
                    this.setMessage(message)
                }
                .show()
        } else {
            // The item is written into the re-edit view model before the activity starts; if no
            // activity is found, neither step happens.
            cell.context?.findActivity()?.let { activity ->
                cell.reEditVmLazy.value.setState<ItemStore8> {
                    copy(item = this@PublishEditAction.item)
                }
                val intent = Intent(activity, PcsVideoPublishActivity::class.java)
                intent.putExtra(
                    "video_publish_scene_key",
                    PublishScene.RE_EDIT_SCENE
                )
                RouterPageMonitor.INSTANCE.dispatcher
                    .dispatchActivityOpReached(activity, intent, "Context_startActivity_1")
                IntentTracker.onStart(intent, activity)
                ActivityLauncher.startActivity(
                    activity,
                    intent,
                    LaunchToken(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqrcNHN0ye78R3qIkxlfvPpcVJhc4kpQRn4D3SoqdY6a+dq6OOcbMknbCjwyuYM27seUYUhWiC64srd+w==",
                        null
                    )
                )
            }
            // The edit click is reported whenever editing is allowed, even if no activity could be
            // found to launch.
            CourseEventReportUtil.reportVideoItemMoreOptionPanel(cell.defaultSource, "edit", "click")
        }
        return canEdit
    }
}
