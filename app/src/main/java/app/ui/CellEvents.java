package app.ui;

/**
 * The events of a feed cell's player (render, play progress, completion, animation), each read
 * by a property reference of the cell's state; an unset event is null.
 */
public class CellEvents {
    public OneShot livePauseAnimationEvent;
    public OneShot liveResumeAnimationEvent;
    public OneShot musicCapsuleCancelEvent;
    public OneShot onPhotoPlayCompletedFirstTime;
    public OneShot onPlayCompletedFirstTime;
    public OneShot onRenderFirstFrameEvent;
    public OneShot onRenderReadyEvent;
    public OneShot onResumePlayEvent;
    public OneShot onStoryPlayCompletedFirstTime;
    public OneShot onSurfaceAvailableEvent;
    public OneShot pauseAnimationEvent;
    public OneShot onPausePlayEvent;
    public OneShot playAnimationEvent;
    public OneShot onPlayCompleted;
    public java.lang.Double playGetDurationEvent;
    public OneShot playPositionEvent;
    public OneShot playProgressEvent;
    public OneShot onSpeedChanged;
    public OneShot stopAnimationEvent;
    public OneShot storyPlayProgressEvent;
    public Object LiveCenterDataManager;
    public Object abilityHost;
    public Object adWebBottomBarGoForward;
    public Object cameraParam;
    public Object lastOffset;
    public Object renderFirstFrameEvent;
}
