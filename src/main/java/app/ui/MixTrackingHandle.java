/*
 * MixDataHandle subtype taken by putData and putAllData, which may write through it.
 */
package app.ui;

public final class MixTrackingHandle extends MixDataHandle {
    public MixTrackingHandle(GameDetailMixPageHostView gameDetailMixPageHostView, String str) {
        super(gameDetailMixPageHostView, str);
    }
}
