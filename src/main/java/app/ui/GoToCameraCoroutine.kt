/*
 * Opens the camera with a profile item's effect preselected and reports the shoot. The effect
 * comes from EffectResponseCache or, on a miss, from an IO request behind a cancellable loading
 * dialog, while async looks up a draft id in parallel. The effect is then cached, uploaded with
 * that id, placed in a RecordConfig for the external service, and reported through one of two
 * paths.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffect
import com.ss.android.ugc.profile.business.effect.adapter.EffectProfileViewHolder
import java.util.ArrayList
import java.util.Collections
import kotlin.jvm.internal.AwS532S0100000_5
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.goToCameraCoroutine(item: EffectProfileViewHolder) {
    // Every return below ends the trace with this same label, so a new exit path needs its own
    // matching end call.
    TraceLogger.begin("EffectProfileViewHolder@e064.goToCameraWithUnpublishedEffect\$1")
    // The cast throws for any other sticker bean type, and a null or empty id exits before any
    // work starts.
    val effectId = (item.stickerBean as NewFaceStickerBean).effectId
    if (effectId.isNullOrEmpty()) {
        TraceLogger.end("EffectProfileViewHolder@e064.goToCameraWithUnpublishedEffect\$1")
        return
    }

    // Started first so the lookup overlaps a possible network request; it is awaited only after
    // caching.
    val correspondingDraftIdDeferred =
        async { item.findCorrespondingDraftId(effectId) }

    val mobileEffect: MobileEffect
    // Hits only when the cached response's first effect is a MobileEffect; anything else takes the
    // network branch.
    val mobileEffectLocal = EffectResponseCache[effectId]?.effect_list?.firstEffect
    if (mobileEffectLocal is MobileEffect) {
        mobileEffect = mobileEffectLocal.copy(
            mobileEffectLocal,
            mobileEffectLocal.moderationStatus,
            mobileEffectLocal.templateInfo,
            4
        )
    } else {
        // showDialog
        val dialog =
            LoadingDialog3(item.itemView.context)
        dialog.setCancelEnabled(true)
        dialog.setOnCancelListener(
            DialogCancelListener9x(AwS532S0100000_5(this, 832), 2)
        )
        ViewUtils5.showDialog(dialog)
        // request the effect
        val requestedEffect = withContext(Dispatchers2.io) {
            item.requireMobileEffect(effectId)
        } as MobileEffect?
        if (requestedEffect == null) {
            // On failure the dialog closes and the trace ends, and nothing is cached, uploaded or
            // launched.
            ViewUtils5.dismissDialog(dialog)
            TraceLogger.end("EffectProfileViewHolder@e064.goToCameraWithUnpublishedEffect\$1")
            return
        }
        ViewUtils5.dismissDialog(dialog)
        mobileEffect = requestedEffect
    }

    // Both branches replace any earlier entry with a fresh response whose data holds only this
    // effect.
    EffectResponseCache[effectId] =
        EffectListResponse(
            ArrayList(),
            ArrayList(),
            ArrayList(),
            0,
            null,
            ArrayList()
        ).apply {
            setData(Collections.singletonList(mobileEffect))
        }

    val correspondingDraftId = correspondingDraftIdDeferred.await() as String?
    EffectUploader.upload(mobileEffect, correspondingDraftId)

    val stickerList = ArrayList<String>()
    stickerList.add(effectId)

    val builder = RecordConfig.Builder().apply {
        enterFrom("prop_personal_homepage_reviewing")
        shootWay("prop_personal_homepage_reviewing")
        prepareFilter(true)
        firstSticker(mobileEffect)
        stickers(stickerList)
        recordParam("customizedSticker")
        creationId(item.stringSupplier.value)
    }
    // The launch is handed to the external service, so the analytics below run without waiting for
    // it.
    ServiceManager.get().getService(IExternalService::class.java).asyncService(
        "prop_personal_homepage_reviewing",
        RecordLauncher(item, builder, 2)
    )

    val params = ParamsBuilder()
    params.putSanitized(
        "shoot_enter_from",
        "prop_personal_homepage_reviewing"
    )
    params.putSanitized("prop_id", effectId)
    params.putInt(2, "mobile_effect_status")
    params.putSanitized("is_default_prop", "1")
    EffectProfileViewHolder.addGroupPropParams(params, mobileEffect)
    // With the gate on, the labels and creation id go in RecordMobParams; otherwise shoot_way,
    // creation_id and enter_from join params for a "shoot" event.
    if (ToastFeatureGate.isEnabled()) {
        ServiceManager.get().getService(IRecordMobService::class.java).sendRecordMob(
            RecordMobParams(
                item.stringSupplier.value,
                "prop_personal_homepage_reviewing",
                "personal_homepage",
                null,
                null,
                null,
                null,
                120
            ),
            params.params
        )
    } else {
        params.putSanitized(
            "shoot_way",
            "prop_personal_homepage_reviewing"
        )
        params.putSanitized(
            "creation_id", item.stringSupplier.value
        )
        params.putString(
            "enter_from",
            "personal_homepage"
        )
        CarouselAnalytics.report("shoot", params.params)
    }
    TraceLogger.end("EffectProfileViewHolder@e064.goToCameraWithUnpublishedEffect\$1")
}
