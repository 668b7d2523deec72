/*
 * A one-argument function that takes a bitmap pushed from photo editing. For a valid bitmap while
 * the controller's state value is 4 or 5, it sets the bitmap as the stub image and frame of the
 * current stream on the link session. It then prepares the surface view, starts the aux stream,
 * updates tool state from the result, and reports the push. Invalid bitmaps and other states
 * change nothing.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoticeboardStubPusher extends FunctionReferenceBase implements Function1 {
    public final NoticeboardController controller;

    public NoticeboardStubPusher(NoticeboardController controller) {
        super(1, PhotoEditorController.class, "doPush", "updateStub$doPush(Lcom/bytedance/android/live/liveinteract/multiguestv3/main/play/noticeboard/anchor/NoticeboardController;Landroid/graphics/Bitmap;)V", 0);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        NoticeboardController noticeboardController = this.controller;
        NoticeboardIdHolder idHolder = NoticeboardController.noticeboardState;
        MultiCanvasUtils.INSTANCE.getClass();
        if (MultiCanvasUtils.isValidBitmap(bitmap)) {
            int value = noticeboardController.getState(null).getValue();
            // Only states 4 and 5 push; for example, a value of 3 returns Unit with no session
            // calls and no report.
            if (value == 4 || value == 5) {
                LiveLogger.info("NoticeboardController", "updateStub");
                String str = noticeboardController.currentStreamId;
                // Both stub calls need a stream id and a non-null bitmap; each fetches the link
                // session afresh and is skipped if there is none.
                if (str != null && bitmap != null) {
                    LinkSession session = MultiGuestServices.getMultiGuestV3Service().getLinkSession();
                    if (session != null) {
                        session.setStubImage(str, NoticeboardUtils.toStubImage(bitmap));
                    }
                    LinkSession session2 = MultiGuestServices.getMultiGuestV3Service().getLinkSession();
                    if (session2 != null) {
                        session2.setStubFrame(str, NoticeboardUtils.toStubFrame(bitmap, true));
                    }
                }
                // The surface view is prepared before the aux stream start, even when there is no
                // stream id.
                noticeboardController.prepareSurfaceView();
                String str2 = noticeboardController.currentStreamId;
                if (str2 != null) {
                    LiveLogger.info("NoticeboardController", "startedAuxStream begin");
                    LinkSession session3 = MultiGuestServices.getMultiGuestV3Service().getLinkSession();
                    Integer startResult = session3 != null ? session3.startAuxStream(str2) : null;
                    LiveLogger.info("NoticeboardController", "startedAuxStream startResult=" + startResult);
                    // Tool state is true only for a start result of exactly 0; a missing session
                    // yields null and therefore false.
                    noticeboardController.updateToolState(startResult != null && startResult.intValue() == 0);
                }
                // The report runs for states 4 and 5 whether or not a stream id was present,
                // passing the possibly null id.
                NoticeboardUtils.reportStubPush(value, noticeboardController.currentStreamId);
            }
        }
        return Unit.INSTANCE;
    }
}
