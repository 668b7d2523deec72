/*
 * Adapts a five-argument callback to one of three targets and picks the action by kind. Kind 0
 * passes the arguments to PopCardWidget.handleResponse. Kinds 2 to 4 pass them to
 * ExplanationCardWidget.handleResponse with isScrolling false. Kind 1 uses the StoryArchiveV2Assem
 * view model to start a background archive sync after a failed initial load. Arguments arrive
 * untyped and are cast for each kind, so wrong argument types throw ClassCastException. Any other
 * kind returns null.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2ArchiveViewModel
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2Assem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DelegatingInvoker : LambdaBase, FiveArgCallback {
    /**
     * Picks the branch in invoke, and it must match the target type given to the constructor,
     * because invoke casts target without checking.
     */
    val kind: Int
    var target: Any

    constructor(target: PopCardWidget, kind: Int) : super(5) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ExplanationCardWidget, kind: Int) : super(5) {
        this.kind = kind
        this.target = target
    }

    constructor(target: StoryArchiveV2Assem, kind: Int) : super(5) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): Any? = when (kind) {
        0 -> (target as PopCardWidget).handleResponse(
            popResp = a as PopProductResp,
            isAnchor = b as Boolean,
            isScheduleFetchingPop = c as Boolean,
            messageConfig = d as ECommerceMessage,
            isFirstRefresh = e as Boolean,
        )
        1 -> {
            // Argument a is not read in this branch; b to e carry the success flag, the
            // initial-load flag, the URI list and the offline entries.
            val success = b as Boolean
            val isInitial = c as Boolean
            val uris = d as List<Any?>
            val offlineUris = e as Map<Any?, Any?>
            val vm: StoryArchiveV2ArchiveViewModel = (target as StoryArchiveV2Assem).getArchiveViewModel()
            // Syncs only when the initial load failed; a successful or later load falls through to
            // Unit without touching state.
            if (!success && isInitial) {
                // Only entries without an offline copy still need to be synced
                val pending = uris.filter { !offlineUris.keys.contains(it) }
                // If every URI already has an offline entry, nothing is serialized and no sync
                // starts.
                if (pending.isNotEmpty()) {
                    // The pending list goes through ListLimiter.limit with 20 before Gson turns it
                    // into the JSON passed to syncArchive.
                    val jsonArr = GsonProtectorUtils.toJson(GsonHelper3.getGson().getGson(), ListLimiter.limit(20, pending))
                    // isSyncing is set on the calling thread before the launch, so state already
                    // shows syncing while syncArchive runs on Dispatchers.IO.
                    vm.setState { copy(isSyncing = true) }
                    vm.viewModelScope.launch(Dispatchers.IO) {
                        vm.syncArchive(jsonArr, offlineUris)
                    }
                }
            }
            Unit
        }
        2 -> (target as ExplanationCardWidget).handleResponse(
            popResp = a as PopProductResp,
            isAnchor = b as Boolean,
            isSchedulePopFirstRefresh = c as Boolean,
            messageConfig = d as ECommerceMessage,
            isForward = e as Boolean,
            isScrolling = false,
        )
        3 -> (target as ExplanationCardWidget).handleResponse(
            popResp = a as PopProductResp,
            isAnchor = b as Boolean,
            isSchedulePopFirstRefresh = c as Boolean,
            messageConfig = d as ECommerceMessage,
            isForward = e as Boolean,
            isScrolling = false,
        )
        4 -> (target as ExplanationCardWidget).handleResponse(
            popResp = a as PopProductResp,
            isAnchor = b as Boolean,
            isSchedulePopFirstRefresh = c as Boolean,
            messageConfig = d as ECommerceMessage,
            isForward = e as Boolean,
            isScrolling = false,
        )
        else -> null
    }
}
