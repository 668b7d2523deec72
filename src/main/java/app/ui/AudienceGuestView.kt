/*
 * Drives the audience-side guest seat guides. bindHost attaches an apply-guide holder and an
 * invite-guide holder to the host element and looks up each holder's ability through the channel's
 * AbilityHost. The two update methods then show, hide, inflate and animate guide views around the
 * ivMicStatus and tvInviteDesc views. bindHost has to run first, because both update methods
 * return at once while their holder is null. ViewStubs are inflated once and cached in the
 * holders, so repeated updates reuse the same views, and each animator is passed to
 * animatorHandler just before it starts.
 */
package app.ui

import Y.AAListenerS309S0100000_13
import Y.ACListenerS0S1302000_13
import Y.ARunnableS4S0301000_13
import Y.ARunnableS98S0100000_13
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multiguestv3.main.audience.guide.IApplyGuideAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.ApplyGuideSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.IGuestInviteAbility
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class AudienceGuestView(bindModel: GuestViewModel, channel: DataChannel) :
    BaseGuestView(bindModel, channel) {

    /**
     * Created on the first bindHost and kept after that; later bindHost calls only re-locate its
     * ability, so the host element captured at creation stays in use.
     */
    var applyGuideHolder: ApplyGuideHolder? = null
    var inviteGuide: GuestInviteGuide? = null

    override fun bindHost(viewStub: LayoutBizViewElement) {
        if (applyGuideHolder == null) {
            applyGuideHolder = ApplyGuideHolder(viewStub, channel)
        }
        applyGuideHolder?.run {
            // With no AbilityHost in the channel the ability becomes null, and updateApplyGuide
            // then finds no guide data and starts no animators.
            val abilityHost = channel.get(AbilityHostKey::class.java) as AbilityHost?
            ability = if (abilityHost != null) {
                AbilityLocator.locate(abilityHost, IApplyGuideAbility::class.java, null)
            } else {
                null
            }
        }
        if (inviteGuide == null) {
            inviteGuide = GuestInviteGuide(viewStub, channel)
        }
        inviteGuide?.run {
            val abilityHost = channel.get(AbilityHostKey::class.java) as AbilityHost?
            ability = if (abilityHost != null) {
                AbilityLocator.locate(abilityHost, IGuestInviteAbility::class.java, null)
            } else {
                null
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.hc4

    override fun updateInviteGuide(
        guide: GuestInviteGuideExtra?,
        skipAnimation: Boolean,
        animatorHandler: (Animator) -> Unit,
        inviteHandler: () -> Unit
    ) {
        // Stays silent until bindHost has created the invite holder.
        val guided = inviteGuide ?: return
        val data = guide
        val coverGuideList = data?.guideAvatarList
        // A missing guide or position gives 0, which also hides the ixo view further down.
        val kickoutIndex = data?.position ?: 0
        val guideType = data?.guideType ?: 0
        val invitedUser = data?.user
        val triggerType = data?.triggerType
        val ivMicStatus = guided.host.findViewById<LiveIconView>(R.id.goo)
        val tvInviteDesc = guided.host.findViewById<View>(R.id.gor)
        // A null guide makes coverGuideList null, so it lands here too: the guide container is
        // hidden, the mic icon and description come back, and both click listeners are cleared so
        // a hidden guide cannot react to taps.
        if (FeatureSwitch9.isInviteEnabled() || coverGuideList.isNullOrEmpty()) {
            guided.guideContainer?.setVisibleOrGone(false)
            ivMicStatus?.setVisibleOrGone(true)
            tvInviteDesc.setVisibleOrGone(true)
            guided.guideContainer?.let {
                ViewUtils5.bindClickListener(null, it)
            }
            guided.guideParent?.let {
                ViewUtils5.bindGroupClickListener(it, null)
            }
            return
        }
        // The stub is inflated only once; a stub missing from the host leaves guideView null and
        // the method returns on the next line.
        if (guided.guideView == null) {
            val stub = guided.host.findViewById<ViewStub>(R.id.ivq)
            guided.guideView = stub?.inflate()
        }
        val guideView = guided.guideView ?: return
        // A missing invited user is reported with id 0.
        GuestSeatEventReporter.reportGuestSeatIcon(
            LinkmicViewUtils.parsePosIdentity(guided.host.getWindow().posIdentity),
            "show",
            invitedUser?.id ?: 0L,
            kickoutIndex,
            "",
            triggerType
        )
        // Unlike guideParent, the container is looked up again on every call.
        guided.guideContainer = guideView.findViewById(R.id.dkk)
        if (guided.guideParent == null) {
            guided.guideParent = guideView.findViewById(R.id.vg_invite)
        }
        // For guide type 1 each listener gets the literal 1 where other types pass guideType. Each
        // of the four listeners also gets its own last argument, from 0 to 3.
        if (guideType == 1) {
            guided.guideContainer?.let {
                ViewUtils5.bindClickListener(
                    ACListenerS0S1302000_13(
                        guided,
                        invitedUser,
                        kickoutIndex,
                        1,
                        triggerType,
                        inviteHandler,
                        0
                    ), it
                )
            }
            guided.guideParent?.let {
                ViewUtils5.bindGroupClickListener(
                    it, ACListenerS0S1302000_13(
                        guided,
                        invitedUser,
                        kickoutIndex,
                        1,
                        triggerType,
                        inviteHandler,
                        1
                    )
                )
            }
        } else {
            guided.guideContainer?.let {
                ViewUtils5.bindClickListener(
                    ACListenerS0S1302000_13(
                        guided,
                        invitedUser,
                        kickoutIndex,
                        guideType,
                        triggerType,
                        inviteHandler,
                        2
                    ), it
                )
            }
            guided.guideParent?.let {
                ViewUtils5.bindGroupClickListener(
                    it, ACListenerS0S1302000_13(
                        guided,
                        invitedUser,
                        kickoutIndex,
                        guideType,
                        triggerType,
                        inviteHandler,
                        3
                    )
                )
            }
        }
        // For example, position 2 shows this view, while position 0 or missing data hides it.
        guideView.findViewById<View>(R.id.ixo)?.setVisibleOrGone(kickoutIndex != 0)
        guideView.findViewById<TextView>(R.id.yzs)?.let {
            LinkmicViewUtils.applyTextStyle(it)
        }
        // A width of 0 means the frame has not been laid out yet, so the runnable is posted to run
        // after layout rather than run now.
        guideView.findViewById<FrameLayout>(R.id.hnb)?.run {
            val openRunnable = ARunnableS4S0301000_13(guided, kickoutIndex, this, coverGuideList, 7)
            if (width > 0) {
                openRunnable.run()
            } else {
                HandlerHook.viewPost(this, openRunnable)
            }
        }
        // Without animation the container is forced to full alpha and shown at once, taking the
        // place of the mic icon and description.
        if (skipAnimation) {
            guided.guideContainer?.let {
                ViewUtils5.setViewAlpha(it, 1f)
            }
            guided.guideContainer?.setVisibleOrGone(true)
            ivMicStatus?.setVisibleOrGone(false)
            tvInviteDesc.setVisibleOrGone(false)
        } else {
            // The animated path needs the ability, its viewModel, a GuideAnimationBuilder and a
            // non-null animator. If any of these is missing, nothing is shown and the container
            // keeps whatever visibility it had before.
            val ability = guided.ability
            if (ability != null) {
                val viewModel = ability.viewModel
                if (viewModel != null) {
                    val guideAnimator =
                        (viewModel.animationBuilder.getValue() as GuideAnimationBuilder?)?.createGuideAnimator(
                            guided.guideContainer,
                            ivMicStatus,
                            tvInviteDesc
                        )
                    if (guideAnimator != null) {
                        animatorHandler.invoke(guideAnimator)
                        guideAnimator.start()
                        return
                    }
                }
            }
        }
    }

    override fun updateApplyGuide(
        isApplyMic: Boolean,
        skipAnimation: Boolean,
        leftIcon: User?,
        hideAnimatorHighlight: Boolean,
        animatorHandler: (Animator) -> Unit,
        callback: () -> Unit
    ) {
        // Stays silent until bindHost has created the apply holder.
        val guide = applyGuideHolder ?: return
        val ivMicStatus = guide.host.findViewById<View>(R.id.goo)
        val tvInviteDesc = guide.host.findViewById<TextView>(R.id.gor)
        // When not applying, control skips to the end, which restores the mic icon and description
        // and hides every guide view.
        if (isApplyMic) {
            // Stored on the holder so the holder's click handling can reach it after this call
            // returns.
            guide.callback = callback
            if (skipAnimation) {
                // Style 2 uses an inflated group with an avatar. Other styles with skipAnimation
                // use a left and a right image view, and the non-skip path inflates neither.
                if (ApplyGuideSetting.style == 2) {
                    if (guide.guideGroup == null) {
                        // The click listener is bound only on this first inflation, so later calls
                        // do not bind it again.
                        guide.guideGroup =
                            (guide.host.findViewById<View>(R.id.ay1) as? ViewStub)?.inflate() as? ViewGroup
                        guide.guideGroup?.let {
                            ViewUtils5.bindGroupClickListener(it, guide.clickListener.value)
                        }
                    }
                    if (guide.avatarView == null) {
                        guide.avatarView = guide.guideGroup?.findViewById(R.id.u0z)
                    }
                    guide.guideGroup?.setVisibleOrGone(true)
                    val guideGroup = guide.guideGroup
                    if (guideGroup != null) {
                        // As in the invite guide, the runnable is posted when the group has no
                        // width yet.
                        val openRunnable = ARunnableS98S0100000_13(guide, 371)
                        if (guideGroup.getWidth() > 0) {
                            openRunnable.run()
                        } else {
                            HandlerHook.viewPost(guideGroup, openRunnable)
                        }
                    }
                    // Hiding the highlight only hides the mic icon and description; the group
                    // stays visible and the avatar still loads.
                    if (hideAnimatorHighlight) {
                        ivMicStatus?.setVisibleOrGone(false)
                        tvInviteDesc?.setVisibleOrGone(false)
                    } else {
                        val guidData = guide.ability?.viewModel?.getGuideData()
                        if (guidData != null) {
                            val guideGroup2 = guide.guideGroup
                            val animators = mutableListOf<Animator>()
                            if (guideGroup2 != null) {
                                // Resetting alpha to 0 and translationY to 0 first makes the group
                                // start invisible and in place before its fade-in.
                                ViewUtils5.setViewAlpha(guideGroup2, 0.0f)
                                ViewUtils5.setTranslationYValue(0, guideGroup2)
                                // Fade the group in, then fade it out before the guide display time runs out
                                val animList = mutableListOf<Animator>()
                                val fadeInAnim = ObjectAnimator.ofFloat(guideGroup2,
                                    View.ALPHA,
                                    *floatArrayOf(0f, 1f)).setDuration(400)
                                val fadeOutAnim = ObjectAnimator.ofFloat(guideGroup2,
                                    View.ALPHA,
                                    *floatArrayOf(1f, 0f)).setDuration(400)
                                animList.add(AnimatorSet().apply {
                                    startDelay = 700
                                    playTogether(fadeInAnim)
                                })
                                animList.add(AnimatorSet().apply {
                                    // The two sets play in sequence, so the fade-out delay counts
                                    // from the end of the fade-in. For example, a displayDuration
                                    // of 5000 fades in from 700 to 1100 ms and starts the fade-out
                                    // at 1100 + 3700 = 4800 ms, so it ends at 5200 ms.
                                    startDelay = guidData.displayDuration - 1000 - 300
                                    playTogether(fadeOutAnim)
                                })
                                animators.add(AnimatorSet().apply {
                                    addListener(
                                        AAListenerS309S0100000_13(guideGroup2, 69)
                                    )
                                    playSequentially(animList)
                                })
                            }
                            if (ivMicStatus != null) {
                                // The mic icon and description fade-ins run alongside the group
                                // sequence in one outer set.
                                animators.add(guidData.createFadeInAnimator(ivMicStatus))
                            }
                            if (tvInviteDesc != null) {
                                animators.add(guidData.createFadeInAnimator(tvInviteDesc))
                            }
                            // The list is empty only when the group and both views are null.
                            if (animators.size > 0) {
                                val animatorSet = AnimatorSet()
                                animatorSet.playTogether(animators)
                                animatorHandler.invoke(animatorSet)
                                animatorSet.start()
                            }
                        }
                    }
                    // The avatar loads whether or not an animation started; a group without the
                    // u0z view ends the method here.
                    val ivAvatar = guide.avatarView ?: return
                    val imageRequest =
                        ImageLoader2.getInstance().load((leftIcon ?: FeatureSwitch9.getCurrentUser()).avatarThumb)
                    imageRequest.placeholderResId = R.drawable.el6
                    imageRequest.progressiveEnabled = true
                    imageRequest.into(ivAvatar)
                    return
                }

                // The left image takes the mic icon's size, which is 0 by 0 if the icon is missing
                // or not yet laid out.
                var viewW = 0
                var viewH = 0
                ivMicStatus?.let {
                    viewW = it.getWidth()
                    viewH = it.getHeight()
                }
                if (guide.leftImageView == null) {
                    guide.leftImageView =
                        (guide.host.findViewById<View>(R.id.go3) as? ViewStub)?.inflate() as? ImageView
                    guide.leftImageView?.let {
                        ViewUtils5.bindImageClick(it, guide.clickListener.value)
                    }
                }
                if (guide.rightImageView == null) {
                    guide.rightImageView =
                        (guide.host.findViewById<View>(R.id.gne) as? ViewStub)?.inflate() as? ImageView
                    guide.rightImageView?.let {
                        ViewUtils5.bindImageClick(it, guide.clickListener.value)
                    }
                }
                guide.leftImageView?.let {
                    it.setVisibleOrGone(true)
                    it.layoutParams?.let { lp ->
                        lp.width = viewW
                        lp.height = viewH
                    }
                }
                guide.rightImageView?.setVisibleOrGone(true)
                // Unlike the style 2 path, only the mic icon is hidden here; the description keeps
                // its visibility.
                if (hideAnimatorHighlight) {
                    ivMicStatus?.setVisibleOrGone(false)
                    return
                }
                val guidData = guide.ability?.viewModel?.getGuideData()
                if (guidData != null) {
                    // Both image views, the mic icon and the description are passed in, with false
                    // as the fourth argument.
                    val prepareAnimator = guidData.createHighlightAnimator(guide.leftImageView,
                        ivMicStatus,
                        tvInviteDesc,
                        false,
                        guide.rightImageView)
                    if (prepareAnimator != null) {
                        animatorHandler.invoke(prepareAnimator)
                        prepareAnimator.start()
                        return
                    }
                }
                return
            }

            // Reached only without skipAnimation: nothing is inflated, and the show animation
            // works on the mic icon and description alone.
            val guidData = guide.ability?.viewModel?.getGuideData()
            if (guidData != null) {
                val animator = guidData.createShowAnimator(ivMicStatus, tvInviteDesc)
                if (animator != null) {
                    animatorHandler.invoke(animator)
                    animator.start()
                    return
                }
            }
            return
        }

        // Resets to the plain seat: the mic icon and description are visible, and every guide view
        // that has been inflated is hidden.
        ivMicStatus?.setVisibleOrGone(true)
        tvInviteDesc?.setVisibleOrGone(true)
        guide.leftImageView?.setVisibleOrGone(false)
        guide.rightImageView?.setVisibleOrGone(false)
        guide.guideGroup?.setVisibleOrGone(false)
    }
}
