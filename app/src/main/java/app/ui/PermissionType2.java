/*
 * Two permission kinds, camera then microphone recording, with CAMERA at ordinal zero.
 */
package app.ui;

public enum PermissionType2 {
    /**
     * 摄像头权限。
     */
    CAMERA,

    /**
     * 麦克风权限。
     */
    RECORD_AUDIO;
}
