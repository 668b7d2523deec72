/*
 * Decides whether an outreach record may be shown by matching it against configured dispersal
 * rules and their per-rule quotas, and reports the outcome as a DispersionResult while filling an
 * optional strategy state bean. checkCanShow is the entry point: it picks a locking scheme from
 * settings, may rebuild the rules once per day through ensureInitialized, and then hands off to
 * one of three checkers. initRuleList builds the shared rule list and the outreach lookup index
 * that the checkers and bindRules read, so it must run before rules can be bound or hit. Updating
 * checks also decrement quotas, record the outreach and push the result to pending records.
 */
package app.ui

import com.ss.android.ugc.aweme.outreach.dispersion.data.DispersionModel
import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachModel
import com.ss.android.ugc.aweme.outreach.dispersion.data.RuleModel
import com.ss.android.ugc.aweme.outreach.dispersion.save.OutreachRecordData
import kotlin.concurrent.read

/**
 * Single shared instance whose mutable fields are guarded by whichever lock checkCanShow chooses,
 * either the read/write lock or the class monitor.
 */
internal object DispersionManager {
    /**
     * Replaced as a whole by initRuleList; while it is null, bindRules binds nothing and the
     * global-list checkers see no rules, giving showResult 1 "ruleList is null or empty".
     */
    private var ruleListHolder: RuleListHolder? = null

    // groupKey -> outreachType -> outreachKey -> outreachList
    @Volatile private var outreachInfoIndex: Map<String, Map<String, Map<String, List<OutreachModel>>>>? = null

    /**
     * 维护 OutreachTriggerData 和 OutreachRule 的绑定关系
     */
    fun bindRules(key: String?, data: OutreachTriggerData) {
        // Appends to data.dispersalRuleList every rule whose group list contains key and, when the
        // rule has outreach types, whose types include this trigger's type name; it only acts in
        // rule-index mode, and nothing here clears entries added earlier.
        if (!OutreachRecorder.useRuleIndex) return
        if (key == null) return
        // A rule with null ruleGroups is kept, because the safe call yields null rather than
        // false; for example, a rule with no groups and no outreach types is bound to every
        // trigger data.
        ruleListHolder?.rules?.forEach { rule ->
            // 如果设置了分组仅在对应的分组实现
            if (rule.ruleGroups?.contains(key) == false) return@forEach

            if (hasItems(rule.outreachTypes)) {
                if (rule.outreachTypes?.contains(data.outreachType.typeName) == false) return@forEach
            }

            DispersionLog.d(
                TAG,
                { "bindRuleInTriggerData. bind ${rule.ruleId} to " +
                    "${key}_${data.outreachType}_${data.outreachKey}_${data.triggerId}" }
            )
            data.dispersalRuleList.add(rule)
        }
        if (data.dispersalRuleList.isEmpty()) {
            DispersionLog.d(
                TAG,
                { "bindRuleInTriggerData. no rule matched. outreach:" +
                    "${key}_${data.outreachKey}_${data.outreachType}_${data.triggerId}" }
            )
        }
    }

