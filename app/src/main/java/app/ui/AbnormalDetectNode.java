/*
 * Lists three points where abnormal detection applies: capture, effect, remote.
 */
package app.ui;

public enum AbnormalDetectNode {
    kAbnormalDetectNodeCapture,
    kAbnormalDetectNodeEffect,
    kAbnormalDetectNodeRemote
}
