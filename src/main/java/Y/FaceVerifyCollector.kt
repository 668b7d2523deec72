/*
 * Implements a FlowCollector2 whose emit behaviour is picked by the kind given at construction,
 * with owner cast to a different type for each kind. Kind 0 passes a FilterState4 to a
 * ProfileRecordPreviewComponent. Kind 1 turns an upload state into a result string and code for a
 * CameoProfilePresenter's logger. Kinds 2 to 6 filter or map each value and re-emit it to owner,
 * which must then be a FlowCollector2 itself. Any kind outside 0 to 6 ignores the value, and a
 * wrong owner or value type throws ClassCastException.
 */
package Y

import app.ui.AICreationScene2
import app.ui.AIGCEntranceInfoFactory
import app.ui.BannerDisplayState
import app.ui.BannerItem
import app.ui.CameoAvailableState
import app.ui.CameoProfilePresenter
import app.ui.FilterState4
import app.ui.FlowCollector2
import app.ui.ListUtils10
import app.ui.ProfileRecordPreviewComponent
import app.ui.Show
import app.ui.SuccessWithOrigin
import app.ui.UploadFailed
import app.ui.UploadSuccess
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC

class FaceVerifyCollector(var owner: Any?, val kind: Int) : FlowCollector2 {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val nm2 = value as FilterState4
                (owner as ProfileRecordPreviewComponent).onRecordStateChanged(nm2)
            }
            1 -> {
                val nm = value as FilterState4
                val p = owner as CameoProfilePresenter
                // These defaults mean any state that is neither UploadSuccess nor UploadFailed is
                // logged as "fail" with a null code.
                var str = "fail"
                var code: String? = null
                if (nm is UploadSuccess) {
                    str = "success"
                    code = "0"
                    // The repo's visibility scope is copied into stageState only when its current
                    // state is CameoAvailableState.
                    val state = p.getProfileRepo4().currentState()
                    if (state is CameoAvailableState) {
                        p.stageState.setScope(state.visibility.getVisibilityScope())
                    }
                    // Creation tracking fires only when the event model's faceIdCreatedWay is
                    // matched in static3List, and only if a tracker exists.
                    if (ListUtils10.containsWay(p.static3List, p.getProfileEventModel3().faceIdCreatedWay)) {
                        val s = p.getCreationTracker()
                        if (s != null) {
                            val info = AIGCEntranceInfoFactory.create("cameo_created_continue", AICreationScene2.CAMEO_CREATED_CONTINUE, AIGC.RefPageName.FaceSoundVerify)
                            s.track(info, "")
                        }
                    }
                } else if (nm is UploadFailed) {
                    // a failure without an error code is reported as "-1"
                    code = nm.errorCode ?: "-1"
                }
                // A null logger skips logging; for example, UploadFailed with a null errorCode
                // logs ("fail", "-1").
                val resultLogger = p.getUploadResultLogger()
                resultLogger?.logUploadResult(str, code)
            }
            2 -> {
                // All other values are dropped, so only terminal upload outcomes reach owner.
                if ((value is UploadSuccess || value is UploadFailed)) {
                    (owner as FlowCollector2).emit(value)
                }
            }
            3 -> {
                if (value is SuccessWithOrigin) {
                    (owner as FlowCollector2).emit(value)
                }
            }
            // Uses the same filter as kind 3.
            4 -> {
                if (value is SuccessWithOrigin) {
                    (owner as FlowCollector2).emit(value)
                }
            }
            5 -> {
                // A null item forwards null instead of throwing.
                val item = value as BannerItem?
                (owner as FlowCollector2).emit(item?.banner)
            }
            6 -> {
                // Any state that is not Show, including null, forwards null.
                val state = value as BannerDisplayState?
                (owner as FlowCollector2).emit(if (state is Show) state.banner else null)
            }
        }
    }
}
