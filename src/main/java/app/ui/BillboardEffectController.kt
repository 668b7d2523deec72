/*
 * Applies and disables a billboard live effect, moving record lookups and record writes onto a
 * background pool and effect-session work onto a fast main dispatcher, with reporting around each
 * step. disableEffect reads the last use record, reports it, cancels it, runs a session block and
 * then pushes an update to the service. applyEffect makes sure the effect is downloaded and
 * reports the previous record. It then applies the effect with timing, builds per-template items
 * when auto display is on, and reports template use. Only when the apply succeeds does it store a
 * new UseEffectRecord2. Each helper coroutine is handed this controller instance.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BaseTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardTrackParams
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import kotlinx.coroutines.withContext

class BillboardEffectController {
    /**
     * Exposed to Java as a public field with no getter; each controller builds its own store.
     */
    @JvmField
    val billboardEffectManager: EffectRecordStore = EffectRecordStore()

    /**
     * Returns the outcome of the session block, not of updateEffect; null rootData only skips the
     * report and is still passed to the helpers.
     */
    suspend fun disableEffect(
        billboardEffectService: BillboardEffectService,
        liveEffect: LiveEffect,
        rootData: RootData?
    ): Boolean {
        // The last record is read before the cancel step runs, so the report carries the record as
        // it stood before cancelling.
        val lastRecord: UseEffectRecord2? = withContext(FastMainDispatchers.defaultPool) { UseLiveCancelEffectLastRecordCoroutine(this@BillboardEffectController, rootData)() }
        // When rootData is null or not reportable the report is skipped, but the cancel and update
        // below still run.
        if (rootData != null && rootData.isReportable()) {
            BillboardUseReporter.reportUseRecord(rootData.roomId, rootData.authorId, rootData.isNewUser, lastRecord, null, null)
        }
        withContext(FastMainDispatchers.defaultPool) { UseLiveCancelEffectCoroutine(this@BillboardEffectController, rootData)() }
        // This Boolean is what the method returns; updateEffect below runs whether it is true or
        // false.
        val equals: Boolean = withContext(FastMainDispatchers.fastMainDispatcher) { EffectSessionBlock(billboardEffectService, liveEffect)() }
        // Unlike applyEffect, this passes a fixed route string as the last argument rather than
        // the author key.
        billboardEffectService.updateEffect(billboardEffectService.getCurrentResourceId(), liveEffect, null, null, false, "aweme://ec/billboard_effect_v2")
        return equals
    }

    /**
     * Returns false early only when the effect is not downloaded and the download step fails;
     * otherwise returns the apply result z.
     */
    suspend fun applyEffect(billboardEffectservice: BillboardEffectService, effect: LiveEffect, effectKey: String?, rootData: RootData, isAutoDisplay: Boolean, autoDisplayBillboard: Boolean?, templateItems: List<TemplateItem>?, currentResourceId: String?, editResourceId2: String?, resourceEditList: String?, effectList: String?, originResourceId: String?, isNewUser: Boolean, isRetry: Boolean): Boolean {
        if (!billboardEffectservice.isEffectDownloaded(effect)) {
            if (!withContext(FastMainDispatchers.defaultPool) { UseLiveSetEffectContinuation(this@BillboardEffectController, billboardEffectservice, effect, rootData, resourceEditList, effectList)() }) {
                return false
            }
        }

        // Read before any new record is saved, so the loop below can reuse the previous use times
        // and track params.
        val liveSetEffectLastRecord: UseEffectRecord2? = withContext(FastMainDispatchers.defaultPool) { UseLiveSetEffectLastRecordCoroutine(this@BillboardEffectController, rootData)() }
        if (rootData.isReportable()) {
            BillboardUseReporter.reportUseRecord(
                rootData.roomId,
                rootData.authorId,
                rootData.isNewUser,
                liveSetEffectLastRecord,
                templateItems,
                currentResourceId
            )
        }

        val uid = AuthorHelper.getAuthorKey(rootData.authorId)
        DisplayReporter.reportStart(rootData, resourceEditList, effect.resourceId, effectList, "apply_effect")
        // Start time for the elapsed milliseconds sent with the result report.
        val nowMillis: Long = System.currentTimeMillis()
        val z: Boolean = withContext(FastMainDispatchers.fastMainDispatcher) { ApplyEffectSessionBlock(billboardEffectservice, effect, effectKey, uid)() }
        // Both branches send the same fields; only the event name differs between success and
        // failure.
        if (z) {
            DisplayReporter.reportResult(
                rootData,
                resourceEditList,
                effect.resourceId,
                effectList,
                "apply_effect_success",
                "apply_effect",
                z,
                System.currentTimeMillis() - nowMillis,
                null,
                null
            )
        } else {
            DisplayReporter.reportResult(
                rootData,
                resourceEditList,
                effect.resourceId,
                effectList,
                "apply_effect_fail",
                "apply_effect",
                z,
                System.currentTimeMillis() - nowMillis,
                null,
                null
            )
        }

        // Runs on both success and failure of the apply.
        billboardEffectservice.updateEffect(billboardEffectservice.getCurrentResourceId(), effect, null, null, false, uid)
        // Stays null unless auto display is on and templateItems is non-empty; null is then passed
        // to the template report and to the saved record.
        var billboardBaseTemplateItems: ArrayList<BaseTemplateItem>? = null
        if (isAutoDisplay) {
            val lastRecordItems: List<TemplateItem>? = liveSetEffectLastRecord?.templateItems
            if (!(templateItems == null || templateItems.isEmpty())) {
                billboardBaseTemplateItems = ArrayList()
                for (templateItem in templateItems) {
                    // The current template gets a fresh use time and new track params, with its
                    // changed flag taken from autoDisplayBillboard (null counts as false).
                    if (currentResourceId != null && templateItem.templateId == currentResourceId) {
                        billboardBaseTemplateItems.add(
                            EffectTemplateHelper.toBaseTemplateItem(
                                templateItem,
                                autoDisplayBillboard ?: false,
                                System.currentTimeMillis(),
                                templateItem.isLiveTakeDefault(),
                                BillboardTrackParams(TrackParamsFactory.create(isRetry, isNewUser), isRetry)
                            )
                        )
                        continue
                    }

                    // Other templates keep the use time and track params stored in the last record
                    val templateIsChanged = templateItem.isChanged()
                    val templateId = templateItem.templateId
                    val useTime: Long
                    // Example: if the last record holds template "b" with useTime 1000, "b" keeps
                    // 1000; a template not found there, or an empty last record, gets the current
                    // time.
                    if (lastRecordItems != null && !lastRecordItems.isEmpty()) {
                        useTime = lastRecordItems.filter { it.templateId == templateId }.getOrNull(0)?.useTime()
                            ?: System.currentTimeMillis()
                    } else {
                        useTime = System.currentTimeMillis()
                    }

                    val isLiveTakeDefault = templateItem.isLiveTakeDefault()
                    val trackParams: BillboardTrackParams
                    // On retry, stored track params are not copied; the item gets params with a
                    // null first value and the retry flag set.
                    if (isRetry) {
                        trackParams = BillboardTrackParams(null, true)
                    } else {
                        trackParams = lastRecordItems?.filter { it.templateId == templateItem.templateId }?.getOrNull(0)?.trackParams
                            ?: BillboardTrackParams(TrackParamsFactory.create(false, isNewUser), false)
                    }

                    billboardBaseTemplateItems.add(
                        EffectTemplateHelper.toBaseTemplateItem(
                            templateItem,
                            templateIsChanged,
                            useTime,
                            isLiveTakeDefault,
                            trackParams
                        )
                    )
                }
            }
        }

        // Falls back to an empty id when the effect has no inner effect object.
        val effectId: String = effect.effect?.effectId ?: ""

        BillboardUseReporter.reportTemplateUse(
            rootData.roomId,
            rootData.authorId,
            rootData.isNewUser,
            effect.resourceId,
            effectId,
            isAutoDisplay,
            autoDisplayBillboard,
            billboardBaseTemplateItems,
            currentResourceId,
            editResourceId2,
            originResourceId,
            false,
            TrackParamsFactory.create(isRetry, isNewUser),
            isRetry
        )
        // A record is saved only after a successful apply. With auto display it holds the template
        // list, otherwise it holds editResourceId2 with no templates.
        if (z) {
            val billboardEffectRecordV3: UseEffectRecord2
            if (isAutoDisplay) {
                billboardEffectRecordV3 = UseEffectRecord2(
                    true,
                    billboardBaseTemplateItems,
                    null,
                    System.currentTimeMillis(),
                    effect.resourceId,
                    effect.effect?.effectId ?: "",
                    rootData.roomId,
                    rootData.isNewUser,
                    BillboardTrackParams(TrackParamsFactory.create(isRetry, isNewUser), isRetry)
                )
            } else {
                billboardEffectRecordV3 = UseEffectRecord2(
                    false,
                    null,
                    editResourceId2,
                    System.currentTimeMillis(),
                    effect.resourceId,
                    effect.effect?.effectId ?: "",
                    rootData.roomId,
                    rootData.isNewUser,
                    BillboardTrackParams(TrackParamsFactory.create(isRetry, isNewUser), isRetry)
                )
            }
            // Saved on the background pool, like the record reads above.
            withContext(FastMainDispatchers.defaultPool) { SetEffectCoroutine2(this@BillboardEffectController, billboardEffectRecordV3, rootData)() }
        }
        return z
    }
}
