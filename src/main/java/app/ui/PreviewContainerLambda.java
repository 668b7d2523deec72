/*
 * Coroutine block that fills a CommentNoticePreviewView once a preview bitmap is available. create
 * copies the captured bitmap and view into a new instance, and invoke runs that copy's
 * invokeSuspend, which does all its work in one pass without suspending and returns Unit.
 */
package app.ui;

import Y.ACListenerS96S0300000_24;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.comment.commentpost.CommentNoticePreviewSheetKt$producePreviewContainer$1$1", f = "CommentNoticePreviewSheet.kt", l = {}, m = "invokeSuspend")
public final class PreviewContainerLambda extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    public final CommentNoticePreviewView previewView;

    public PreviewContainerLambda(
            Bitmap bitmap,
            CommentNoticePreviewView previewView,
            Continuation<? super PreviewContainerLambda> continuation
    ) {
        super(2, (Continuation) continuation);
        this.bitmap = bitmap;
        this.previewView = previewView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommentNoticePreviewSheetKt@c9f.producePreviewContainer$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);

        // A null bitmap only passes the error icon to setVisibility; loading dots, status frame,
        // cover and listeners stay untouched.
        if (bitmap == null) {
            TuxIconView errorView = previewView.getErrorViewFromXml();
            if (errorView != null) {
                CoreExtensionKt.setVisibility(errorView, 0);
            }
        } else {
            // In the bitmap branch, the dots start animating and the status frame's visibility
            // changes before the cover receives the bitmap.
            LoadingDotsView dualBallLoading = previewView.getDualBallLoadingFromXml();
            if (dualBallLoading != null) {
                dualBallLoading.startAnimation();
            }

            FrameLayout statusView = previewView.getStatusViewFromXml();
            if (statusView != null) {
                CoreExtensionKt.setViewVisibility(8, statusView);
            }

            // The cover view is used without a null check, so it must already be in the layout.
            previewView.getCoverVideoViewFromXml().setImageBitmap(bitmap);

            // Listeners are attached only when params was set on the view beforehand; the quick
            // publish area gets a click and the story row a long click, each capturing params, the
            // bitmap and the view.
            PreviewCallbackHolder params = previewView.params;
            if (params != null) {
                CoreExtensionKt.setClickListener(
                        previewView.getQuickPublishFromXml(),
                        new ACListenerS96S0300000_24(params, bitmap, previewView, 13)
                );
                CoreExtensionKt.setLongClickListener(
                        previewView.getStoryNormalQuickPostFromXml(),
                        new ACListenerS96S0300000_24(params, bitmap, previewView, 14)
                );
            }
        }

        Unit result = Unit.INSTANCE;
        TraceLogger.end("CommentNoticePreviewSheetKt@c9f.producePreviewContainer$1$1");
        return result;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // obj is ignored; the new instance reuses this instance's bitmap and view.
        return (Continuation<Unit>) (Continuation) new PreviewContainerLambda(bitmap, previewView, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreviewContainerLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
