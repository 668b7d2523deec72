/*
 * Gives a WritableValueHolder of LivePreviewPushGoLiveParams its own named type, adding no
 * members.
 */
package app.ui;

public final class ModelPref extends WritableValueHolder<LivePreviewPushGoLiveParams> {
}
