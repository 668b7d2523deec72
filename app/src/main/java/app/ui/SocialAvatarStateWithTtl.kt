/*
 * Pairs a TaskKey state with a Long ttl, compared field by field.
 */
package app.ui

public data class SocialAvatarStateWithTtl(
    public final val state: TaskKey,
    public final val ttl: Long,
) {

    public override fun toString(): String = "UserSocialAvatarFastFlowStateWithTTL(state=$state, ttl=$ttl)"
}
