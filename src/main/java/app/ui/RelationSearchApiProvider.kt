/*
 * Holds one lazily created RelationSearchApi; the reflection factory builds it on first read, and
 * the same instance is shared after that.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.following.repository.RelationSearchApi

object RelationSearchApiProvider {
    val relationSearchApi: Lazy<RelationSearchApi> =
        lazy { ReflectionFactoryHolder.getReflectionFactory().create(RelationSearchApi::class.java) }
}