    /**
     * Rule-index checker: instead of the global list, it uses the rules that bindRules attached to
     * each cached trigger data, checks only scene and time window for each, and stops at the first
     * matched rule whose quota is unavailable.
     */
    private fun checkCanShowInRules(
        data: OutreachRecordData,
        isUpdate: Boolean,
        state: strategy.StrategyStateBean? = null
    ): DispersionResult {
        val outreachKey = data.key
        val triggerId = data.triggerId
        val outreachType = getOutreachType(data.outreachType)

        DispersionLog.d(
            TAG,
            { "getOutreachTriggerDataList, key: $outreachKey, triggerId: $triggerId, outreachType: ${outreachType?.typeName}" }
        )

        // 按触点类型、key 和 triggerId 查找缓存的触点数据，triggerId 没有对应数据时使用公共数据
        val triggerDataList: List<OutreachTriggerData>? = run {
            // Unknown outreach type or an unfilled cache yields null, which ends below as
            // showResult 1 with state status 3.
            if (outreachType == null || !isTriggerDataCached) return@run null
            val keyTriggerData = triggerDataCache?.get(outreachType)?.get(outreachKey) ?: return@run null
            // With no triggerId, only the trigger data shared by every trigger of this key is
            // used.
            if (triggerId.isNullOrEmpty()) return@run keyTriggerData.commonTriggerDataList
            val list = keyTriggerData.triggerIdMap[triggerId]
            // A triggerId with no data of its own falls back to the shared list instead of
            // failing.
            if (list.isNullOrEmpty()) {
                DispersionLog.d(
                    TAG,
                    { "getOutreachTriggerData, triggerData is null, triggerId: $triggerId" }
                )
                return@run keyTriggerData.commonTriggerDataList
            }
            if (OutreachRecorder.useRuleIndex && keyTriggerData.commonTriggerDataList.isNotEmpty()) {
                // A new ArrayList is built so the cached list is not changed; for example, 2
                // trigger-specific entries plus 1 shared entry gives 3 entries to check.
                return@run ArrayList(list).apply { addAll(keyTriggerData.commonTriggerDataList) }
            }
            list
        }
        // Status 3 marks an outreach absent from the dispersal list; the result is still
        // showResult 1, and recordResult only stores it for updating checks.
        if (triggerDataList.isNullOrEmpty()) {
            state?.apply {
                state.status = 3
                state.dayIndex = 1
            }
            return DispersionResult(
                showResult = 1,
                resultInfo = "outreach is not in dispersion outreach list"
            ).also {
                recordResult(it, data, isUpdate)
            }
        }

        // Must-show entries take no part in rule checks; when every entry is must-show, the
        // filtered list is empty, the loop below does nothing and the result is showResult 2.
        val filterTriggerList = triggerDataList.filter { !it.mustShow }
        val mustShow = filterTriggerList.isEmpty() // 是否是所有触点都必须展示

        DispersionLog.d(
            TAG,
            { "checkCanShowInRules. is all outreach must show:$mustShow" }
        )

        var canShow = true // 是否可以展示
        var failReason = ""
        val hitRuleList = ArrayList<OutreachRule>()

        // The label lets the first exhausted quota stop the scan over all remaining trigger data,
        // so canShow stays false once it is set false.
        outsideForloop@ for (triggerData in filterTriggerList) {
            val list = triggerData.dispersalRuleList
            if (list.isEmpty()) continue

            for (i in list.indices) {
                val rule = list[i]
                // Outreach group and type matching already happened in bindRules, so only scene
                // and time window are tested here.
                val sceneResult = checkMatchScene(data, rule)
                val timeWindowResult = DispersalRuleChecker.isTimeWindowMatched(data, rule)
                DispersionLog.d(
                    TAG,
                    { "checkRuleMatchSceneAndTime, recordData:$data, rule:$rule" }
                )
                DispersionLog.d(
                    TAG,
                    { "checkRuleMatchSceneAndTime, timeWindowResult: $timeWindowResult, sceneResult: $sceneResult" }
                )
                if (timeWindowResult && sceneResult) {
                    hitRuleList.add(rule)
                    // Only reads quota availability; no quota is consumed on this path.
                    canShow = DispersalRuleChecker.isQuotaAvailable(data, rule)
                    if (!canShow) {
                        failReason = "match ${rule.ruleId}, can not show"
                        DispersionLog.d(
                            TAG,
                            { "checkCanShowInRules. result: $canShow, ${rule.ruleId}" }
                        )
                        break@outsideForloop
                    }
                    DispersionLog.d(
                        TAG,
                        { "checkCanShowInRules. result: $canShow, ${rule.ruleId}" }
                    )
                }
            }
        }

        DispersionLog.d(TAG, { "checkCanShow: $canShow" })

        // Set before the branches so the state carries the hit rules even when the method returns
        // early below.
        state?.matchedRules = hitRuleList

        // 没有命中任何策略，如果该触点是 mustShow 的则正常回传回执，否则标记为没有命中策略
        if (hitRuleList.isEmpty() && !mustShow) {
            state?.apply {
                state.status = 2
            }

            state?.apply {
                state.dayIndex = 1
            }
            return DispersionResult(
                showResult = 1,
                resultInfo = "ruleList is null or empty"
            ).also {
                recordResult(it, data, isUpdate)
            }
        }

        // 记录数据
        if (isUpdate && canShow) {
            // Runs only for an updating check that passed, which includes a must-show outreach
            // that was not blocked.
            OutreachRecordManager.recordOutreach(data)

            // One countable trigger data among the matched ones is enough to index the record
            // against the rules.
            val needRecord = triggerDataList.any { !it.forbidCount }
            if (TrackingGate.isEnabled() && needRecord) {
                RuleRecordIndex.indexRecords(data, ruleListHolder?.rules)
            }
        }

        // Must-show overrides the quota outcome: canShow false with mustShow true still gives
        // showResult 2 and dayIndex 1, while dayIndex 2 only marks a blocked, non-must-show
        // record.
        return (if (mustShow) {
            DispersionResult(
                showResult = 2,
                resultInfo = "must show outreach"
            )
        } else {
            DispersionResult(
                showResult = if (canShow) 0 else 3,
                resultInfo = failReason
            )
        }).apply {
            if (canShow.not() && mustShow.not()) {
                state?.dayIndex = 2
            } else {
                state?.dayIndex = 1
            }
            matchRules = hitRuleList
        }.also {
            recordResult(it, data, isUpdate)
        }
    }

