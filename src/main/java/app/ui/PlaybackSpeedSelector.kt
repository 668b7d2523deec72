/*
 * Binds four speed buttons in a view to their speeds, attaches a click listener to each, and
 * highlights whichever button matches a given speed.
 */
package app.ui

import android.view.View
import app.lambda.ActionClickListener
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS606S0100000_10

class PlaybackSpeedSelector(
    view: View,
    speedCallback: AwS606S0100000_10
) {
    val onSpeedChanged: (Float, Boolean) -> Unit = speedCallback

    var currentSpeed = 1.0f // 默认是1倍速

    val speedViews: Map<Float, View> = mapOfPairs(
        Pair(0.5f, ViewHelper.findView(R.id.v7d, view)),
        Pair(1.0f, ViewHelper.findView(R.id.v7f, view)),
        Pair(1.5f, ViewHelper.findView(R.id.v7e, view)),
        Pair(2.0f, ViewHelper.findView(R.id.v7g, view))
    )

    init {
        // 绑定点击事件
        for (entry in speedViews.entries) {
            ViewUtils5.setClickListener(ActionClickListener(this, entry, 21), entry.value)
        }
    }

    // 高亮当前播放速度
    fun highlightSpeed(speed: Float) {
        for (entry in speedViews.entries) {
            // The match uses exact float equality: 1.5f highlights one button and clears the rest,
            // while 1.25f clears all four.
            entry.value.setBackgroundResource(if (speed == entry.key.toFloat()) R.drawable.bas else 0)
        }
    }
}
