package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS215S0000000_34

class MusicCardController(context: Context, rootView: ViewGroup) : MusicPanelLifecycle {
    val rootView = rootView
    var visible = true
    val musicCardView = rootView.findViewById<ViewGroup>(R.id.vby)
    var isEnable = true
    val eventTracker: MusicEventTracker = MusicEventTracker(context, musicCardView)

    fun slideIn() {
        if (!isEnable) return
        if (!visible) {
            UiUtils.setVisibility(View.VISIBLE, musicCardView)
            val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f
            )
            val alphaAnimation = AlphaAnimation(-0.5f, 1f)
            val animationSet = AnimationSet(true)
            animationSet.addAnimation(animation)
            animationSet.duration = 300L
            animationSet.addAnimation(alphaAnimation)
            animationSet.fillAfter = false
            musicCardView.startAnimation(animationSet)
            visible = true
            eventTracker.onShow(AFwS215S0000000_34.`get$arr$`(67))
        }
    }

    override fun stop() {
        eventTracker.onHide(AFwS215S0000000_34.`get$arr$`(68))
    }

    override fun onPageSelected() {
        slideIn()
    }

    override fun hide() {
        UiUtils.setVisibility(View.GONE, musicCardView)
        isEnable = false
    }

    override fun slideOut() {
        if (!isEnable || !visible) return
        eventTracker.onHide(AFwS215S0000000_34.`get$arr$`(68))
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            1.0f
        )
        val alphaAnimation = AlphaAnimation(1f, 0f).apply {
            duration = 200
        }
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(animation)
        animationSet.duration = 300L
        animationSet.addAnimation(alphaAnimation)
        animationSet.fillAfter = false
        musicCardView.startAnimation(animationSet)
        UiUtils.setVisibility(View.GONE, musicCardView)
        visible = false
    }

    override fun onPageShown() {
        slideIn()
    }

    override fun start() {
        eventTracker.onShow(AFwS215S0000000_34.`get$arr$`(67))
    }
}