    /**
     * Three modes: the lazy setting routes to checkCanShowWithInit; the synchronized setting uses
     * the read/write lock with checkCanShowByQuota; otherwise the class monitor guards a daily
     * ensureInitialized and then checkCanShowByQuota.
     */
    fun checkCanShow(data: OutreachRecordData, isUpdate: Boolean, forceShow: Boolean): DispersionResult {
        if (PlayerSettingsHolderS.lazySetting.value) {
            return checkCanShowWithInit(data, isUpdate, forceShow)
        }
        return when {
            SynchronizedSettingHolderB.isEnabled() -> {
                // 开启同步锁，这个时候确认今日没有初始化
                return when {
                    // Updating or forced checks change quotas or records, so they take the write
                    // lock.
                    isUpdate || forceShow -> DispersionLockHolder.runWithWriteLock { checkCanShowByQuota(data, isUpdate, forceShow) }
                    // Pure checks on the same day share the read lock; once the day string no
                    // longer equals today, the write lock is taken instead.
                    DispersalRuleChecker.currentDayString() == DispersalRuleChecker.today -> DispersionLockHolder.lock.read { checkCanShowByQuota(data, isUpdate, forceShow) }
                    else -> DispersionLockHolder.runWithWriteLock { checkCanShowByQuota(data, isUpdate, forceShow) }
                }
            }

            else -> synchronized(DispersionManager::class.java) {
                // 先确认今日是否有使用，没有的话重新初始化
                ensureInitialized()
                // 检测逻辑
                return checkCanShowByQuota(data, isUpdate, forceShow)
            }
        }
    }

    /**
     * Uses the same lock choice as checkCanShow but calls the variant that returns early for
     * forced checks.
     */
    private fun checkCanShowWithInit(data: OutreachRecordData, isUpdate: Boolean, forceShow: Boolean): DispersionResult {
        if (SynchronizedSettingHolderB.isEnabled()) {
            return when {
                isUpdate || forceShow -> DispersionLockHolder.runWithWriteLock { checkCanShowByQuotaNoLock(data, isUpdate, forceShow) }
                DispersalRuleChecker.currentDayString() == DispersalRuleChecker.today -> DispersionLockHolder.lock.read { checkCanShowByQuotaNoLock(data, isUpdate, forceShow) }
                else -> DispersionLockHolder.runWithWriteLock { checkCanShowByQuotaNoLock(data, isUpdate, forceShow) }
            }
        }

        // 关闭同步锁逻辑
        return synchronized(lock = DispersionManager::class.java) {
            // Forced checks skip the daily reset, because checkCanShowByQuotaNoLock returns
            // showResult 5 before reading any rule.
            if (!forceShow) {
                ensureInitialized()
            }
            return checkCanShowByQuotaNoLock(data, isUpdate, forceShow)
        }
    }

    /**
     * Order of exits: forced gives 5; updating before initialization buffers the record and gives
     * 4; then the state is created; uninitialized gives 4 with status 1; rule-index mode
     * delegates; otherwise the global rule list is scanned without consuming quota.
     */
    private fun checkCanShowByQuotaNoLock(data: OutreachRecordData, isUpdate: Boolean, forceShow: Boolean): DispersionResult {
        DispersionLog.d(
            TAG,
            { "checkCanShowInRules, recordData: $data, $isUpdate" }
        )
        // Returns before createState and recordResult, so a forced check leaves no state and no
        // pending record.
        if (forceShow) {
            return DispersionResult(
                showResult = 5,
                resultInfo = "no need init quota"
            )
        }

        if (DispersionSwitch.isEnabled() && isUpdate) {
            // Updating records that arrive before initialization are kept in
            // strategy.storedRecords rather than dropped.
            if (!OutreachRecorder.isInitialized) {
                // 没有初始化的触点先写入内存中
                strategy.storedRecords.add(data)
                return DispersionResult(
                    showResult = 4,
                    resultInfo = "dispersion has not init"
                )
            }
        }

        // createState may yield null; every later write to the state is null-safe, so checks still
        // work without it.
        val state = strategy.StrategyHelper.createState(data, forceShow)
        state?.hit = true

        // 如果没有初始化则不需要继续
        if (!OutreachRecorder.isInitialized) {
            state?.status = 1
            return DispersionResult(
                showResult = 4,
                resultInfo = "dispersion has not init"
            )
        }

        // Rule-index mode never reaches the global rule list below.
        if (OutreachRecorder.useRuleIndex) return checkCanShowInRules(data, isUpdate, state)

        val ruleList = ruleListHolder?.rules

        DispersionLog.d(TAG, { "checkCanShowInRules, recordData: $data, $isUpdate" })

        // Status 2 with dayIndex 1 when no rules are configured.
        if (ruleList.isNullOrEmpty()) {
            state?.status = 2
            state?.dayIndex = 1
            return DispersionResult(
                showResult = 1,
                resultInfo = "ruleList is null or empty"
            ).also {
                recordResult(it, data, isUpdate)
            }
        }

        val outreachTriggerData = getOutreachTriggerData(
            outreachKey = data.key,
            triggerId = data.triggerId,
            outreachType = getOutreachType(data.outreachType)
        )

        // Status 3 when the record's key, trigger and type have no trigger data.
        if (outreachTriggerData == null) {
            state?.status = 3
            state?.dayIndex = 1
            return DispersionResult(
                showResult = 1,
                resultInfo = "outreach is not in dispersion outreach list"
            ).also {
                recordResult(it, data, isUpdate)
            }
        }

        DispersionLog.d(
            TAG,
            { "checkCanShowInRules, triggerData: $outreachTriggerData" }
        )

        var canShow = true
        var failReason = ""
        val hitRuleList = ArrayList<OutreachRule>()

        // Stops at the first matched rule whose quota is unavailable, so rules after it are not
        // added to hitRuleList.
        for (i in ruleList.indices) {
            val rule = ruleList[i]
            // checkRuleMatched combines scene, outreach info or type, and time window.
            if (!checkRuleMatched(data, rule)) continue
            hitRuleList.add(rule)
            canShow = DispersalRuleChecker.isQuotaAvailable(data, rule)
            if (!canShow) {
                DispersionLog.d(
                    TAG,
                    { "checkCanShowInRules. result: false, ${rule.ruleId}" }
                )
                failReason = "match ${rule.ruleId}, can not show"
                break
            }
            DispersionLog.d(
                TAG,
                { "checkCanShowInRules. result: true, ${rule.ruleId}" }
            )
        }

        state?.matchedRules = hitRuleList

        // 没有命中任何策略仍然需要展示
        if (hitRuleList.isEmpty()) {
            // Unlike the rule-index path, no hit does not return early; the result is still 0, or
            // 2 for must-show.
            state?.status = 2
        }

        // 记录数据
        if (isUpdate && canShow && !outreachTriggerData.forbidCount) {
            // Recording also needs the trigger data to allow counting; forbidCount outreaches are
            // never recorded here.
            OutreachRecordManager.recordOutreach(data)
            if (TrackingGate.isEnabled()) {
                RuleRecordIndex.indexRecords(data, ruleListHolder?.rules)
            }
        }

        DispersionLog.d(TAG, { "checkCanShow: $canShow" })
        // Must-show gives 2 regardless of canShow, with dayIndex 1.
        val mustShow = outreachTriggerData.mustShow
        return (if (mustShow) {
            DispersionResult(
                showResult = 2,
                resultInfo = "must show outreach"
            )
        } else {
            DispersionResult(
                showResult = if (canShow) 0 else 3,
                resultInfo = failReason
            )
        }).apply {
            if (canShow.not() && mustShow.not()) {
                state?.dayIndex = 2
            } else {
                state?.dayIndex = 1
            }
            matchRules = hitRuleList
        }.also {
            recordResult(it, data, isUpdate)
        }
    }

