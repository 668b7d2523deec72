/*
 * Callback contract with one method per PlayerEventType value. FPS and tapped layers get their own
 * event payload types, and error and warning receive a service response instead of an animation
 * event.
 */
package app.ui;

public interface PlayerListener {
    void onCancel(AnimationEvent animationEvent);

    void onCompletion(AnimationEvent animationEvent);

    void onCompositionReady(AnimationEvent animationEvent);

    void onError(ServiceResponse serviceResponse);

    void onFirstFrame(AnimationEvent animationEvent);

    void onFps(AnimationFpsEvent fpsEvent);

    void onRepeat(AnimationEvent animationEvent);

    void onReady(AnimationEvent animationEvent);

    void onStart(AnimationEvent animationEvent);

    void onTapLayers(AnimationLayersEvent layersEvent);

    void onUpdate(AnimationEvent animationEvent);

    void onWarning(ServiceResponse serviceResponse);
}
