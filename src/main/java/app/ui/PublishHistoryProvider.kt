/*
 * Builds a list of recent publish records from the last day of stored publish behaviors.
 * buildPublishGroups parses the records, groups them by publish id and sorts them into first,
 * second, latest and other groups. getPublishList keeps up to four latest groups and uses
 * findTrimmedRange to cut the other groups, then the first items, to the time span of the section
 * after them. The result is ordered first, other, latest.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.PublishBehaviorModel
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

abstract class PublishHistoryProvider : HistoryProviderBase() {
    /**
     * Records older than 24 hours (86,400,000 ms) before the current time are not queried.
     */
    override fun getWindowMillis(): Long = TimeUnit.HOURS.toMillis(24)
    override fun matchesType(type: String): Boolean = type == "publish"

    fun getPublishList(): List<Priority10> {
        val publishes = buildPublishGroups()
        val firstGroups = publishes.firstGroups
        val latestGroups = publishes.latestGroups
        val otherGroups = publishes.otherGroups
        val topLatest = latestGroups.take(4)
        val otherInserted = if (topLatest.isEmpty()) {
            otherGroups.take(4)
        } else {
            findTrimmedRange(otherGroups, topLatest)
        }
        // The first section is anchored to the nearest non-empty later section: the other groups,
        // else the latest groups, else its own first four.
        val firstInserted = if (!otherInserted.isEmpty()) {
            findTrimmedRange(firstGroups, otherInserted)
        } else if (!topLatest.isEmpty()) {
            findTrimmedRange(firstGroups, topLatest)
        } else {
            firstGroups.take(4)
        }
        return firstInserted + (otherInserted + topLatest)
    }

    companion object {
        // 截取 list 中起始时间晚于 subList 首项、结束时间早于 list 末项的区间，两侧各多保留 2 项
        @JvmStatic
        fun findTrimmedRange(
            list: List<Priority10>,
            subList: List<Priority10>
        ): List<Priority10> {
            if (subList.isEmpty() || list.isEmpty()) {
                return emptyList()
            }
            val subStartTime = subList.first().startTime
            val listEndTime = list.last().endTime
            val iterator = list.listIterator()
            var startIndex = -1
            var endIndex = -1
            while (iterator.hasNext()) {
                val next = iterator.next()
                // The comparison is strict, so an item that starts at the same time as subList's
                // first item is not a start candidate.
                if (next.startTime > subStartTime) {
                    startIndex = iterator.previousIndex()
                    break
                }
            }
            if (startIndex == -1) {
                return emptyList()
            }
            val prevIterator = list.listIterator(list.size)

            while (prevIterator.hasPrevious()) {
                val prev = prevIterator.previous()
                // The last item's endTime equals listEndTime, so it is never picked. endIndex is
                // the last item that ends strictly earlier.
                if (prev.endTime < listEndTime) {
                    endIndex = prevIterator.nextIndex()
                    break
                }
            }
            if (endIndex == -1) {
                return emptyList()
            }
            // Example: with six items, startIndex 3 and endIndex 4 give fromIndex 1 and toIndex
            // min(5, 6) + 1 = 6, which covers items 1 to 5.
            return list.subList(
                fromIndex = max(0, startIndex - 2),
                toIndex = min(list.size - 1, endIndex + 2) + 1
            )
        }
    }

    fun buildPublishGroups(): Publishes {
        val now = System.currentTimeMillis()
        val fromTime = now - getWindowMillis()

        val publishModels = BehaviorRepository.queryBehaviors(fromTime, behaviorType = "publish").map {
            JsonParser.parse(it.json, PublishBehaviorModel::class.java)
        }

        val grouped = publishModels.groupBy { it.publishId }
        val groups = grouped.map { (pubId, items) ->
            val sorted = items.sortedWith(
                Comparator { a, b ->
                    val levelA = getLevel(a)
                    val levelB = getLevel(b)

                    when {
                        // Items sort by getLevel ascending, with ties broken by startTime. For
                        // example, (level 2, t5), (level 1, t9), (level 1, t3) become t3, t9, t5.
                        levelA != levelB -> levelA.compareTo(levelB)
                        else -> a.startTime.compareTo(b.startTime)
                    }
                }
            )

            Priority10(pubId, publishes = sorted)
        }.sortedWith(compareBy<Priority10> { it.startTime })
        // Only the first matching group becomes the first or second section. Further groups
        // flagged isFirst or isSecond go into neither the latest nor the other groups.
        val level1 = groups.firstOrNull { it.isFirst }
        val secondGroup = groups.firstOrNull { it.isSecond }
        val latestGroups = groups.filter {
            !it.isFirst && !it.isSecond && it.isLatest
        }
        val otherGroups = groups.filter {
            !it.isFirst && !it.isSecond && !it.isLatest
        }
        // The first and second groups are split into one-item groups, so findTrimmedRange trims
        // individual publishes there.
        return Publishes(
            secondGroups = secondGroup?.publishes?.map {
                Priority10(
                    publishId = it.publishId,
                    publishes = listOf(it)
                )
            } ?: emptyList(),
            firstGroups = level1?.publishes?.map {
                Priority10(
                    publishId = it.publishId,
                    publishes = listOf(it)
                )
            } ?: emptyList(),
            latestGroups = latestGroups,
            otherGroups = otherGroups,
        )
    }
}
