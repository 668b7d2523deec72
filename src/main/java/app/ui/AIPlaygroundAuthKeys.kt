/*
 * Builds the auth cache key from a lazily fetched string and exposes a named Keva repository.
 */
package app.ui

import com.bytedance.keva.Keva

object AIPlaygroundAuthKeys {
    private val authKey: String by lazy {
        StringFactory.get(212)
    }

    val kevaRepo: Keva = Keva.getRepo("ai_playground_repo")

    fun getAuthCacheKey(): String {
        // With the gate off the key is auth_ plus the string, and with it on it is auth_anchor_
        // plus the string, so the two modes use separate keys.
        return if (!AnchorFeatureGate.isStudioAiToolAnchorEnabled()) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("auth_").append(authKey))
        } else {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("auth_anchor_").append(authKey))
        }
    }
}
