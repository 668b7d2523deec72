/*
 * Edits and previews the in, out and combo video animations attached to an NLE timeline slot. Each
 * operation finds the slot's NLEVideoAnimation for a given anim_type through TimelineUtils. It
 * then builds, retimes, clones or passes that node to LJJIJIL, with start and end bounds that
 * TimelineUtils derives from the slot and its track. addSlot, updateDuration and applyAnimation
 * finish with commitChange using the caller's CommitMode, while duplicateSlot and
 * getTransitionAnimation change slots without committing. In playAnimation, updateDuration and
 * applyAnimation, isEnabled decides whether only the slot's own nodes are used or
 * AnimationTrackHelper is called as well, and whether the track must first pass LJIIJJI().
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentVideoAnimation
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation
import java.util.concurrent.TimeUnit

/**
 * AnimationHandler - 编辑器动画功能 Handler
 * 
 * 支持动画类型：
 * - in_video_anim: 入场动画
 * - out_video_anim: 出场动画
 * - combo_video_anim: 组合动画
 */
class AnimationHandler(
    editorContext: EditorContext2
) : BaseAnimationHandler(editorContext), TransitionApi {

    /**
     * Wraps editorContext.isAnimationEnabled() in a LazyValue from LazyFactory2; isEnabled reads
     * enabledLazy.value on every access.
     */
    val enabledLazy: LazyValue<Boolean> = LazyFactory2.createLazy { editorContext.isAnimationEnabled() }

    val isEnabled: Boolean
        get() = enabledLazy.value

    /**
     * Creates the slot's node for params.animType, or retimes and re-points the existing one, then
     * commits with commitMode. It returns null without committing when no track passes both
     * LJIIJJI() and getEnable(), or when the slot's own track is missing or fails LJIIJJI().
     * Otherwise it returns what AnimationTrackHelper yields. A null model means the model from
     * EditorUtils.getModel.
     */
    override fun addSlot(params: ApplyAnimParam, commitMode: CommitMode, model: NLEModel?): NLETrackSlot? {
        Logger7.info("AnimationHandler", "real::applyAnimation")
        var resultSlot: NLETrackSlot? = null
        val targetModel = model ?: EditorUtils.getModel(editorContext)

        val hasValidVideoTrack = targetModel.getTracks().any { track ->
            track.LJIIJJI() && track.getEnable()
        }
        if (!hasValidVideoTrack) return null

        val targetTrack = targetModel.getTrackBySlot(params.targetMainSlot)
        if (targetTrack == null || !targetTrack.LJIIJJI()) return null

        val targetSlot = params.targetMainSlot
        // Looked up before the loop below, so the create-or-update choice rests on the slot's
        // nodes as they were on entry.
        val existingAnim = TimelineUtils.findAnimationByType(targetSlot, params.animType)

        // Each node whose LIZIZ() resource reports ResourceType3.ANIMATION_VIDEO is passed to
        // LJJIJIL; nodes with a null segment or resource are skipped.
        val animations = targetSlot.LJJIIJ()
        for (i in animations.indices) {
            val anim = animations[i]
            if (anim != null) {
                val cachedAnim = anim.LIZIZ()
                if (cachedAnim != null) {
                    val resource = cachedAnim.LIZIZ()
                    if (resource != null) {
                        val resourceType = resource.LJFF()
                        if (resourceType == ResourceType3.ANIMATION_VIDEO) {
                            targetSlot.LJJIJIL(anim)
                        }
                    }
                }
            }
        }

        // anim_type is set only on a new node; the update branch keeps the extra already present,
        // which playAnimation matches on when isEnabled is true.
        if (existingAnim == null) {
            // Create new animation definition node
            val videoAnim = NLEVideoAnimation().apply {
                LIZJ()
                setExtra("anim_type", params.animType)
                setExtra("ep_anim_default_duration", params.animDefaultDuration.toString())
                
                val track = editorContext.getTrackOf(targetModel)
                // Start comes from getOutAnimStart and end from getInAnimEnd, both bounded by the
                // getOutAnimEnd value for this slot on the model's track.
                val outDuration = TimelineUtils.getOutAnimEnd(editorContext.getTrackOf(targetModel), targetSlot)
                
                val startTime = TimelineUtils.getOutAnimStart(params, track, outDuration)
                setStartTime(startTime)
                
                val inDuration = TimelineUtils.getInAnimEnd(
                    params,
                    editorContext.getTrackOf(targetModel),
                    TimelineUtils.getOutAnimEnd(editorContext.getTrackOf(targetModel), targetSlot)
                )
                setEndTime(inDuration)
                
                val segmentAnimation = NLESegmentVideoAnimation().apply {
                    val resourceNode = NLEResourceNode().apply {
                        LJIIIIZZ(params.animPath)
                        LJIIIZ(params.animEffectId)
                        LJIIJ(params.animName)
                        // Any type other than the two literals maps to ANIMATION_VIDEO_COMBO; e.g.
                        // "combo_video_anim" and "fade" both give COMBO.
                        val resourceType = when (params.animType) {
                            "out_video_anim" -> ResourceType3.ANIMATION_VIDEO_OUT
                            "in_video_anim" -> ResourceType3.ANIMATION_VIDEO_IN
                            else -> ResourceType3.ANIMATION_VIDEO_COMBO
                        }
                        LJIIL(resourceType)
                    }
                    LJFF(resourceNode)
                }
                LIZLLL(segmentAnimation)
                setExtra("from_ep_create", "1")
            }
            
            // The node goes to the slot through LJ before AnimationTrackHelper.addAnimationSlot is
            // called with the same type and default duration.
            targetSlot.LJ(videoAnim)
            resultSlot = AnimationTrackHelper.addAnimationSlot(
                targetModel,
                targetSlot,
                params.animType,
                params.animDefaultDuration
            )
        } else {
            // Update existing animation definition node
            val existingOutAnimEnd = TimelineQueries.isComboAnimation(existingAnim)
            // For a combo node its current start time bounds the new range; any other type passes
            // 0L, whereas the creation branch asks getOutAnimEnd.
            val actualOutAnimEnd = if (existingOutAnimEnd) {
                existingAnim!!.getStartTime()
            } else 0L
            
            existingAnim!!.apply {
                LIZJ()
                setExtra("ep_anim_default_duration", params.animDefaultDuration.toString())
                
                val track = editorContext.getTrackOf(targetModel)
                setStartTime(TimelineUtils.getOutAnimStart(params, track, actualOutAnimEnd))
                
                val inDuration = TimelineUtils.getInAnimEnd(params, editorContext.getTrackOf(targetModel), actualOutAnimEnd)
                setEndTime(inDuration)
                
                // The resource node is reached through LIZIZ().LJ() and rewritten in place with
                // the new path, effect id, name and type.
                val resourceNode = LIZIZ().LJ()
                resourceNode.LJIIIIZZ(params.animPath)
                resourceNode.LJIIIZ(params.animEffectId)
                resourceNode.LJIIJ(params.animName)
                val resourceType = when (params.animType) {
                    "in_video_anim" -> ResourceType3.ANIMATION_VIDEO_IN
                    "out_video_anim" -> ResourceType3.ANIMATION_VIDEO_OUT
                    else -> ResourceType3.ANIMATION_VIDEO_COMBO
                }
                resourceNode.LJIIL(resourceType)
            }
            resultSlot = AnimationTrackHelper.updateAnimationSlot(
                targetModel,
                targetSlot,
                params.animType,
                params.animDefaultDuration
            )
        }

        // A single commit follows both the slot node change and the AnimationTrackHelper call.
        commitChange(null, commitMode)
        return resultSlot
    }

    /**
     * When isEnabled is true, the node is matched by its anim_type extra, and its start is added
     * to the slot's measured start. For example, slot start 2,000,000 and node start 0 with
     * duration 500,000 plays 2,000,000 to 2,500,000, and a zero duration plays nothing. Otherwise
     * the node comes from AnimationTrackHelper and its own start time is used as is.
     */
    override fun playAnimation(params: PlayAnimParam) {
        Logger7.info("AnimationHandler", "real::playAnimation")
        if (isEnabled) {
            val nodes = params.targetMainSlot.LJJIIJ()
            val targetNode = nodes.firstOrNull { it.getExtra("anim_type") == params.animType }
            // Only an NLETimeSpaceNode match carries start and duration; a non-matching type or no
            // match ends the call without playing.
            if (targetNode is NLETimeSpaceNode) {
                EditorUtils.getModel(editorContext).getTrackBySlot(params.targetMainSlot)
                val targetStart = params.targetMainSlot.getMeasuredStartTime() + targetNode.getStartTime()
                if (targetNode.getDuration() > 0) {
                    playerController.playRange(targetStart, targetStart + targetNode.getDuration(), false, true)
                }
            }
            return
        }

        val targetTrack = EditorUtils.getModel(editorContext).getTrackBySlot(params.targetMainSlot)
        if (targetTrack == null || !targetTrack.LJIIJJI()) return

        val targetNode = AnimationTrackHelper.findAnimationNode(
            EditorUtils.getModel(editorContext),
            params.targetMainSlot,
            params.animType
        )

        if (targetNode != null) {
            // Play the animation range once the player has reached its start
            editorContext.getPlayer().seekTo(targetNode.getStartTime()) {
                val position = targetNode.getStartTime()
                playerController.playRange(position, position + targetNode.getDuration(), false, true)
            }
        }
    }

    /**
     * Sets the matching node's start and end straight from params with no clamping, then commits.
     * When isEnabled is false, the track must exist and pass LJIIJJI(), and
     * AnimationTrackHelper.updateTimeSpaceNode runs even if no node of that type was found.
     */
    override fun updateDuration(params: UpdateDurationParam, commitMode: CommitMode) {
        Logger7.info("AnimationHandler", "real::updateAnimDuration")
        if (!isEnabled) {
            val targetTrack = EditorUtils.getModel(editorContext).getTrackBySlot(params.targetMainSlot)
            if (targetTrack == null || !targetTrack.LJIIJJI()) return
        }

        val targetSlot = params.targetMainSlot
        val targetAnim = TimelineUtils.findAnimationByType(targetSlot, params.animType)

        if (targetAnim != null) {
            targetAnim.apply {
                setStartTime(params.animStartTime)
                setEndTime(params.animEndTime)
            }
        }

        if (!isEnabled) {
            AnimationTrackHelper.updateTimeSpaceNode(
                EditorUtils.getModel(editorContext),
                targetSlot,
                params.animType
            )
        }

        commitChange(null, commitMode)
    }

    /**
     * Takes a RemoveAnimParam: the matching node, if any, is passed to targetSlot.LJJIJIL. When
     * isEnabled is false, AnimationTrackHelper.removeAnimationSlot also runs, and the call always
     * ends in a commit unless the track check returned early.
     */
    override fun applyAnimation(params: RemoveAnimParam, commitMode: CommitMode) {
        if (!isEnabled) {
            val targetTrack = EditorUtils.getModel(editorContext).getTrackBySlot(params.targetMainSlot)
            if (targetTrack == null || !targetTrack.LJIIJJI()) return
        }

        val targetSlot = params.targetMainSlot
        val targetAnim = TimelineUtils.findAnimationByType(targetSlot, params.animType)

        if (targetAnim != null) {
            targetSlot.LJJIJIL(targetAnim)
        }

        if (!isEnabled) {
            AnimationTrackHelper.removeAnimationSlot(
                EditorUtils.getModel(editorContext),
                targetSlot,
                params.animType
            )
        }

        commitChange(null, commitMode)
    }

    /**
     * Copies the animation of the slot linked to slot onto the slot after that linked slot on the
     * current track, retimed for its new host. It returns null when there is no linked slot, anim
     * type, source node or next slot, or when the clone is not an NLEVideoAnimation.
     */
    override fun duplicateSlot(slot: NLETrackSlot, commitMode: CommitMode): NLETrackSlot? {
        val linkedSlot = AnimationTrackHelper.findLinkedSlot(
            EditorUtils.getModel(editorContext),
            slot
        ) ?: return null

        val animType = TimelineQueries.getAnimType(slot) ?: return null
        val sourceAnim = TimelineUtils.findAnimationByType(linkedSlot, animType) ?: return null

        val currentTrack = editorContext.getCurrentTrack()
        val slots = currentTrack.LJIIZILJ()
        val slotIndex = slots.indexOf(linkedSlot)

        // Example: with slots [A, B, C], linked slot B at index 1 picks C; linked C at index 2
        // gives 3 >= 3 and returns null, as does an index of -1.
        if (slotIndex == -1 || slotIndex + 1 >= slots.size || slotIndex + 1 < 0) return null

        val nextSlot = ListUtils.getOrNull(slotIndex + 1, slots) ?: return null

        val clonedNode = sourceAnim.deepClone(true)
        // deepClone returns a plain NLENode; the JNI dynamic cast yields pointer 0 when it is not
        // an NLEVideoAnimation, which aborts the copy.
        val clonedPtr = NLEEditorJniJNI.NLEVideoAnimation_dynamicCast(NLENode.getCPtr(clonedNode), clonedNode)
        if (clonedPtr == 0L) return null
        val clonedAnim = NLEVideoAnimation(clonedPtr)

        clonedAnim.apply {
            LIZJ()
            // Carries only the next slot, the anim type and the source duration converted from
            // microseconds to milliseconds; path, effect id and name stay empty, and the clone's
            // resource node is not touched here.
            val animParam = ApplyAnimParam(
                nextSlot,
                TimeUnit.MICROSECONDS.toMillis(sourceAnim.getDuration()),
                animType,
                "",
                "",
                ""
            )
            // outAnimEnd is computed once and fed to both bound calls, so start and end are
            // measured against the same out-animation end.
            val outAnimEnd = TimelineUtils.getOutAnimEnd(editorContext.getCurrentTrack(), nextSlot)
            setStartTime(TimelineUtils.getOutAnimStart(animParam, editorContext.getCurrentTrack(), outAnimEnd))
            val inAnimEnd = TimelineUtils.getInAnimEnd(
                animParam,
                editorContext.getCurrentTrack(),
                outAnimEnd
            )
            setEndTime(inAnimEnd)
        }

        nextSlot.LJ(clonedAnim)

        // Falls back to 0 when the extra is absent or not a number; e.g. "500" gives 500 and "abc"
        // gives 0.
        val duration = if (clonedAnim.hasExtra("ep_anim_default_duration")) {
            clonedAnim.getExtra("ep_anim_default_duration").toLongOrNull() ?: 0L
        } else 0L

        return AnimationTrackHelper.addAnimationSlot(
            EditorUtils.getModel(editorContext),
            nextSlot,
            animType,
            duration
        )
    }

    /**
     * Builds a fresh node for params inside clamped bounds and places it on the slot. It returns
     * (applied, isCreatingNew, node): (false, true, null) when no track is selected, (false,
     * isCreatingNew, null) when a combo span is too short, and (true, isCreatingNew, newAnim)
     * otherwise.
     */
    override fun getTransitionAnimation(
        params: ApplyAnimParam,
        commitMode: CommitMode
    ): ValueTriple<Boolean, Boolean, NLEVideoAnimation?> {
        val targetSlot = params.targetMainSlot
        val existingAnim = TimelineUtils.findAnimationByType(targetSlot, params.animType)
        val isCreatingNew = existingAnim == null

        // This ANIMATION_VIDEO pass runs before any early return, so the slot's nodes change even
        // when the result reports false.
        val animations = targetSlot.LJJIIJ()
        for (i in animations.indices) {
            val anim = animations[i]
            if (anim != null) {
                val cachedAnim = anim.LIZIZ()
                if (cachedAnim != null) {
                    val resource = cachedAnim.LIZIZ()
                    if (resource != null) {
                        val resourceType = resource.LJFF()
                        if (resourceType == ResourceType3.ANIMATION_VIDEO) {
                            targetSlot.LJJIJIL(anim)
                        }
                    }
                }
            }
        }

        val currentTrack = editorContext.getSelectedTrack()
            ?: return ValueTriple(false, true, null)

        // Worked example: offset 0 with animBound 300,000 gives start 300,000, and effective
        // duration 3,000,000 with inAnimBound 2,500,000 gives end 2,500,000, a 2,200,000 span.
        var animStart = TimelineUtils.getTransitionInOffset(currentTrack, targetSlot)

        var animEnd = TimelineUtils.getEffectiveDuration(targetSlot)

        // An existing combo node's start time stands in as the out-animation end; otherwise
        // TimelineUtils derives it from the selected track.
        val outAnimEnd = if (existingAnim != null && TimelineQueries.isComboAnimation(existingAnim)) {
            existingAnim.getStartTime()
        } else {
            TimelineUtils.getOutAnimEnd(currentTrack, targetSlot)
        }

        val animBound = TimelineUtils.getAnimEndBound(params, currentTrack, isCreatingNew, outAnimEnd)
        val inAnimBound = TimelineUtils.getInAnimStart(params, currentTrack, outAnimEnd)

        // Start takes the larger and end the smaller of each pair, so the range can only narrow
        // from the initial offset and effective duration.
        if (animBound >= animStart) {
            animStart = animBound
        }
        if (inAnimBound < animEnd) {
            animEnd = inAnimBound
        }

        // Combo spans under 10000 in either direction are rejected; e.g. start 200,000 and end
        // 205,000 differ by 5,000. The check comes before the existing node is touched, so a
        // rejected combo leaves that node in place.
        if (params.animType == "combo_video_anim" && Math.abs(animEnd - animStart) < 10000L) {
            return ValueTriple(false, isCreatingNew, null)
        }

        // The old node is not reused: it goes to LJJIJIL, and a new node built from the clamped
        // times is given to LJ.
        existingAnim?.let { targetSlot.LJJIJIL(it) }

        val newAnim = createVideoAnimation(params, animStart, animEnd)
        targetSlot.LJ(newAnim)

        return ValueTriple(true, isCreatingNew, newAnim)
    }

    companion object {
        @JvmStatic
        fun createVideoAnimation(
            params: ApplyAnimParam,
            startTime: Long,
            endTime: Long
        ): NLEVideoAnimation {
            return NLEVideoAnimation().apply {
                LIZJ()
                setStartTime(startTime)
                setEndTime(endTime)

                val segment = NLESegmentVideoAnimation().apply {
                    val resourceNode = NLEResourceNode().apply {
                        LJIIIIZZ(params.animPath)
                        LJIIIZ(params.animEffectId)
                        LJIIJ(params.animName)
                        val resourceType = when (params.animType) {
                            "out_video_anim" -> ResourceType3.ANIMATION_VIDEO_OUT
                            "in_video_anim" -> ResourceType3.ANIMATION_VIDEO_IN
                            else -> ResourceType3.ANIMATION_VIDEO_COMBO
                        }
                        LJIIL(resourceType)
                    }
                    LJFF(resourceNode)
                }
                LIZLLL(segment)
                setExtra("anim_type", params.animType)
                setExtra("ep_anim_default_duration", params.animDefaultDuration.toString())
                setExtra("from_ep_create", "1")

                // After the extras, the resource fields are written again through LIZIZ()?.LJ(); a
                // null segment or resource skips this step.
                val segmentAnim = LIZIZ()
                val resourceNode = segmentAnim?.LJ()
                if (resourceNode != null) {
                    resourceNode.LJIIIZ(params.animEffectId)
                    resourceNode.LJIIIIZZ(params.animPath)
                    resourceNode.LJIIJ(params.animName)
                    val resourceType = when (params.animType) {
                        "in_video_anim" -> ResourceType3.ANIMATION_VIDEO_IN
                        "out_video_anim" -> ResourceType3.ANIMATION_VIDEO_OUT
                        else -> ResourceType3.ANIMATION_VIDEO_COMBO
                    }
                    resourceNode.LJIIL(resourceType)
                }
            }
        }
    }
}
