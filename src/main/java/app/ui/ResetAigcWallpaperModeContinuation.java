/*
 * Resumes the view model's suspending resetAigcWallpaperMode. Each invokeSuspend stores the resume
 * result, flags the label as resuming and re-enters the method with this object, returning
 * whatever the method returns. Trace begin and end markers bracket the call.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel;

// Continuation state of the suspending AigcWallpaperAnchorViewModel.resetAigcWallpaperMode call
@DebugMetadata(c = "com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel", f = "AigcWallpaperAnchorViewModel.kt", l = 635, m = "resetAigcWallpaperMode")
public final class ResetAigcWallpaperModeContinuation extends ContinuationImpl {
	public Object L$0;
	public int label;
	public final AigcWallpaperAnchorViewModel this$0;

	public ResetAigcWallpaperModeContinuation(AigcWallpaperAnchorViewModel aigcWallpaperAnchorViewModel, Continuation continuation) {
		super(continuation);
		this.this$0 = aigcWallpaperAnchorViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		Object returnValue;
		TraceLogger.begin("AigcWallpaperAnchorViewModel@1228.resetAigcWallpaperMode$1");
		this.L$0 = obj;
		// Setting the sign bit marks this object as a resumed continuation, so the callee reuses
		// it and continues from its saved label instead of starting over.
		this.label |= Integer.MIN_VALUE;
		returnValue = this.this$0.resetAigcWallpaperMode(null, 0L, 0L, this);
		TraceLogger.end("AigcWallpaperAnchorViewModel@1228.resetAigcWallpaperMode$1");
		return returnValue;
	}
}
