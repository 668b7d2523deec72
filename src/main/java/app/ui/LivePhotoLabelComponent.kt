/*
 * Label component for feed items whose content type is "live", backed by
 * StoryLivePhotoLabelComponent.
 */
package app.ui

import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p3.StoryLivePhotoLabelComponent
import kotlin.reflect.KClass

class LivePhotoLabelComponent : TagLabelComponent {
    /**
     * LivePhotoNode reads this type to find the mounted component it toggles.
     */
    override fun getType(): KClass<out ReusedUIAssem<out LifecycleReceiver>> {
        return StoryLivePhotoLabelComponent::class
    }

    override fun matches(entity: VideoItemParams, context: CellContextState): Boolean {
        // Items without an aweme never match.
        val aweme = entity.aweme ?: return false

        return aweme.contentType == "live"
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
