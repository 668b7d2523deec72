/*
 * Pairs a cached data object with the ref that identifies it.
 */
package app.ui

import com.ss.android.ugc.aweme.dc.core.PORef

public data class POElement<T>(public val ref: PORef, public val data: T)
