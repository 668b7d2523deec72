/*
 * Node that matches the same "live" items as LivePhotoLabelComponent and binds the component type
 * that class reports, inside the live-photo container.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlin.reflect.KClass

class LivePhotoNode : AssemNode<VideoItemParams, CellContextState>() {
    override fun getComponentType(): KClass<*> {
        // Builds a fresh instance only to read its type.
        return LivePhotoLabelComponent().getType()
    }

    override fun matches(data: VideoItemParams, context: CellContextState): Boolean {
        val aweme = data.aweme ?: return false

        return aweme.contentType == "live"
    }

    override fun getContainerId(): String = "top_story_center_row_two_priority_three_container_live_photo"
}
