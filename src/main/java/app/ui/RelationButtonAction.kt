/*
 * Acts as a four-argument callback that asks a relation button's view model to refresh, for the
 * original button when kind is 0 and for the V2 button when kind is 1. In both paths nothing
 * happens when the feature gate is on and p2, p3 and p4 are all null, and a story item proceeds
 * only when p3 is non-null. Each call returns Unit, and one shared instance per kind is cached in
 * a static atomic array.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnAssem
import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnAssemV2
import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnVMV2
import com.ss.android.ugc.aweme.feed.model.Aweme

import java.util.concurrent.atomic.AtomicReferenceArray

import kotlin.jvm.internal.AwS371S0200000_12

class RelationButtonAction(val kind: Int) : LambdaBase(4), FourArgCallback {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        when (kind) {
            0 -> invokeRelation(this, p1, p2, p3, p4)
            1 -> invokeRelationV2(this, p1, p2, p3, p4)
            else -> null
        }

    private fun invokeRelation(
        action: RelationButtonAction,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        val videoRelationBtnAssem = p1 as VideoRelationBtnAssem
        // With the gate on, only p2 set and a story item, the first clause passes but the second
        // fails, so no refresh is requested.
        if ((!FeatureGate40.isEnabled() || p2 != null || p3 != null || p4 != null) &&
            (!StoryFeedHelper.isStoryItem(videoRelationBtnAssem.aweme) || p3 != null)
        ) {
            videoRelationBtnAssem.getRelationBtnVM2().requestRefresh()
        }
        return Unit
    }

    private fun invokeRelationV2(
        action: RelationButtonAction,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        val videoRelationBtnAssem = p1 as VideoRelationBtnAssemV2
        if (!FeatureGate40.isEnabled() || p2 != null || p3 != null || p4 != null) {
            val aweme: Aweme? = videoRelationBtnAssem.aweme
            // V2 also requires a non-null aweme, which is passed along with the view model into
            // the state action.
            if (aweme != null) {
                LogHelper.instance.d("VideoRelationBtnAssemV2", "play the video for the first time, extend follow button")
                if (!StoryFeedHelper.isStoryItem(videoRelationBtnAssem.aweme) || p3 != null) {
                    val relationBtnVm: VideoRelationBtnVMV2 = videoRelationBtnAssem.getRelationBtnVm()
                    relationBtnVm.withState(AwS371S0200000_12(relationBtnVm, aweme, 188))
                }
            }
        }
        return Unit
    }

    companion object {
        /**
         * There is one slot per kind, so getInstance accepts only 0 or 1, and any other index
         * throws IndexOutOfBoundsException.
         */
        val instances = AtomicReferenceArray<RelationButtonAction?>(2)

        fun getInstance(i: Int): RelationButtonAction {
            val instance = instances.get(i)
            if (instance == null) {
                // When two threads race, compareAndSet keeps only the first stored object, and
                // both callers then read back that same instance.
                instances.compareAndSet(i, null, RelationButtonAction(i))
                return instances.get(i)!!
            }
            return instance
        }
    }
}
