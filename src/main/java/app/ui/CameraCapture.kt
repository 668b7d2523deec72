/*
 * Declares the local camera capture contract: start capture, turn the camera on or off and release
 * it under an optional Cert, add and remove frame, preview-size and broadcast listeners, and apply
 * an effect by path with an Int result.
 */
package app.ui

import com.bytedance.bpea.basics.Cert

/**
 * 本地摄像头采集
 */
interface CameraCapture {
    /**
     * 启动采集
     */
    fun startCapture()

    /**
     * 设置摄像头开关状态
     */
    fun setCameraOpen(cert: Cert?, enabled: Boolean)

    fun addFrameListener(listener: FrameListener)

    fun removeFrameListener(listener: FrameListener)

    fun setPreviewSizeCallback(callback: PreviewSizeCallback)

    /**
     * 释放摄像头
     */
    fun releaseCamera(cert: Cert?)

    fun registerObserver(listener: BroadcastListener)

    fun unregisterObserver(listener: BroadcastListener)

    fun applyEffectPath(path: String?): Int

    fun setEffect(path: String?): Int

}
