/*
 * Enumerates algorithm and detection flags; the constants take ordinals in declared order,
 * starting at zero with faceInfo.
 */
package app.ui;

public enum AlgorithmFlag {
    faceInfo,
    faceExtFlag,
    detectListenerFlag,
    smartBeautyFlag,
    arSlamBitmap,
    arSlamContent,
    landMarkDetectFlag,
    stickerRequestFlag,
    effectAlgorithmInfo,
    skeletonDetectFlag,
    arSlamLimit,
    bachFaceDetect2Flag
}
