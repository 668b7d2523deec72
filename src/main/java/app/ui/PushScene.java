/*
 * Enumerates the two push scenes, VeLivePushSceneLive and VeLivePushSceneLinkMic.
 */
package app.ui;

public enum PushScene {
    VeLivePushSceneLive,
    VeLivePushSceneLinkMic
}
