/*
 * Decides, on entering a conversation, whether to play an explosion effect or fall back to the
 * video-rain check. Records are loaded from the view model's repository for one window, then kept
 * only if their awemeId is non-empty. They are grouped by awemeId, and a group counts as a pair
 * only when it holds records from both sides. The newest pair, if recent enough, has its first
 * record's effect fetched and passed to tryTriggerExplosion with the UUIDs of every pair. When
 * nothing fires, checkAndTriggerVideoRain runs with the same start time.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.ImSpecialEffectsFrequencyControlSettings
import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.vm.IMEffectNoticeViewModel
import java.util.Date

/**
 * checkEffectsOnEnter() 的 suspend lambda 实现
 *
 * 原理：
 * 1. 以“当前时间戳”作为锚点，从本地数据库获取有效期内的特效记录
 * 2. 将这些记录按 awemeId 分组，找到满足“自己 + 对方”都发送的配对
 * 3. 如果最新配对仍在追溯有效期内，使用其消息 UUID 触发爆炸特效
 * 4. 否则检查并触发视频雨
 */
suspend fun checkEffectsOnEnter(
    convId: String,
    vm: IMEffectNoticeViewModel,
    extraId: String
) {
    StringBuilderUtils.log(StringBuilderUtils.acquire().append("checkEffectsOnEnter: convId=").append(convId))

    // Captured once and reused for the query, the age check and the video-rain call, so all three
    // measure from the same instant.
    val startMs = System.currentTimeMillis()

    val repository = vm.repository()
    val resultRaw: List<ExplosionCheckInfo>? = if (repository == null) {
        null
    } else {
        // 读取频控配置
        val freq = ImSpecialEffectsFrequencyControlSettings.getFrequencyControlModel()
        // The two periods are added before conversion, so a window of 3 and a retroactive period
        // of 2 give daysToMillis(5).
        val latencyMs = daysToMillis(freq.shareAgainValidityWindow + freq.shareAgainRetroactiveValidityPeriod)

        repository.listEffectItems(convId, startMs, latencyMs)
    }

    StringBuilderUtils.log(
        StringBuilderUtils.acquire().append("scanForExplosionPairs start, input entities size: ")
            .append(resultRaw?.size)
    )

    // A missing repository and an empty list both yield no pair and no UUIDs, so triggered stays
    // false and only the video-rain check runs.
    val scanResult = if (resultRaw == null || resultRaw.isEmpty()) {
        ExplosionScanResult(null, emptyList())
    } else {
        // 每条记录打印详细日志
        resultRaw.forEachIndexed { index, item ->
            StringBuilderUtils.log(
                StringBuilderUtils.acquire().append("Input entity[").append(index).append("]: awemeId=")
                    .append(item.awemeId)
                    .append(", fromMyself=").append(item.fromMyself)
                    .append(", createdTime=").append(item.createdTime)
                    .append(", msgUuid=").append(item.msgUuid)
            )
        }

        val step1 = resultRaw.filter { it.awemeId.isNotEmpty() }
        StringBuilderUtils.log(
            StringBuilderUtils.acquire().append("After filter (awemeId not empty): ").append(step1.size)
                .append(" entities")
        )

        if (step1.size < resultRaw.size) {
            // awemeId 为空而被过滤掉的记录，结果未使用
            val disposed = resultRaw.filter { it.awemeId.isEmpty() }
        }

        val groupedSrc = step1.groupBy { it.awemeId }
        StringBuilderUtils.log(
            StringBuilderUtils.acquire().append("Grouped into ").append(groupedSrc.size).append(" aweme groups")
        )

        // 各分组的统计仅计算，结果未使用
        for (entry in groupedSrc.entries) {
            val groupList = entry.value
            groupList.count { it.fromMyself }
            groupList.count { !it.fromMyself }
            groupList.size
        }

        val pairsList = ArrayList<ExplosionPairResult>()
        for (entry in groupedSrc.entries) {
            val key = entry.key
            val groupList = entry.value
            val anyMyself = groupList.any { it.fromMyself }
            val anyOther = groupList.any { !it.fromMyself }
            // A group with, say, two records from myself and none from the other side is dropped.
            if (anyMyself && anyOther) {
                // The group's newest createdTime stands for the whole pair, so one recent record
                // makes an older group count as recent.
                val maxCreated = groupList.maxOf { m -> m.createdTime }
                Date(maxCreated).toString()
                pairsList.add(ExplosionPairResult(key, groupList, maxCreated))
            }
        }
        StringBuilderUtils.log(
            StringBuilderUtils.acquire().append("Total valid explosion pairs: ").append(pairsList.size)
        )

        val uuids = ArrayList<String>()
        for (pair in pairsList) {
            // UUIDs are collected from every pair, not just the newest, in the order groupBy first
            // met each awemeId.
            uuids.addAll(pair.entities.map { it.msgUuid })
        }
        StringBuilderUtils.log(
            StringBuilderUtils.acquire().append("Total message UUIDs in valid pairs: ").append(uuids.size)
        )

        // Among equal latestCreated values, maxByOrNull keeps the first pair found.
        val top = pairsList.maxByOrNull { p -> p.latestCreated }
        if (top != null) {
            Date(top.latestCreated).toString()
            top.entities.size
        }
        val result = ExplosionScanResult(top, uuids)
        uuids.size
        result
    }

    val pair = scanResult.latestValidPair
    var triggered = false

    if (pair != null) {
        val freqControl = ImSpecialEffectsFrequencyControlSettings.getFrequencyControlModel().shareAgainRetroactiveValidityPeriod
        val freqMs = daysToMillis(freqControl)

        // 最新配对仍在追溯有效期内
        val diff = startMs - pair.latestCreated
        // Only the retroactive period applies here, which is narrower than the load window that
        // also includes the share-again window. A pair whose age equals freqMs exactly fails
        // because the comparison is strict.
        if (diff < freqMs) {
            val firstEntity = pair.entities.firstOrNull()
            if (firstEntity != null) {
                // The repository is read again here, and the effect is fetched by the UUID of the
                // pair's first record in list order.
                val effect = vm.repository()?.fetchEffect(firstEntity.msgUuid)
                if (effect != null) {
                    val uuids2 = scanResult.messageUuids
                    val first2 = uuids2.firstOrNull()
                    // The first collected UUID comes from the first pair in grouping order, which
                    // need not be the newest pair.
                    val selectedId = first2 ?: firstEntity.msgUuid

                    triggered = vm.tryTriggerExplosion(effect, uuids2, selectedId)
                }
            }
        }
    }

    resultRaw?.size

    // 未触发爆炸特效时，检查并触发视频雨
    if (!triggered) {
        // This also runs when an effect was found but tryTriggerExplosion returned false.
        vm.checkAndTriggerVideoRain(convId, startMs, extraId)
    }
}
