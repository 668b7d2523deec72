/*
 * Checks a draft's chroma-key effects for resource folders that are gone from disk and downloads
 * them again. isEnabled walks the effect list of the draft's editor model and puts the parsed id
 * of each effect whose folder is missing into the shared keys set. restoreInternal then passes
 * exactly that set to the effect fetcher and suspends until the fetch callback resumes it. Because
 * the fetch list is whatever isEnabled left in keys, isEnabled must run first, either directly or
 * through restore.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeFlowData
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProModel
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlin.Pair
import kotlin.jvm.internal.AwS401S0200000_7
import kotlin.jvm.internal.AwS569S0100000_7
import kotlinx.coroutines.suspendCancellableCoroutine

public final class ChromaKeyRestoreHandler(params: DraftRestoreParams2) : BaseRestoreHandler() {

    @JvmField
    public val params: DraftRestoreParams2

    public val serviceLocator: EffectFetcher

    /**
     * Ids to download, filled by isEnabled; a LinkedHashSet, so an id shared by several effects is
     * fetched once and ids keep the order they were found in.
     */
    public val keys: MutableSet<String>

    init {
        this.params = params
        this.serviceLocator = EffectPlatform2.create(ServiceLocator13.INSTANCE, null)
        this.keys = LinkedHashSet<String>()
    }

    public override fun isAvailable(): Boolean {
        return true
    }

    public override fun getEffectId(): Int {
        return 26
    }

    public override suspend fun isEnabled(): Boolean {
        val creativeFlowData: CreativeFlowData? = this.params.tempDraft.model.creativeFlowData
        val editorProModel: EditorProModel? = creativeFlowData?.getEditorProModel()
        val list: List<EditorProEffectInfo>? = editorProModel?.getChromaEffects()

        // No chroma effects, or a null anywhere on the path from draft to effect list, means there
        // is nothing to restore, so the handler reports done.
        if (list.isNullOrEmpty()) {
            return true
        }

        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val resDir = next.getResDir()

            if (!(resDir == null || resDir.length == 0)) {
                val key = next.getKey()

                if (!(key == null || key.length == 0)) {
                    // Only effects with a non-empty folder and a non-empty key get here. Example:
                    // parse returns Pair(a, b) with b non-empty and the folder absent, so b is
                    // added and the method returns false.
                    val parseResult: Pair<String, String>? = EffectKeyParser.parse(next.getKey())
                    if (parseResult != null) {
                        val second = parseResult.second
                        if (!(second == null || second.length == 0) && !FileChecker.exists(next.getResDir())) {
                            this.keys.add(second)
                        }
                    }
                }
            }
        }

        // true if keys is empty
        return this.keys.isEmpty()
    }

    public override fun getParams(): DraftRestoreParams2 {
        return this.params
    }

    public override suspend fun restore(): Boolean {
        return isEnabled()
    }

    /**
     * Suspends the caller until EffectFetchCallback, which holds the continuation, resumes it with
     * the restore results.
     */
    public override suspend fun restoreInternal(): List<DraftFileRestoreResult> =
        suspendCancellableCoroutine { cancellableContinuation ->
            Logger6.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("DraftChromaKeyRestoreHandler ; fileType : ").append(26)
                        .append(" ; restore start ...")
                )
            )
            val startActivity = this.params.activityRef.get()
            // The launcher runs only when the referenced activity still exists and is a
            // HostActivity; the fetch below goes ahead either way.
            if (startActivity is HostActivity) {
                val launcher: AwS401S0200000_7 = AwS401S0200000_7(this, startActivity, 114)
                ActivityAction.run(startActivity, LifecycleFlag.MAIN, launcher)
            }

            val fetcher: EffectFetcher = this.serviceLocator
            val set: Set<String> = this.keys
            fetcher.fetchEffects(
                ArrayList<String>(set),
                MapUtils4.of(Pair("panel", "editor_pro_cutout")),
                EffectFetchCallback(this, cancellableContinuation)
            )
            // Registered after the fetch starts, so cancelling the coroutine while the request is
            // in flight still runs this handler.
            cancellableContinuation.invokeOnCancellation(AwS569S0100000_7(this, 622))
        }

    public override fun getPriority(): Int {
        return 2000
    }
}
