/*
 * Two detection model kinds, faceInfo and skeleton, in that ordinal order.
 */
package app.ui;

public enum DetectionModelType {
    faceInfo,
    skeleton
}