    /**
     * Quota-consuming checker: reads and decrements rule.quota in memory on each hit rule. Forced
     * checks skip second-window rules and buffering but still go through matching; in rule-index
     * mode they return 5.
     */
    private fun checkCanShowByQuota(data: OutreachRecordData, isUpdate: Boolean, forceShow: Boolean): DispersionResult {
        // Only non-forced updating checks are buffered before initialization.
        if (DispersionSwitch.isEnabled() && isUpdate && !forceShow) {
            if (!OutreachRecorder.isInitialized && DispersionSwitch.isEnabled()) {
                // 没有初始化的触点先写入内存中
                strategy.storedRecords.add(data)
                return DispersionResult(
                    showResult = 4,
                    resultInfo = "dispersion has not init"
                )
            }
        }

        val state = strategy.StrategyHelper.createState(data, forceShow)
        state?.hit = true

        // Forced checks continue even when the recorder is not initialized.
        if (forceShow.not()) {
            if (!OutreachRecorder.isInitialized) {
                state?.status = 1
                return DispersionResult(
                    showResult = 4,
                    resultInfo = "dispersion has not init"
                )
            }
        }
        if (OutreachRecorder.useRuleIndex) {
            // Returned after the state is created and marked hit, unlike the early forced return
            // in checkCanShowByQuotaNoLock.
            if (forceShow) return DispersionResult(
                showResult = 5,
                resultInfo = "no need init quota"
            )
            return checkCanShowInRules(data, isUpdate, state)
        }

        var resultReason = ""
        val outreachUpdateRuleList = ArrayList<OutreachRule>()
        val ruleList = ruleListHolder?.rules

        DispersionLog.d(TAG, { "checkCanShowInRules, recordData: $data, $isUpdate" })

        if (ruleList.isNullOrEmpty()) {
            state?.status = 2
            state?.dayIndex = 1
            return DispersionResult(
                showResult = 1,
                resultInfo = "ruleList is null or empty"
            ).also {
                recordResult(it, data, isUpdate)
            }
        }
        val outreachTriggerData = getOutreachTriggerData(data.key, data.triggerId, getOutreachType(data.outreachType))
        if (outreachTriggerData == null) {
            state?.status = 3
            state?.dayIndex = 1
            return DispersionResult(
                showResult = 1,
                resultInfo = "outreach is not in dispersion outreach list"
            ).also {
                recordResult(it, data, isUpdate)
            }
        }

        // 写次数的时候找到不为 0 次的规则
        var canShow = true
        // Collects every matched rule, which is later used to decrement quotas.
        val hitRuleList = ArrayList<OutreachRule>()
        // Keeps the first exhausted rule through the elvis operator and stores it in
        // data.dispersalRule at the end.
        var failRule: OutreachRule? = null
        DispersionLog.d(
            TAG,
            { "checkCanShowInRules, triggerData: $outreachTriggerData" }
        )
        // Unlike the other checkers, an exhausted rule stops the scan only for updating checks
        // that are not must-show or that forbid counting; other checks keep collecting every
        // matched rule.
        outsideFor@for (i in ruleList.indices) {
            val rule = ruleList[i]
            val timeWindows = rule.timeWindowDimension

            if (forceShow) {
                // Rules with a seconds window are skipped entirely when forced.
                if (timeWindows is SecondDimension) continue
            }

            // second 需要更新时间占位
            if (checkRuleMatched(data, rule)) {
                if (!forceShow) {
                    if (timeWindows is SecondDimension) {
                        // The seconds window is refreshed before its quota is read below.
                        DispersalRuleChecker.updateSecondQuota(timeWindows.seconds, rule, forceShow)
                    }
                }

                hitRuleList.add(rule)

                // A quota of 0 means exhausted; initTimeWindow turns a null or negative limit into
                // 0, so such a rule blocks whenever it is matched.
                if (rule.quota > 0) {
                    DispersionLog.d(
                        TAG,
                        { "checkCanShowInRules: true, ${rule.ruleId}, current quota: ${rule.quota}" }
                    )
                } else {
                    DispersionLog.d(TAG, { "checkCanShowInRules: false, ${rule.ruleId}, current quota: ${rule.quota}" })
                    canShow = false
                    failRule = failRule ?: rule
                    resultReason = "match ${rule.ruleId}, current quota: ${rule.quota}, can not show"
                    // Example: updating, not must-show leads to a break; updating, must-show and
                    // countable continues, so all matched rules can be decremented below.
                    if (isUpdate && (!outreachTriggerData.mustShow || outreachTriggerData.forbidCount)) break
                }
            }
        }

        state?.matchedRules = hitRuleList

        // 没有命中任何策略仍然需要展示
        if (hitRuleList.isEmpty()) {
            state?.status = 2
        }

        // 必定要展示的情况，需要修改配额
        if (outreachTriggerData.mustShow) {
            // 有命中规则的情况下更新配额
            if (!outreachTriggerData.forbidCount) {
                // Must-show, countable: records the outreach when updating, then takes one unit
                // from each hit rule that still has quota, even on non-updating checks. Hit quotas
                // 3 and 0 become 2 and 0, and only the first rule gets the record.
                if (isUpdate) OutreachRecordManager.recordOutreach(data)

                // 有命中规则的情况下才会更新配额
                for (i in hitRuleList.indices) {
                    val rule = hitRuleList[i]
                    if (rule.quota > 0) {
                        rule.quota--
                        rule.records.add(data)
                        outreachUpdateRuleList.add(rule)
                    }
                }
                // Lists only the rules that were actually decremented.
                data.updateQuotaRuleList = outreachUpdateRuleList
            }

            // The result text lists each hit rule's remaining quota.
            val builder = StringBuffer().append("must show outreach, ")
            hitRuleList.iterator().forEach {
                DispersionLog.d(TAG, { "${it.ruleId} left quota: ${it.quota}" })
                builder.append("update rule quota:${it.ruleId}, left quota:${it.quota} | ")
            }

            val mustShowResult = DispersionResult(
                showResult = 2,
                resultInfo = builder.toString()
            )
            recordResult(mustShowResult, data, isUpdate)

            state?.dayIndex = 1
            return mustShowResult
        }

        // Passed checks and all non-updating checks take one unit from each hit rule with positive
        // quota unless counting is forbidden; for example, a non-updating check hitting a rule
        // with quota 1 leaves it at 0.
        if (canShow || !isUpdate) {
            val builder = StringBuffer().append("can show outreach, ")
            val iterator = hitRuleList.iterator()
            // Serializes these decrements with other blocks that lock on this class.
            synchronized(DispersionManager::class.java) {
                while (iterator.hasNext()) {
                    val rule = iterator.next()
                    if (rule.quota > 0) {
                        if (!outreachTriggerData.forbidCount) {
                            rule.quota--
                            rule.records.add(data)
                            outreachUpdateRuleList.add(rule)
                            builder.append("update rule:${rule.ruleId}, left quota:${rule.quota} | ")
                        } else {
                            builder.append("forbid count, don't update rule:${rule.ruleId}, left quota:${rule.quota} | ")
                        }
                    }
                }
            }
            data.updateQuotaRuleList = outreachUpdateRuleList
            resultReason = builder.toString()

            // Recording needs an updating check that passed on a countable outreach.
            if (isUpdate) {
                if (canShow) {
                    if (!outreachTriggerData.forbidCount) OutreachRecordManager.recordOutreach(data)
                }
            }
        }

        ruleList.forEach {
            DispersionLog.d(TAG, { "$it" })
        }
        // When blocked on an updating check, resultReason is the message of the last exhausted
        // rule seen; it is not overwritten by the builder.
        val result = DispersionResult(
            showResult = if (canShow) 0 else 3,
            resultInfo = resultReason
        )
        // dayIndex 2 marks a blocked result and dayIndex 1 a passed one.
        if (canShow) {
            state?.dayIndex = 1
        } else {
            state?.dayIndex = 2
        }
        recordResult(result, data, isUpdate)
        data.dispersalRule = failRule
        return result
    }

