/*
 * Video list row that adds a view count to what the base row takes.
 */
package app.ui

import kotlin.jvm.internal.AwS152S0101000_17

class PaidCourseVideoItem(
    index: Long,
    coverUrl: String,
    title: String,
    duration: Long,
    isLocked: Boolean,
    lambda: AwS152S0101000_17,
    val viewCount: Long
) : DiffItemBase2(index, coverUrl, title, duration, isLocked, lambda)
