package app.ui

import com.bytedance.assem.arch.reused.ReusedAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

// Logs the unregistering of a registered item when its scroll state belongs to the bound video.
class QuickShareUnregisterHandler : Function2<ReusedAssem, OneShot<*>?, Unit> {
    override fun invoke(assem: ReusedAssem, oneShot: OneShot<*>?) {
        // Returns when the one-shot or its value is null. A non-null value that isn't a
        // ScrollState makes the cast throw.
        val state = oneShot?.value as ScrollState? ?: return
        val awemeId = (ItemParamsProvider.getParams(assem) as VideoItemParams).aweme.aid
        if (state.awemeId != awemeId) return

        val id = (assem.LLIZLLLIL?.params as VideoItemParams).aweme.aid
        // This only logs, and registeredAwemeIds is left unchanged here.
        if (id != null && QuickShareManager.registeredAwemeIds.contains(id)) {
            QuickShareLogger.info("QuickShareTrigger", "unRegisterElement ")
        }
    }
}