    /**
     * 场景规则，目前只支持总场景和单场景
     */
    private fun checkMatchScene(data: OutreachRecordData, rule: OutreachRule): Boolean {
        // A single scene matches by equality, a scene list by membership, and a rule with no scene
        // dimension matches every scene.
        val sceneDimension = rule.sceneDimension
        DispersionLog.d(
            TAG,
            { "checkMatchScene, sceneDimension: $sceneDimension" }
        )
        val matchResult = when (sceneDimension) {
            is SingleSceneDimension -> {
                (sceneDimension.scene == data.scene).also {
                    if (it) {
                        DispersionLog.d(
                            TAG,
                            { "single scene match: ${sceneDimension.scene}" }
                        )
                    } else {
                        DispersionLog.d(
                            TAG,
                            { "single scene not match, outreachScene: ${data.scene}, ruleScene: ${sceneDimension.scene}" }
                        )
                    }
                }
            }
            is SceneListDimension -> {
                val match = sceneDimension.scenes.contains(data.scene)
                if (match) DispersionLog.d(TAG, { "single scene match: ${data.scene}" })
                else DispersionLog.d(TAG, { "single scene not match: ${data.scene}" })
                match
            }
            else -> true
        }

        return matchResult
    }

    /**
     * 触点信息规则，key和对应的triggerId
     */
    private fun checkMatchOutreachInfo(data: OutreachRecordData, rule: OutreachRule): Boolean {
        // A rule with no groups never matches. Groups are checked in rule order; within a group,
        // the first outreach model with the record's key and a matching trigger decides, matching
        // only when it does not forbid counting. Groups without such a model are skipped.
        val ruleGroupList = rule.ruleGroups ?: return false

        var outreachModel: OutreachModel?
        ruleGroupList.forEach { groupKey ->
            DispersionDefaults.getModel()?.multiGroupList?.asListIterable()?.find {
                it.groupKey == groupKey
            }?.dataGroupList?.find {
                it.outreachType == data.outreachType
            }?.outreachList?.let { list ->
                outreachModel = list.filter {
                    it.key == data.key && isTriggerIdMatched(data.triggerId, it.triggerIds)
                }.let {
                    if (it.isEmpty()) return@let null
                    return@let it[0]
                }

                outreachModel?.let {
                    // forEach is inline, so this return leaves the whole method at the first model
                    // found.
                    return !it.forbidCount
                }
            }
        }
        return false
    }

