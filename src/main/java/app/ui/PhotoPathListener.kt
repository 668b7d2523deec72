package app.ui

import android.database.Cursor

import com.bytedance.mt.protector.impl.UriProtector

class PhotoPathListener(
    val onResult: (String?, String?) -> Unit,
    val widget: BillboardWidgetBase
) : PhotoPickListener {

    override fun onPhotoPathSelected(photoPath: String?) {
        // A local copy is used so the resolved path can replace the argument.
        var photoPath = photoPath
        if (photoPath == null || photoPath.isEmpty()) {
            // Null and empty paths are both reported as an error with an empty path.
            onResult.invoke("", "photo path is empty")
        } else {
            // content:// 需要通过ContentResolver换成文件路径
            if (photoPath.startsWith("content://")) {
                val activity = widget.context
                val contentResolver = activity.contentResolver
                val uri = UriProtector.parse(photoPath)
                val cursor: Cursor? = ApiCallHooks.queryContent(
                    contentResolver,
                    uri,
                    null,
                    null,
                    null,
                    null,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOmZZPb2TzaSm6ItPsk1vIiKahyiP6OhAu9PLcc3AYBgI9VFdS5BVvAf2sd63EmvxctYfjQ4cqHr0nA5IzAkZCiHZ6/0nh8k9tiWw==", null)
                )
                if (cursor == null) {
                    // A null uri.path becomes the text "null" through toString.
                    photoPath = uri.path.toString()
                } else {
                    val index = cursor.getColumnIndex("_data")
                    photoPath = if (cursor.moveToFirst() && index >= 0) cursor.getString(index) else uri.path.toString()
                    // The cursor is closed only after the path has been read from it.
                    cursor.close()
                }
            }
            onResult.invoke(photoPath, "")
        }
    }

    /**
     * Picking several photos and failed picks produce no onResult call.
     */
    override fun onPhotosSelected(photoPathList: List<String>) {}
    override fun onPickFailed(module: String, platform: String, reason: String) {}
}
