package app.ui

import android.graphics.Rect

/**
 * 人脸识别信息
 *
 */
data class FaceDetectInfoState(
    val currentStrategy: FaceDetectStrategy? = null,
    val isFaceInArea: Boolean = false, // 人脸否在检测区域内
    val faceCount: Int = 0,
    val isFaceDistanceInRange: Boolean = false,
    val isFaceCenter: Boolean = false,
    val faceDetectRect: Rect = Rect(0, 0, 0, 0), // 人脸框
    val detectAreaRect: Rect = Rect(0, 0, 0, 0), // 检测区域
    val isExpressionNeutral: Boolean = false,
    val isPositionCorrect: Boolean = false,
    val checkResult: FaceCheckResult? = null,
    val expressionType: Int = -1, // 表情type
    val pitch: Float = 0F,
    val roll: Float = 0F,
    val yaw: Float = 0F
)