    /**
     * 检测触点类型
     */
    private fun checkOutreachTypeMatch(data: OutreachRecordData, rule: OutreachRule): Boolean {
        // An unknown outreach type never matches.
        val outreachType = getOutreachType(data.outreachType) ?: return false
        val outreachTypeDimension = rule.outreachTypeDimension
        // A missing dimension or an empty type list accepts every type; a null type list falls
        // through to false below.
        if (outreachTypeDimension == null || outreachTypeDimension.types?.isEmpty() == true) return true
        return outreachTypeDimension.types?.contains(outreachType) ?: false
    }

    /**
     * With the synchronized setting, checks run in short-circuit order: scene, outreach info, then
     * time window. Without it, all three are evaluated and combined with AND, so
     * isTimeWindowMatched is always called.
     */
    private fun checkRuleMatched(data: OutreachRecordData, rule: OutreachRule): Boolean {
        if (SynchronizedSettingHolderB.isEnabled()) {
            if (checkMatchScene(data, rule).not()) {
                DispersionLog.d(TAG, { "checkRuleMatched, sceneResult: false. recordData:$data, rule:$rule" })
                return false
            }

            val outreachInfoResult: Boolean
            if (OutreachRecorder.useRuleIndex) {
                if (TrackingGate.isEnabled()) {
                    // A rule without groups cannot match in index mode.
                    val groupKeys = rule.ruleGroups ?: run {
                        DispersionLog.d(TAG, { "checkRuleMatched, outreachInfoResult: false. recordData:$data, rule:$rule" })
                        return false
                    }
                    val outreachKeyIndex = outreachInfoIndex
                    if (outreachKeyIndex != null) {
                        var matched: Boolean? = null
                        // Example: if group A has the key but a different trigger, group B is
                        // tried next; the first matching model decides, using its forbidCount.
                        outer@for (groupKey in groupKeys) {
                            val keyMap = outreachKeyIndex[groupKey]
                                ?.get(data.outreachType)
                                ?.get(data.key)
                            val matchItem = keyMap?.firstOrNull {
                                isTriggerIdMatched(data.triggerId, it.triggerIds)
                            }
                            if (matchItem != null) {
                                matched = !matchItem.forbidCount
                                break@outer
                            }
                        }
                        // Null means no group held a matching model.
                        if (matched == null) {
                            DispersionLog.d(TAG, { "checkRuleMatched, outreachInfoResult: false. recordData:$data, rule:$rule" })
                            return false
                        }
                        outreachInfoResult = matched
                    } else {
                        // The index is absent when TrackingGate was off at the last initRuleList,
                        // so the model is scanned instead.
                        outreachInfoResult = checkMatchOutreachInfo(data, rule)
                    }
                } else {
                    outreachInfoResult = checkMatchOutreachInfo(data, rule)
                }
            } else {
                outreachInfoResult = checkOutreachTypeMatch(data, rule)
            }

            if (outreachInfoResult.not()) {
                DispersionLog.d(TAG, { "checkRuleMatched, outreachInfoResult: false. recordData:$data, rule:$rule" })
                return false
            }

            return DispersalRuleChecker.isTimeWindowMatched(data, rule).also {
                DispersionLog.d(
                    TAG,
                    { "checkRuleMatched, timeWindowResult: $it, recordData:$data, rule:$rule" }
                )
            }
        }

        // Rule-index mode matches groups and keys; otherwise only the outreach type is matched.
        val processResult = if (OutreachRecorder.useRuleIndex) checkMatchOutreachInfo(data, rule) else checkOutreachTypeMatch(data, rule)
        val sceneResult = checkMatchScene(data, rule)

        val timeWindowResult = DispersalRuleChecker.isTimeWindowMatched(data, rule)
        DispersionLog.d(
            TAG,
            { "checkRuleMatched, recordData:$data, rule:$rule" }
        )
        DispersionLog.d(
            TAG,
            { "checkRuleMatched, outreachInfoResult: $processResult, timeWindowResult: $timeWindowResult, sceneResult: $sceneResult" }
        )
        return processResult && timeWindowResult && sceneResult
    }

