/*
 * Restore step for cutout stroke effects, with type 24, priority 1800, and always enabled.
 * checkResources scans the draft's cutoutStrokeEffects and stores the resource ids whose resDir is
 * gone. restoreInternal suspends, asks the effect platform for exactly those ids under the panel
 * "editor_pro_cutout_stroke", and leaves resuming to a CutoutStrokeRestoreListener2. resourceIds
 * must be filled by a check before restoreInternal runs, or the request lists no ids.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import kotlin.jvm.internal.AwS401S0200000_7
import kotlin.jvm.internal.AwS569S0100000_7
import kotlinx.coroutines.suspendCancellableCoroutine

class CutoutStrokeRestoreHandler(
    private val params: DraftRestoreParams2
) : BaseRestoreHandler() {

    /**
     * The platform is obtained once, at construction, with no consumer passed.
     */
    private val effectPlatform: EffectPlatform = Async.obtain(ServiceLocator30.INSTANCE, null as Consumer3<EffectPlatform?>?)
    /**
     * Being a set, an id shared by several entries is fetched once. Nothing here clears it, so
     * repeated checks accumulate ids.
     */
    private val resourceIds = mutableSetOf<String>()
    private val priority = 1800
    private val type = 24

    override fun isEnabled(): Boolean = true
    override fun getType(): Int = type
    override fun getPriority(): Int = priority

    override suspend fun checkResources(): Boolean = hasNoMissingResources()

    // Collects the resource ids of cutout stroke effects whose resource directory is gone
    override suspend fun hasNoMissingResources(): Boolean {
        val effects = params.tempDraft.creativeModel.creativeFlowData
            ?.editorProModel?.cutoutStrokeEffects ?: return true

        if (effects.isEmpty()) return true

        for (effectInfo in effects) {
            // Entries lacking resDir or key are skipped rather than counted as missing.
            if (effectInfo.resDir.isNullOrEmpty() || effectInfo.key.isNullOrEmpty()) continue
            val keyParts = EffectKeyParser.parse(effectInfo.key)
            val resourceId = keyParts?.second

            // For example, a key whose parsed second part is "123", with a resDir that no longer
            // exists, adds "123", and the method then returns false.
            if (resourceId != null &&
                resourceId.isNotEmpty() &&
                !FileChecker.exists(effectInfo.resDir)
            ) {
                resourceIds.add(resourceId)
            }
        }

        return resourceIds.isEmpty()
    }

    override suspend fun restoreInternal(): List<DraftFileRestoreResult> {
        return suspendCancellableCoroutine { f ->
            ToolsLog.debug(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("DraftCutoutStrokeRestoreHandler ; fileType : ")
                        .append(type)
                        .append(" ; restore start ...")
                )
            )

            val context = params.contextRef.get()
            // When contextRef yields null or a non-HostActivity context, no lifecycle observer is
            // registered.
            if (context is HostActivity) {
                LifecycleUtils4.observe(
                    context,
                    ActivityAction.MAIN,
                    AwS401S0200000_7(this, context, 116)
                )
            }

            // mutableSetOf keeps insertion order, so ids are requested in the order they were
            // found.
            effectPlatform.fetchEffectsByResourceIds(
                ArrayList(resourceIds),
                Collections3.mapOf(Pair("panel", "editor_pro_cutout_stroke")),
                CutoutStrokeRestoreListener2(this, f)
            )

            // The cancellation handler is attached after the fetch has started.
            f.invokeOnCancellation(AwS569S0100000_7(this, 624))
        }
    }

    override fun getParams(): DraftRestoreParams2 = params
}
