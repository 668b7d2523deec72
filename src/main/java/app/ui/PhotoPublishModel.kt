/*
 * Adapts a nullable publish edit model to a PhotoPreviewSource, and the data class derives
 * equality from that model.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

data class PhotoPublishModel(val videoPublishModel: VideoPublishEditModel?): PhotoPreviewSource() {
    override fun toString(): String = buildString { append("PublishModel(videoPublishModel=").append(videoPublishModel).append(')') }
}
