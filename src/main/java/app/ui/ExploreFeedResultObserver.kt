/*
 * Collects chunked explore feed responses into one accumulated list and forwards it to a
 * ChunkEmitter. Each onNext advances the shared load stage, tags the response with it and merges
 * it into the accumulated list. In chunk mode it swaps in preview items for the light first chunk
 * or clears cached query keys for the second full chunk. onComplete and onFailed emit the
 * accumulated list once more with hasPendingChange cleared and then end the subject, so the final
 * data reaches subscribers even when chunk mode held back intermediate emissions.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IExploreFeedDebugService
import kotlin.jvm.internal.AwS566S0100000_4

/**
 * The ElementRef fields are holders, so stage, accumulated list and first snapshot persist across
 * calls.
 */
class ExploreFeedResultObserver(
    val loadStage: ElementRef<ChunkWeight>,
    val accumulated: ElementRef<ExploreAwemeList>,
    val chunked: Boolean,
    val state: ExploreFeedState2,
    val fullRef: ElementRef<ExploreAwemeList>,
    val subject: ChunkEmitter<ExploreAwemeList>,
) : ChunkObserver {

    override fun onComplete() {
        accumulated.element?.hasPendingChange = false
        if (FlagHolder482.isEnabled() && state.chunkingEnabled == true) {
            // In chunk mode the final emission is always tagged as second full data, whatever
            // stage the last chunk reached.
            accumulated.element?.sourceType = ChunkWeight.SECOND_FULL_DATA
        }
        // Items are filtered in place with a predicate built from fullRef, the first snapshot kept
        // by onNext.
        accumulated.element?.items?.let { items ->
            ListUtils14.filterInPlace(
                items,
                AwS566S0100000_4(fullRef, 8),
                true
            )
        }
        accumulated.element?.let { subject.onNext(it) }
        ExploreLoadMonitor.report(true)
        subject.onComplete()
    }

    override fun onFailed(throwable: Throwable?) {
        ExploreLoadMonitor.report(false)
        accumulated.element?.let {
            it.hasPendingChange = false
            subject.onNext(it)
        }
        // A null cause is replaced so onError always receives a throwable.
        subject.onError(throwable ?: Throwable("chunk error"))
    }

    override fun onNext(value: Any?) {
        val response = value as ExploreAwemeList?
        pluggableSpi(IExploreFeedDebugService::class.java)?.refreshExploreDebug()
        if (FlagHolder482.isEnabled()) {
            // Each response takes the stage that follows the previous one, so its tag depends on
            // how many responses came before it.
            loadStage.element = ChunkWeight.next(loadStage.element)
            response?.sourceType = loadStage.element

            // 累计数据（merge）
            accumulated.element = when {
                accumulated.element == null -> response?.mergeWith(response)
                else -> accumulated.element!!.mergeWith(response)
            }

            // 分块模式下：首屏 & 二屏分别处理；非分块模式：再次合并累计数据
            if (chunked && state.chunkingEnabled == true) {
                when (response?.sourceType) {
                    ChunkWeight.FIRST_LIGHT_WEIGHT -> {
                        // 首屏轻量：仅展示 previews
                        response?.previews?.forEach {
                            val aid = it.aweme?.aid
                            if (FlagHolder482.isEnabled() && aid != null) {
                                ExploreQueryCache.queryKeys.add(aid)
                            }
                        }
                        // The light chunk's previews replace the accumulated items, and their aids
                        // are kept in queryKeys so the full chunk can remove them.
                        accumulated.element?.items = response?.previews
                    }
                    ChunkWeight.SECOND_FULL_DATA -> {
                        response?.items?.forEach { it ->
                            val key = it.aweme?.aid
                            if (FlagHolder482.isEnabled() && key != null) {
                                ExploreQueryCache.queryKeys.remove(key)
                            }
                            val aid = it.aweme?.aid
                            // When the full chunk holds the aid stored as lastKey, the key is
                            // cleared before the event is posted, so the event fires once per
                            // stored key.
                            if (FlagHolder482.isEnabled() && aid != null && ExploreQueryCache.lastKey == aid) {
                                if (FlagHolder482.isEnabled()) {
                                    ExploreQueryCache.lastKey = null
                                }
                                it.aweme?.let { obj -> EventBus2.post(AwemeEvent(obj)) }
                            }
                        }
                    }
                    ChunkWeight.FIRST_FULL_DATA, null -> {
                        // 常规：直接不做处理，merge 进去就行
                    }
                }

            } else {
                // 合并累计数据
                accumulated.element = when {
                    accumulated.element == null -> response?.mergeWith(response)
                    else -> accumulated.element!!.mergeWith(response)
                }
            }
        } else {
            // 非分块模式：直接累计
            accumulated.element = when {
                accumulated.element == null -> response?.mergeWith(response)
                else -> accumulated.element!!.mergeWith(response)
            }
        }

        // If nothing has accumulated, the raw response is emitted, or an empty list when the
        // response is null too.
        val result = accumulated.element?.apply {
            // 标记为有待处理的变化
            hasPendingChange = true
        } ?: response ?: ExploreAwemeList()

        // 按条件发射
        if (FlagHolder482.isEnabled() && state.chunkingEnabled == true) {
            // 分块模式：只在首屏数据时发射
            if (chunked && (result.sourceType == ChunkWeight.FIRST_LIGHT_WEIGHT || result.sourceType == ChunkWeight.FIRST_FULL_DATA)) {
                // In chunk mode only first-stage results are emitted here; later chunks reach
                // subscribers through onComplete.
                subject.onNext(result)
            } else if (!chunked) {
                // 非分块模式：直接发射
                subject.onNext(result)
            }
        } else {
            // 分块功能禁用：每次都发射
            subject.onNext(result)
        }

        // 首次记录总包
        if (fullRef.element == null) {
            // fullRef keeps the first non-null accumulated list; while accumulation yields null it
            // stays null and is tried again on the next call.
            fullRef.element = accumulated.element
        }
    }
}
