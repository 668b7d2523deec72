/*
 * Object-level avatar priority values, set up once when the object first loads, mapping configured
 * names to AvatarExecutor values.
 */
package app.ui

import com.ss.android.ugc.aweme.avatar.advance.AvatarPriorityData
import java.util.Collections

object AvatarPriorities {

    @JvmField
    val defaultVideoAvatarNames = Collections.singletonList(AvatarExecutor.DEFAULT_VIDEO_AVATAR.name)

    @JvmField
    val avatarPriorityData: AvatarPriorityData = AvatarPriorityData()

    /**
     * Declared before priorityExecutors, whose initializer reads this value during object init.
     */
    @JvmField
    val priorityDeferred = LazyFactory2.createDeferred(AvatarPriorityProvider())

    /**
     * Executors in the configured order; configured names without a matching executor are skipped.
     */
    @JvmField
    val priorityExecutors: List<AvatarExecutor> = (priorityDeferred.value as AvatarPriorityData).priority?.mapNotNull { name ->
        AvatarExecutor.values().firstOrNull {
            // Names match enum constants exactly; a null priority list falls back to
            // DEFAULT_VIDEO_AVATAR alone.
            it.name == name
        }
    } ?: Collections.singletonList(AvatarExecutor.DEFAULT_VIDEO_AVATAR)
}
