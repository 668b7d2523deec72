/*
 * Works out a pair of integer codes for a story bubble entry from an optional feed item and an A/B
 * type code, and exposes the story bubble A/B switches. Each switch and the type code is read from
 * AbSwitchManager on first access and then cached for the rest of the process.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

object AwemeTypeResolver {
    val allowImageLazy: Lazy<Boolean> = lazy {
        AbSwitchManager.isStoryBubbleImageEnabled()
    }
    val allowLiveLazy: Lazy<Boolean> = lazy {
        AbSwitchManager.isStoryBubbleLiveEnabled()
    }
    val allowVideoLazy: Lazy<Boolean> = lazy {
        AbSwitchManager.isStoryBubbleVideoEnabled()
    }
    val allowStoryLazy: Lazy<Boolean> = lazy {
        AbSwitchManager.isStoryBubbleStoryEnabled()
    }
    val allowAdLazy: Lazy<Boolean> = lazy {
        AbSwitchManager.isStoryBubbleAdEnabled()
    }
    val allowFlagLazy: Lazy<Boolean> = lazy {
        AbSwitchManager.isStoryBubbleFlagEnabled()
    }
    val typeCodeLazy: Lazy<Int> = lazy { AbSwitchManager.getStoryBubbleTypeCode() }

    fun typeCode(): Int = typeCodeLazy.value
    fun allowImage(): Boolean = allowImageLazy.value

    /**
     * A null item skips the note check and goes straight to the type code. For example, type code
     * 2 gives (3, 1), 4 gives (0, 0), 3 gives (2, 0), and any other value gives (3, 0).
     */
    fun resolveEntryType(aweme: Aweme?): Pair<Int, Int> {
        val isNoteBubble =
            aweme != null && AvatarThoughtBubbleUtils.instance.isStoryNoteSubTypeOne(
                aweme
            )
        if (isNoteBubble) return 3 to 0
        return when (typeCode()) {
            5 -> 3 to 0
            4 -> 0 to 0
            3 -> 2 to 0
            2 -> 3 to 1
            1 -> 3 to 0
            0 -> 3 to 0
            else -> 3 to 0
        }
    }
}
