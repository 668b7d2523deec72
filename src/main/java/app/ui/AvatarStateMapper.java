/*
 * Maps each AddressCacheKey to its matching AvatarState, with one case for each key and a fallback
 * state for any other key.
 */
package app.ui;

public final class AvatarStateMapper {
    public static AvatarState transform(AddressCacheKey cacheType) {
        // Switching on a null key throws NullPointerException, because a Java enum switch reads
        // the constant's ordinal.
        switch (cacheType) {
            case RING:
                return AvatarState.HAS_AVATAR_RING;
            case STROKE:
                return AvatarState.HAS_AVATAR_STROKE;
            case BADGE:
                return AvatarState.HAS_AVATAR_BADGE;
            case FRAME:
                return AvatarState.HAS_AVATAR_FRAME;
            case OVERLAY:
                return AvatarState.HAS_AVATAR_OVERLAY;
            case AVATAR:
                return AvatarState.HAS_AVATAR_AVATAR;
            case SOCIAL_AVATAR:
                return AvatarState.HAS_SOCIAL_AVATAR;
            case STORY_NOTE:
                return AvatarState.HAS_STORY_NOTE;
            // Any constant not listed above falls back to HAS_AVATAR_NULL instead of failing.
            default:
                return AvatarState.HAS_AVATAR_NULL;
        }
    }
}
