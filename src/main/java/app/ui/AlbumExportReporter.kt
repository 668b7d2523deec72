/*
 * Builds one analytics event from an album export record and sends it through EventTracker6, and a
 * null record sends nothing. Most fields are copied straight across, the upload layout flag and
 * private access become 1 or 0, and the duration and error message are added only for the matching
 * statuses.
 */
package app.ui

/**
 * Album export result event reporter.
 *
 * Sends "tool_performance_album_export_result".
 */
internal object AlbumExportReporter {

    fun report(record: AlbumExportRecord?) {
        if (record == null) return
        EventTracker6.track("tool_performance_album_export_result",
            EventParams7().apply {
                putString("creation_id", record.creationId)
                putString("album_from_page", record.albumFromPage)
                putString("album_from_scene", record.albumFromScene)
                putString("shoot_enter_method", record.shootEnterMethod)
                putString("shoot_enter_from", record.shootEnterFrom)
                putString("status", record.status)
                // putInt takes the value before the key, the reverse of putString.
                putInt(record.chooseScene, "choose_scene")
                putInt(if (record.isUploadLayout) 1 else 0, "is_upload_layout")
                putInt(record.photoCount, "photo_count")
                putInt(record.videoCount, "video_count")
                putString("has_upload_permission",
                    PhotoAccessPolicy.hasUploadPermission())
                putString("is_private_access",
                    if (PhotoAccessPolicy.isPrivateAccess(true)) "1" else "0")
                // Duration is only reported on success or failure
                if (record.status == Status.SUCCESS.value ||
                    record.status == Status.FAILED.value) {
                    // Measured from record.startTime to now: a startTime of 1000 read at 4500
                    // reports 3500.
                    putLong(
                        System.currentTimeMillis() - record.startTime,
                        "duration"
                    )
                }
                if (record.status == Status.FAILED.value) {
                    putString("error_msg", record.errorMsg)
                }
            }.params)
    }
}
