/*
 * Judges each frame's FaceDetectInfo and passes callbacks on to three lambdas given by the caller.
 * checkFrame writes the expression, pose and detect-area verdicts into the info object it
 * receives. It then reports that same object through onStateChanged before returning the combined
 * result. onDetectionResult and onFrameProcessed only hand off to onDetection and onFrameChanged,
 * and the checker is always enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.ur.socialavatar.SocialAvatarEffectPopupService

class FaceDetectionListener(
    val onStateChanged: (FaceDetectInfo) -> Unit,
    val onDetection: (DetectionResult) -> Unit,
    val onFrameChanged: (FaceDetectInfo) -> Unit,
) : FaceDetectionChecker {

    override fun checkFrame(info: FaceDetectInfo): Boolean {
        val popupService = pluggableSpi(SocialAvatarEffectPopupService::class.java)
        // A missing popup service counts as not skipping, so the expression check stays on.
        val skipExpressionCheck = popupService?.shouldSkipExpressionCheck() ?: false
        val expression = info.expression
        // Only the front pose requires a matching facial expression
        info.isExpressionPassed = if (info.detectionStrategy == FaceDetectStrategy.FRONT_DETECTION && !skipExpressionCheck) {
            val index = expression.index
            // An out-of-range index gives a score of 0.0 rather than throwing, but the call below
            // needs scores to hold at least seven entries.
            val score = if (index >= 0 && index < expression.scores.size) expression.scores[index] else 0.0f
            isExpressionMatched(score, expression.scores[6], index)
        } else {
            true
        }
        // The when has no else branch, so each strategy maps to exactly one pose function taking
        // the face and three angles.
        val poseCheck = when (info.detectionStrategy) {
            FaceDetectStrategy.LEFT_DETECTION -> ::isLeftPosePassed
            FaceDetectStrategy.RIGHT_DETECTION -> ::isRightPosePassed
            FaceDetectStrategy.FRONT_DETECTION -> ::isFrontPosePassed
        }
        info.isPosPassed = poseCheck(info.face, info.pitch, info.yaw, info.roll)
        // With zero or several faces, the face counts as outside the area whatever its rect is.
        info.isFaceInsideDetectArea = if (info.faceCount == 1) info.detectArea.contains(info.faceRect) else false
        onStateChanged(info)
        "isFaceInsideDetectArea: ${info.isFaceInsideDetectArea}, isExpressionPassed: ${info.isExpressionPassed}, isPosPassed :${info.isPosPassed}, isMultipleFacesDetected: ${info.faceCount > 1},  "
        // Passes only with exactly one face inside the area and both checks passed; for example,
        // two faces fail even if pose and expression passed.
        return info.faceCount == 1 && info.isFaceInsideDetectArea && info.isExpressionPassed && info.isPosPassed
    }

    override fun onDetectionResult(result: DetectionResult) {
        onDetection(result)
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun onFrameProcessed(frame: DetectFrame, info: FaceDetectInfo) {
        onFrameChanged(info)
    }
}
