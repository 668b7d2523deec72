package app.ui;

/**
 * The feed events that an anchor's state passes on (digg, follow, comments, player status,
 * sharing), each read by a property reference; an unset event is null.
 */
public class AnchorEventBus {
    public Object blockUserEvent;
    public Object diggEvent;
    public OneShot diggLocalEvent;
    public Object dislikeStateEvent;
    public Object externalShareAwemeStartEvent;
    public Object followStatus;
    public Object music2DspLinkChangeEvent;
    public Object playProgressEvent;
    public Object playerEvent;
    public Object music2DspPreCheckedEvent;
    public Object quickCommentEvent;
    public Object anchorUpdateEvent;
    public Object music2DspAuthEvent;
    public Object syncDiggStateEvent;
    public Object followStatusEvent;
}
