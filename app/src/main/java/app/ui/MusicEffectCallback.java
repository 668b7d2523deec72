/*
 * Interface that adds no methods of its own to FrameInfoListener.
 */
package app.ui;

public interface MusicEffectCallback extends FrameInfoListener {
}
