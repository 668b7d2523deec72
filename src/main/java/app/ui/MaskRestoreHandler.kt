/*
 * Restore step for mask effects, with type 23 and priority 1700. It is enabled only when
 * WalletFeatureGate was off at construction. checkResources records the resource ids of
 * maskEffects entries whose resDir no longer exists. restoreInternal suspends, fetches those ids
 * under the panel "editor_pro_mask", and lets a MaskRestoreListener2 resume it. A check must fill
 * resourceIds before restoreInternal, otherwise the fetch is sent with no ids.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import kotlin.jvm.internal.AwS401S0200000_7
import kotlin.jvm.internal.AwS569S0100000_7
import kotlinx.coroutines.suspendCancellableCoroutine

class MaskRestoreHandler(
    private val params: DraftRestoreParams2
) : BaseRestoreHandler() {

    private val isEnabled: Boolean

    init {
        // The gate is read once, so later changes to it do not affect this handler.
        isEnabled = !WalletFeatureGate.isEnabled()
    }

    private val effectPlatform: EffectPlatform = Async.obtain(ServiceLocator30.INSTANCE, null as Consumer3<EffectPlatform?>?)
    /**
     * Duplicate ids from several entries collapse into one request. Nothing here clears the set
     * between checks.
     */
    private val resourceIds = mutableSetOf<String>()
    private val priority = 1700
    private val type = 23

    override fun isEnabled(): Boolean = isEnabled
    override fun getType(): Int = type
    override fun getPriority(): Int = priority

    override suspend fun checkResources(): Boolean = hasNoMissingResources()

    // Collects the resource ids of mask effects whose resource directory is gone
    override suspend fun hasNoMissingResources(): Boolean {
        val effects = params.tempDraft.creativeModel.creativeFlowData
            ?.editorProModel?.maskEffects ?: return true

        if (effects.isEmpty()) return true

        for (effectInfo in effects) {
            // An entry with no resDir or no key is ignored rather than treated as missing.
            if (effectInfo.resDir.isNullOrEmpty() || effectInfo.key.isNullOrEmpty()) continue
            val keyParts = EffectKeyParser.parse(effectInfo.key)
            val resourceId = keyParts?.second

            // For example, a parsed second part "77" with an absent resDir adds "77", and the
            // method then returns false.
            if (resourceId != null &&
                resourceId.isNotEmpty() &&
                !FileChecker.exists(effectInfo.resDir)
            ) {
                resourceIds.add(resourceId)
            }
        }

        // An empty set means every mask resource is still on disk, so there is nothing to fetch.
        return resourceIds.isEmpty()
    }

    override suspend fun restoreInternal(): List<DraftFileRestoreResult> {
        return suspendCancellableCoroutine { f ->
            ToolsLog.debug(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("DraftMaskRestoreHandler ; fileType : ")
                        .append(type)
                        .append(" ; restore start ...")
                )
            )

            val context = params.contextRef.get()
            // Without a HostActivity context, including a null one, no lifecycle observer is
            // attached.
            if (context is HostActivity) {
                LifecycleUtils4.observe(
                    context,
                    ActivityAction.MAIN,
                    AwS401S0200000_7(this, context, 112)
                )
            }

            // The ids are sent in the order they were first found.
            effectPlatform.fetchEffectsByResourceIds(
                ArrayList(resourceIds),
                Collections3.mapOf(Pair("panel", "editor_pro_mask")),
                MaskRestoreListener2(this, f)
            )

            // The cancellation hook is registered only after the fetch request has gone out.
            f.invokeOnCancellation(AwS569S0100000_7(this, 618))
        }
    }

    override fun getParams(): DraftRestoreParams2 = params
}