    private fun isTriggerIdMatched(triggerId: String?, triggerIds: List<String>?): Boolean {
        // An empty or missing trigger list accepts any trigger; for example, triggerIds ["a"] with
        // a null triggerId fails, and with "a" it matches.
        if (triggerIds.isNullOrEmpty()) return true
        if (triggerId.isNullOrEmpty()) return false
        return triggerIds.contains(triggerId)
    }

    /**
     * Sets up the rule's time window, outreach type dimension and quota. A null size becomes -1
     * and leaves the rule without a window, and so does an unknown window type; each dimension key
     * is ruleId_typeName.
     */
    private fun initTimeWindow(rule: OutreachRule, model: RuleModel, outreachTypes: List<String>?) {
        val timeWindow = model.timeWindow
        if (timeWindow == null) DispersionLog.d(TAG, { "init timeWindow, timeWindow is null" })
        else {
            val size = timeWindow.size ?: -1
            if (size < 0) DispersionLog.logDispersion("init timeWindow, size is null")
            else when (timeWindow.type) {
                // 统计时间维度今日和往日
                "calendar_day" -> rule.timeWindowDimension =
                    CalendarDayDimension("${model.ruleId}_${DispersionKeyType.TIME_WINDOW_CALENDAR_DAY.typeName}", size)
                // 统计活跃天
                "active_day" -> rule.timeWindowDimension =
                    ActiveDayDimension("${model.ruleId}_${DispersionKeyType.TIME_WINDOW_ACTIVE_DAY.typeName}", size)
                // 统计登陆到退出
                "session" -> rule.timeWindowDimension =
                    SessionDimension("${model.ruleId}_${DispersionKeyType.TIME_WINDOW_SESSION.typeName}", size)
                // 统计秒
                "second" -> rule.timeWindowDimension = SecondDimension("${model.ruleId}_${DispersionKeyType.TIME_WINDOW_SECOND.typeName}", size)
                else -> DispersionLog.logDispersion("init timeWindow error, type is ${timeWindow.type}")
            }
        }

        // 触点类型维度
        if (!outreachTypes.isNullOrEmpty()) {
            DispersionLog.d(
                TAG,
                { "${rule.ruleId}_${DispersionKeyType.OUTREACH_TYPE.typeName}" }
            )
            val dimension = OutreachTypeDimension()
            outreachTypes.forEach {
                val type = getOutreachType(it)
                if (type == null) {
                    DispersionLog.logDispersion("initOutreachTypeForRule getOutreachType error, $it")
                } else {
                    // The safe call adds nothing if the dimension's type list is null.
                    dimension.types?.add(type)
                }
            }
            rule.outreachTypeDimension = dimension
        } else {
            DispersionLog.logDispersion("initOutreachTypeForRule error, list is null")
        }

        // Example: limit 5 gives quota 5 and priority 5; a null or negative limit gives 0.
        val quota = if (model.limit == null || model.limit!! < 0) 0 else model.limit!!
        rule.quota = quota
        rule.priority = quota
    }

