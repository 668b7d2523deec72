package app.ui

import anim.DispatchingAnimatorAdapter
import anim.DispatchingAnimatorListener
import anim.DispatchingIntAnimatorListener
import anim.DispatchingPairAnimatorAdapter
import anim.DispatchingTripleAnimatorAdapter
import android.animation.Animator
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import com.bytedance.android.livesdk.livesetting.level.FansClubPanelV2Settings
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubClaimPointsOptSetting
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdkapi.host.IHostResource
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS193S0000000_17
import kotlin.jvm.internal.AwS411S0200000_17
import kotlin.jvm.internal.AwS544S0100000_17

// Plays the fans entrance, claim result and fans count animations on the banner view holder.
class FansClubAnimHolder(
    val container2: AnimEventHandler?,
    val dataChannel: DataChannel?,
    val creatorEntranceDisabled: Boolean,
    val effectView: StrokeTextView4?,
    val badgeView: StrokeTextView4?,
    val guideTextView: GiftIconView?,
) : BaseHolder() {

    var isAnimating = false

    var badgeMuted = false

    var exitAnimating = false

    var viewHolder: GiftBannerView? = null

    fun showFansEntrance(oldData: FansClubChannelData, newData: FansClubChannelData) {
        isAnimating = true
        val defaultColor = "#FFFFA25F"
        if (creatorEntranceDisabled) {
            val giftBannerView = viewHolder ?: return
            val stickerInsertCallback = AwS411S0200000_17(this, newData, 41)
            ViewVisibility4.setVisibility(8, giftBannerView.avatarView)
            val avatarView = giftBannerView.avatarView
            if (avatarView != null) {
                ViewUtils5.setAlpha(avatarView, 0.0f)
            }
            val avatarView2 = giftBannerView.avatarView
            if (avatarView2 != null) {
                ViewUtils5.setScale(avatarView2, 1.0f)
            }
            ViewVisibility4.setVisibility(8, giftBannerView.subtitleView)
            ViewVisibility4.setVisibility(0, giftBannerView.titleView)
            ViewVisibility4.setVisibility(0, giftBannerView.countView)
            ViewVisibility4.setVisibility(8, giftBannerView.giftIconView)
            ViewVisibility4.setVisibility(0, giftBannerView.badgeContainer)
            ViewVisibility4.setVisibility(8, giftBannerView.coinIconView)
            ImageLoader2.getInstance().load(newData.iconModel).into(giftBannerView.titleView)
            val countView = giftBannerView.countView
            if (countView != null) {
                countView.setText(newData.fansLevel.toString())
            }
            val countView2 = giftBannerView.countView
            if (countView2 != null) {
                countView2.setStrokeColor(-1)
            }
            val countView3 = giftBannerView.countView
            if (countView3 != null) {
                countView3.setTextColor(DisplayUtils3.parseColorOr(0, newData.fanTextColor ?: defaultColor))
            }
            stickerInsertCallback.invoke()
            return
        }
        val giftBannerView2 = viewHolder ?: return
        val ageGateCallback = AwS544S0100000_17(oldData, 209)
        val stickerInsertCallback2 = AwS411S0200000_17(this, newData, 42)
        val ageGateCallback2 = AwS544S0100000_17(this, 210)
        ViewVisibility4.setVisibility(8, giftBannerView2.avatarView)
        val avatarView3 = giftBannerView2.avatarView
        if (avatarView3 != null) {
            ViewUtils5.setAlpha(avatarView3, 0.0f)
        }
        val avatarView4 = giftBannerView2.avatarView
        if (avatarView4 != null) {
            ViewUtils5.setScale(avatarView4, 1.0f)
        }
        if (!LiveFansClubClaimPointsOptSetting.enableFansClubPointOpt()) {
            ViewVisibility4.setVisibility(4, giftBannerView2.avatarView)
        }
        ViewVisibility4.setVisibility(0, giftBannerView2.subtitleView)
        ViewVisibility4.setVisibility(0, giftBannerView2.titleView)
        ViewVisibility4.setVisibility(0, giftBannerView2.countView)
        ViewVisibility4.setVisibility(0, giftBannerView2.badgeContainer)
        ViewVisibility4.setVisibility(8, giftBannerView2.coinIconView)
        val booleanHolder = BooleanHolder()
        val iFansClubService = ServiceLocator26.getService(IFansClubService::class.java)
        if (iFansClubService != null) {
            val fansEntranceResConfig = iFansClubService.getEntranceResConfig(oldData.fansLevel.toInt())
            if (fansEntranceResConfig != null) {
                val iHostResource = ServiceLocator26.getService(IHostResource::class.java)
                val channelReady = iHostResource != null && iHostResource.isGeckoChannelReady(fansEntranceResConfig.geckoChannel)
                booleanHolder.element = channelReady
                if (channelReady && !TextUtils.isEmpty(fansEntranceResConfig.geckoChannel) && !TextUtils.isEmpty(fansEntranceResConfig.entranceAnimFileName)) {
                    val str2 = fansEntranceResConfig.geckoChannel
                    val str3 = fansEntranceResConfig.entranceAnimFileName
                    giftBannerView2.lottieView = null
                    if (DisplayUtils3.isRtl()) {
                        val subtitleView = giftBannerView2.subtitleView
                        if (subtitleView != null) {
                            ViewUtils5.setTranslationY(subtitleView, -1.0f)
                        }
                    }
                    val slotController = SlotController2()
                    slotController.enabled = true
                    slotController.view = giftBannerView2.subtitleView
                    slotController.channel = str2
                    slotController.fileName = str3
                    slotController.repeat = true
                    slotController.listener = FeedbackAnimationListener(giftBannerView2, 1)
                    slotController.cacheEnabled = true
                    ImageLoader10.loadLottie(slotController)
                    giftBannerView2.lottieView = slotController
                }
            }
        }
        val countView4 = giftBannerView2.countView
        if (countView4 != null) {
            countView4.setText(oldData.fansLevel.toString())
        }
        val rootView = giftBannerView2.rootView
        if (rootView != null) {
            val context = rootView.context
            if (context != null) {
                val countView5 = giftBannerView2.countView
                if (countView5 != null) {
                    countView5.setStrokeColor(ThemeAttributeResolver.resolveThemeColor(R.attr.c76, context))
                }
            }
        }
        val countView6 = giftBannerView2.countView
        if (countView6 != null) {
            countView6.setTextColor(DisplayUtils3.parseColorOr(0, oldData.fanTextColor ?: defaultColor))
        }
        if (!booleanHolder.element) {
            val fadePair1 = WeakGuideAnimator.createFadePair(1.0f, 0.6f, 200L, 0L, giftBannerView2.countView)
            val interpolatedAnimator = WeakGuideAnimator.createInterpolatedAnimator(giftBannerView2.countView, View.ALPHA, 1.0f, 0.0f)
            interpolatedAnimator.setDuration(200L)
            val fadePair2 = WeakGuideAnimator.createFadePair(1.0f, 0.6f, 200L, 0L, giftBannerView2.titleView)
            val interpolatedAnimator2 = WeakGuideAnimator.createInterpolatedAnimator(giftBannerView2.titleView, View.ALPHA, 1.0f, 0.0f)
            interpolatedAnimator2.setDuration(200L)
            val fadePair3 = WeakGuideAnimator.createFadePair(0.6f, 1.0f, 200L, 200L, giftBannerView2.countView)
            val interpolatedAnimator3 = WeakGuideAnimator.createInterpolatedAnimator(giftBannerView2.countView, View.ALPHA, 0.0f, 1.0f)
            interpolatedAnimator3.setDuration(200L)
            interpolatedAnimator3.setStartDelay(200L)
            interpolatedAnimator3.addListener(DispatchingTripleAnimatorAdapter(newData, giftBannerView2, stickerInsertCallback2, 1))
            val fadePair4 = WeakGuideAnimator.createFadePair(0.6f, 1.0f, 200L, 200L, giftBannerView2.titleView)
            val interpolatedAnimator4 = WeakGuideAnimator.createInterpolatedAnimator(giftBannerView2.titleView, View.ALPHA, 0.0f, 1.0f)
            interpolatedAnimator4.setDuration(200L)
            interpolatedAnimator4.setStartDelay(200L)
            val interpolatedAnimator5 = WeakGuideAnimator.createInterpolatedAnimator(giftBannerView2.avatarView, View.ALPHA, 0.0f, 1.0f)
            interpolatedAnimator5.setDuration(400L)
            interpolatedAnimator5.setStartDelay(400L)
            val interpolatedAnimator6 = WeakGuideAnimator.createInterpolatedAnimator(giftBannerView2.avatarView, View.TRANSLATION_Y, 1.0f, -DisplayUtils3.getDimensionPx(R.dimen.amo).toFloat())
            interpolatedAnimator6.setDuration(400L)
            interpolatedAnimator6.setStartDelay(400L)
            interpolatedAnimator6.addListener(DispatchingPairAnimatorAdapter(giftBannerView2, ageGateCallback2, 4))
            val animatorSet = giftBannerView2.animatorSetProvider.invoke()
            if (!LiveFansClubClaimPointsOptSetting.enableFansClubPointOpt()) {
                if (animatorSet == null) {
                    return
                }
                animatorSet.playTogether(fadePair1.first as Animator, fadePair1.second as Animator, interpolatedAnimator, fadePair2.first as Animator, fadePair2.second as Animator, interpolatedAnimator2, fadePair3.first as Animator, fadePair3.second as Animator, interpolatedAnimator3, fadePair4.first as Animator, fadePair4.second as Animator, interpolatedAnimator4, interpolatedAnimator5, interpolatedAnimator6)
            } else {
                if (animatorSet == null) {
                    return
                }
                animatorSet.playTogether(fadePair1.first as Animator, fadePair1.second as Animator, interpolatedAnimator, fadePair2.first as Animator, fadePair2.second as Animator, interpolatedAnimator2, fadePair3.first as Animator, fadePair3.second as Animator, interpolatedAnimator3, fadePair4.first as Animator, fadePair4.second as Animator, interpolatedAnimator4)
                animatorSet.addListener(DispatchingAnimatorListener(ageGateCallback2, 19))
            }
            animatorSet.start()
            return
        }
        val fadePair5 = WeakGuideAnimator.createFadePair(1.0f, 0.6f, 200L, 300L, giftBannerView2.countView)
        val interpolatedAnimator7 = WeakGuideAnimator.createInterpolatedAnimator(giftBannerView2.countView, View.ALPHA, 1.0f, 0.0f)
        interpolatedAnimator7.setDuration(200L)
        interpolatedAnimator7.setStartDelay(300L)
        interpolatedAnimator7.addListener(DispatchingTripleAnimatorAdapter(newData, giftBannerView2, ageGateCallback, 0))
        val fadePair6 = WeakGuideAnimator.createFadePair(0.6f, 1.0f, 300L, 3700L, giftBannerView2.countView)
        val interpolatedAnimator8 = WeakGuideAnimator.createInterpolatedAnimator(giftBannerView2.countView, View.ALPHA, 0.0f, 1.0f)
        interpolatedAnimator8.setDuration(300L)
        interpolatedAnimator8.setStartDelay(3700L)
        interpolatedAnimator8.addListener(CountStartListener(booleanHolder, giftBannerView2, newData, stickerInsertCallback2))
        val interpolatedAnimator9 = WeakGuideAnimator.createInterpolatedAnimator(giftBannerView2.avatarView, View.ALPHA, 0.0f, 1.0f)
        interpolatedAnimator9.setDuration(300L)
        interpolatedAnimator9.setStartDelay(3700L)
        val interpolatedAnimator10 = WeakGuideAnimator.createInterpolatedAnimator(giftBannerView2.avatarView, View.TRANSLATION_Y, 1.0f, -DisplayUtils3.getDimensionPx(R.dimen.amo).toFloat())
        interpolatedAnimator10.setDuration(300L)
        interpolatedAnimator10.setStartDelay(3700L)
        interpolatedAnimator10.addListener(DispatchingAnimatorAdapter(giftBannerView2, 13))
        val interpolatedAnimator11 = WeakGuideAnimator.createInterpolatedAnimator(giftBannerView2.countView, View.ALPHA, 1.0f, 1.0f)
        interpolatedAnimator11.setDuration(640L)
        interpolatedAnimator11.setStartDelay(4000L)
        interpolatedAnimator11.addListener(DispatchingPairAnimatorAdapter(giftBannerView2, ageGateCallback2, 3))
        val animatorSet3 = giftBannerView2.animatorSetProvider.invoke()
        if (!LiveFansClubClaimPointsOptSetting.enableFansClubPointOpt()) {
            if (animatorSet3 == null) {
                return
            }
            animatorSet3.playTogether(fadePair5.first as Animator, fadePair5.second as Animator, interpolatedAnimator7, fadePair6.first as Animator, fadePair6.second as Animator, interpolatedAnimator8, interpolatedAnimator9, interpolatedAnimator10, interpolatedAnimator11)
        } else {
            if (animatorSet3 == null) {
                return
            }
            animatorSet3.playTogether(fadePair5.first as Animator, fadePair5.second as Animator, interpolatedAnimator7, fadePair6.first as Animator, fadePair6.second as Animator, interpolatedAnimator8, interpolatedAnimator11)
        }
        animatorSet3.start()
    }

    fun showClaimResult(claimedPoints: Long) {
        val animEventHandler = container2
        if (animEventHandler != null) {
            FansClubEventReporter.resetGuideReport(dataChannel)
            isAnimating = true
            badgeMuted = true
            exitAnimating = true
            AppState.sessionFlag.update(true)
            val holder = viewHolder ?: return
            val ageGateCallback = AwS544S0100000_17(this, 211)
            val bannerHost = holder.bannerHost ?: return
            val messageView = holder.messageView
            if (messageView != null) {
                messageView.setText(DisplayUtils3.getStringResource(if (FansClubPanelV2Settings.enableFansClubPanelV2()) R.string.v97 else R.string.xw1))
            }
            val pointsView = holder.pointsView
            if (pointsView != null) {
                pointsView.setText(GiftBannerView.formatCount(claimedPoints))
            }
            (bannerHost as BannerHostView).show()
            val rowWidth = holder.measureRowWidth(claimedPoints)
            val slideInAnimation = WeakGuideAnimator.createSlideInAnimation(holder, holder.bannerHost, holder.messageView, 1500L, 0L, 0L, null, null, false, 500)
            val slideInAnimators = slideInAnimation.first
            val duration = (slideInAnimation.second as Number).toLong()
            val interpolatedAnimator = WeakGuideAnimator.createInterpolatedAnimator(holder.leftIconView, View.ALPHA, 0.0f, 1.0f)
            interpolatedAnimator.setDuration(300L)
            interpolatedAnimator.setStartDelay(duration)
            interpolatedAnimator.addListener(DispatchingAnimatorListener(holder, 28))
            val interpolatedAnimator2 = WeakGuideAnimator.createInterpolatedAnimator(holder.countLayout, View.ALPHA, 0.0f, 1.0f)
            interpolatedAnimator2.setDuration(300L)
            interpolatedAnimator2.setStartDelay(duration)
            interpolatedAnimator2.addListener(DispatchingIntAnimatorListener(holder, rowWidth, 10))
            interpolatedAnimator2.addListener(DispatchingAnimatorListener(ageGateCallback, 30))
            val animatorSet = holder.animatorSetProvider.invoke()
            if (animatorSet != null) {
                val animatorList = AnimatorList(3)
                animatorList.addItem(slideInAnimators)
                animatorList.add(interpolatedAnimator)
                animatorList.add(interpolatedAnimator2)
                animatorSet.playTogether(*(animatorList.toArray(arrayOfNulls<Animator>(animatorList.size())) as Array<Animator?>))
                animatorSet.start()
            }
        }
    }

    fun showFansCount(count: Long, hideIcon: Boolean) {
        isAnimating = true
        if (hideIcon) {
            badgeMuted = true
        }
        val giftBannerView = viewHolder ?: return
        val ageGateCallback = AwS544S0100000_17(this, 212)
        // Counts from 1000 on are shown in thousands, capped at 50K.
        val shortCount = if (count < 1000L) {
            count.toString()
        } else if (count < 50000L) {
            ((count + 500) / 1000).toString()
        } else {
            ((50000L + 500) / 1000).toString()
        }
        val label = if (count < 1000L) {
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append('+').append(shortCount))
        } else {
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append('+').append(shortCount).append('K'))
        }
        val oldPrimary = giftBannerView.primaryText
        val oldSecondary = giftBannerView.secondaryText
        giftBannerView.primaryText = oldSecondary
        giftBannerView.secondaryText = oldPrimary
        if (oldSecondary != null) {
            oldSecondary.setText(label)
        }
        val primaryText = giftBannerView.primaryText
        if (primaryText != null) {
            primaryText.setTextSize(if (count < 100L) 14.0f else 12.0f)
        }
        val interpolatedAnimator = WeakGuideAnimator.createInterpolatedAnimator(giftBannerView.primaryText, View.ALPHA, 0.0f, 1.0f)
        interpolatedAnimator.setDuration(300L)
        interpolatedAnimator.addListener(DispatchingAnimatorAdapter(giftBannerView, 18))
        val fadePair = WeakGuideAnimator.createFadePair(0.2f, 1.0f, 300L, 0L, giftBannerView.primaryText)
        val interpolatedAnimator2 = WeakGuideAnimator.createInterpolatedAnimator(giftBannerView.primaryText, View.TRANSLATION_Y, 20.0f, 1.0f)
        interpolatedAnimator2.setDuration(300L)
        val interpolatedAnimator3 = WeakGuideAnimator.createInterpolatedAnimator(giftBannerView.primaryText, View.ALPHA, 1.0f, 1.0f)
        interpolatedAnimator3.setStartDelay(300L)
        interpolatedAnimator3.setDuration(1000L)
        interpolatedAnimator3.addListener(DispatchingAnimatorAdapter(ageGateCallback, 19))
        val animatorSet = giftBannerView.animatorSetProvider.invoke()
        val animators: Array<out Any?>
        if (hideIcon) {
            val interpolatedAnimator4 = WeakGuideAnimator.createInterpolatedAnimator(giftBannerView.titleView, View.ALPHA, 1.0f, 0.0f)
            interpolatedAnimator4.setDuration(200L)
            val interpolatedAnimator5 = WeakGuideAnimator.createInterpolatedAnimator(giftBannerView.countView, View.ALPHA, 1.0f, 0.0f)
            interpolatedAnimator5.setDuration(200L)
            interpolatedAnimator5.addListener(DispatchingAnimatorAdapter(giftBannerView, 4))
            if (ViewVisibility4.isShown(giftBannerView.countView)) {
                animators = arrayOf(interpolatedAnimator4, interpolatedAnimator5)
            } else {
                val objectAnimatorList = AnimatorList(2)
                objectAnimatorList.add(interpolatedAnimator4)
                objectAnimatorList.addItem(giftBannerView.buildFadeOutAnimators(AFwS193S0000000_17.`get$arr$`(10)))
                animators = objectAnimatorList.toArray(arrayOfNulls<ObjectAnimator>(objectAnimatorList.size()))
            }
        } else {
            val interpolatedAnimator6 = WeakGuideAnimator.createInterpolatedAnimator(giftBannerView.secondaryText, View.ALPHA, 1.0f, 0.0f)
            interpolatedAnimator6.setDuration(200L)
            interpolatedAnimator6.addListener(DispatchingAnimatorAdapter(giftBannerView, 9))
            animators = arrayOf(interpolatedAnimator6)
        }
        if (animatorSet != null) {
            val objectAnimatorList2 = AnimatorList(6)
            objectAnimatorList2.addItem(animators)
            objectAnimatorList2.add(interpolatedAnimator)
            objectAnimatorList2.add(fadePair.first)
            objectAnimatorList2.add(fadePair.second)
            objectAnimatorList2.add(interpolatedAnimator2)
            objectAnimatorList2.add(interpolatedAnimator3)
            animatorSet.playTogether(*(objectAnimatorList2.toArray(arrayOfNulls<Animator>(objectAnimatorList2.size())) as Array<Animator?>))
            animatorSet.start()
        }
    }
}
