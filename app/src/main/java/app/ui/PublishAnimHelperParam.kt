/*
 * Groups the activity, optional draft session, optional preview API and edit model needed to build
 * a publish animation.
 */
package app.ui

import android.app.Activity
import app.ui.EditPreviewApi2 as EditPreviewApi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

data class PublishAnimHelperParam(val activity: Activity, val veEditor: DraftSession?, val editPreviewApi: EditPreviewApi?, val model: VideoPublishEditModel)