    /**
     * Replaces the holder first, so an empty model clears the old rules. Null entries and empty
     * rule ids are skipped, and outside index mode rules without outreach types are skipped too.
     * Scene type "total" gives one rule, "single" gives one rule per scene, and any other scene
     * type gives none.
     */
    fun initRuleList(model: DispersionModel) {
        ruleListHolder = RuleListHolder()
        if (model.ruleList.isNullOrEmpty()) {
            DispersionLog.d(TAG) { "init ruleList, ruleList is null or empty" }
            // Returns before the index build, so outreachInfoIndex keeps whatever value it had
            // before.
            return
        }

        for (initModel in model.ruleList!!) {
            initModel ?: continue
            val ruleId = initModel.ruleId
            val outreachTypes = initModel.outreachTypes
            if (ruleId.isNullOrEmpty()) {
                DispersionLog.logDispersion("initRuleList, ruleId is null")
                continue
            }
            if (OutreachRecorder.useRuleIndex.not()) {
                if (outreachTypes.isNullOrEmpty()) {
                    DispersionLog.logDispersion("initRuleList, outreachTypeList is null")
                    continue
                }
            }

            val sceneModel = initModel.scene
            // 没有对场景的维度
            if (sceneModel == null) {
                // A rule without a scene dimension matches any scene in checkMatchScene.
                val rule = OutreachRule(ruleId, outreachTypes, initModel.ruleGroups)
                initTimeWindow(rule, initModel, outreachTypes)
                ruleListHolder?.rules?.add(rule)
                continue
            }

            // 总场景
            if (sceneModel.type == "total") {
                val totalRule = OutreachRule(ruleId, initModel.outreachTypes, initModel.ruleGroups)
                totalRule.sceneDimension =
                    SceneListDimension("${ruleId}_${DispersionKeyType.SCENE_TOTAL.typeName}").apply {
                        sceneModel.sceneList?.forEach {
                            scenes.add(it)
                        }
                    }
                initTimeWindow(totalRule, initModel, outreachTypes)
                ruleListHolder?.rules?.add(totalRule)
            } else if (sceneModel.type == "single") {
                // 单场景
                sceneModel.sceneList?.forEach {
                    val rule = OutreachRule(ruleId, initModel.outreachTypes, initModel.ruleGroups)
                    rule.sceneDimension = SingleSceneDimension(
                        "${ruleId}_${DispersionKeyType.SCENE_SINGLE.typeName}_$it",
                        it
                    )
                    initTimeWindow(rule, initModel, outreachTypes)
                    ruleListHolder?.rules?.add(rule)
                }
            }
        }

        // Builds group, then type, then key, then model list, skipping entries that lack a key;
        // models under the same key keep config order, which firstOrNull in checkRuleMatched
        // relies on.
        if (TrackingGate.isEnabled()) {
            val index = mutableMapOf<String, MutableMap<String, MutableMap<String, MutableList<OutreachModel>>>>()
            model.multiGroupList?.forEach { group ->
                val groupKey = group.groupKey ?: return@forEach
                val typeMap = index.getOrPut(groupKey) { mutableMapOf() }
                group.dataGroupList?.forEach { typeGroup ->
                    val outreachType = typeGroup.outreachType ?: return@forEach
                    val keyMap = typeMap.getOrPut(outreachType) { mutableMapOf() }
                    typeGroup.outreachList?.forEach { outreachModel ->
                        val outreachKey = outreachModel.key ?: return@forEach
                        val list = keyMap.getOrPut(outreachKey) { mutableListOf() }
                        list.add(outreachModel)
                    }
                }
            }
            // Published in one assignment after the map is complete, so readers never see a
            // partial index.
            outreachInfoIndex = index
            DispersionLog.d(TAG) { "buildOutreachInfoIndex done, groups=${index.size}" }
        }
    }

    /**
     * 更新时记录检测结果
     */
    private fun recordResult(result: DispersionResult, data: OutreachRecordData, isUpdate: Boolean) {
        // Non-updating checks leave no trace; updates are inserted at the front, so the newest
        // result comes first.
        if (!isUpdate) return
        data.showResult = result.showResult
        data.resultInfo = result.resultInfo
        OutreachRecordManager.pendingRecords.add(0, data)
    }

    /**
     * 在加锁的情况下，重新加载策略信息
     */
    private fun ensureInitialized() {
        // Runs at most once per day string; the callers hold either the class monitor or the write
        // lock around it.
        if (DispersalRuleChecker.currentDayString() == DispersalRuleChecker.today) return

        // 是新的一天，重置一次内存中的 today
        DispersalRuleChecker.today = DispersalRuleChecker.currentDayString()
        // 初始化记录是否进入过 dispersal
        DispersalRuleChecker.saveVisitToday(false)
        // 重新读取dispersal model
        val model = DispersionDefaults.getModel() ?: return
        // Rebuilding the rules resets every quota to its configured limit.
        initRuleList(model)
        // Records are reloaded only after the rules have been rebuilt.
        OutreachRecordManager.loadRecords()
    }
}
