/*
 * Reuses or creates the view model's NoiseDataSource, then suspends on its reportWsEvent.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.video.noise.NoiseSuppressionViewModel

/**
 * 懒加载 dataSource（双重检查加锁），然后挂起等待其完成
 */
internal suspend fun NoiseSuppressionViewModel.notifyShowNoiseCapsule() {
    // The second null check inside the lock stops two callers from each creating a source.
    val source = dataSource ?: synchronized(this) {
        dataSource ?: NoiseDataSource().also { dataSource = it }
    }
    source.reportWsEvent()
}
