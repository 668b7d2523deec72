/*
 * Holds the suspended state of VibeDiggResManagerImpl.customViewToBitmap, in the Kotlin
 * continuation pattern. The result and label fields carry the resume value and the step reached.
 * The other fields are slots the method keeps across suspension. invokeSuspend re-enters the
 * method with this object.
 */
package app.ui;

/* compiled from: VibeDiggResManagerImpl.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.vibefeed.feed.interact.digg.VibeDiggResManagerImpl", f = "VibeDiggResManagerImpl.kt", l = {127, 128, 131, 132, 133}, m = "customViewToBitmap")
public final class CustomViewToBitmapContinuation extends ContinuationImpl {
    public AvatarView avatarView;
    public AvatarView canvasHolder;
    public Object pendingView;
    public final VibeDiggResManagerImpl renderer;
    public Object result;
    public Object view;
    public int height;
    public int width;
    public int label;
    public boolean hasBackground;
    public boolean isDetached;

    public CustomViewToBitmapContinuation(VibeDiggResManagerImpl manager, Continuation<? super CustomViewToBitmapContinuation> continuation) {
        super((Continuation) continuation);
        this.renderer = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The begin and end trace calls must stay paired around the re-entry so the span closes
        // even when the call returns the suspended marker.
        MethodTrace.begin("VibeDiggResManagerImpl@524d.customViewToBitmap$1");
        this.result = obj;
        // Setting the sign bit of label marks this object as a resumed continuation, so the call
        // below reuses it instead of treating the call as fresh.
        this.label |= Integer.MIN_VALUE;
        Object bitmapResult = this.renderer.customViewToBitmap(null, null, this);
        MethodTrace.end("VibeDiggResManagerImpl@524d.customViewToBitmap$1");
        return bitmapResult;
    }
}
