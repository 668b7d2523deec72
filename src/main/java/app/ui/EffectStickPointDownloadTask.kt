package app.ui

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 音乐踩点下载任务
 */
class EffectStickPointDownloadTask {
    
    /**
     * 执行音乐踩点下载
     * 
     * 下载音乐的节拍点数据,包括:
     * 1. 注册监听器
     * 2. 等待下载结果
     */
    suspend operator fun invoke(
        scope: ProducerScope<Any?>
    ) {
        // 发送初始值
        scope.offer(false);
        
        // 创建监听器
        val listener = SoundSyncListener(scope)
        
        // 注册监听器
        MusicResourceService.addListener(listener);
        
        // 等待 flow 被 close 或 cancel
        scope.awaitClose { }
    }
}
