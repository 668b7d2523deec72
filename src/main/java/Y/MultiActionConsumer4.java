/*
 * Routes the results and errors of asynchronous requests into presenters, callbacks and a download
 * handler through one Consumer2 implementation, choosing the handler by the kind set at
 * construction (0 to 14). Most handlers treat primary as a presenter or callback and secondary as
 * the other, and pass text along unchanged. The three typed constructors swap primary and
 * secondary by kind so that each handler finds the object it casts. Zoom success handlers copy the
 * enlarged position list from the response into a presenter's zoom requester and then notify the
 * callback. Zoom error handlers forward the throwable with the default error code.
 */
package Y;

import app.ui.BaseLayoutPresenter;
import app.ui.BaseZoomPresenter;
import app.ui.BridgeSdkContext;
import app.ui.Consumer2;
import app.ui.DownloadCache;
import app.ui.GuestEventSender;
import app.ui.GuestScreenReporter;
import app.ui.HostActivity;
import app.ui.HostPageUtil;
import app.ui.InvoiceDownloadHandler;
import app.ui.InvoiceLoadingPermissionCallback;
import app.ui.LinkUserHelper;
import app.ui.LiveUtilsKt;
import app.ui.Logger26;
import app.ui.PermissionRequester5;
import app.ui.ResponseChecker;
import app.ui.StringBuilderUtils;
import app.ui.TaskStateData;
import app.ui.TraceSection;
import app.ui.ZoomAnchorPresenter;
import app.ui.ZoomCallback3;
import app.ui.ZoomErrorCode;
import app.ui.ZoomGuestPresenter;
import app.ui.ZoomModeratorPresenter;

import android.content.Context;
import android.os.Build;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.NoticeboardEntity;
import com.bytedance.android.live.liveinteract.multilive.model.EnlargeScreenManageResponse;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.bpea.cert.token.TokenCert;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.List;

import alrelin.linkmic.common.PosIdentity;

public class MultiActionConsumer4 implements Consumer2 {
    /**
     * Fixed at construction; values outside 0 to 14 match no case, so accept does nothing.
     */
    public final int kind;
    /**
     * Holds a presenter, callback or handler depending on kind; the typed constructors below
     * decide which.
     */
    public Object primary;
    public Object secondary;
    /**
     * Passed unchanged to callbacks and failure handlers; the moderator minimize response also
     * resolves it to a user id for reporting.
     */
    public String text;

    public MultiActionConsumer4(Object primary, Object secondary, String text, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.text = text;
    }

    /**
     * Logs the throwable's message under the noticeboard's tag and then still shows the
     * noticeboard, passing the task state from secondary, null and text, so a failed review lookup
     * does not stop the notice from appearing.
     */
    public static final void handleNoticeboardReviewError(MultiActionConsumer4 consumer, Object obj) {
        TraceSection.begin("NoticeboardEntity@cd1e.getReviewStatusAndTriggerConfigUpdate$2");
        Throwable e = (Throwable) obj;
        NoticeboardEntity noticeboardEntity = (NoticeboardEntity) consumer.primary;
        StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
        newStringBuilder.append("getTemplateReviewStatusById error, throwable=");
        newStringBuilder.append(e.getMessage());
        Logger26.log(noticeboardEntity.entityConfig.tag, StringBuilderUtils.release(newStringBuilder));
        ((NoticeboardEntity) consumer.primary).showNoticeboard((TaskStateData) consumer.secondary, null, consumer.text);
        TraceSection.end("NoticeboardEntity@cd1e.getReviewStatusAndTriggerConfigUpdate$2");
    }

    /**
     * Forwards the failure to the presenter with the ordinal of E_C_DEFAULT as the code, the
     * callback from secondary, text, a null message and the throwable; the other plain error
     * handlers have the same shape.
     */
    public static final void zoomGuestToMinAnchorError(MultiActionConsumer4 consumer, Object obj) {
        TraceSection.begin("ZoomAnchorPresent@8a17.zoomGuestToMin$3");
        Throwable e = (Throwable) obj;
        ((BaseZoomPresenter) consumer.primary).onZoomFailed(ZoomErrorCode.E_C_DEFAULT.ordinal(), (ZoomCallback3) consumer.secondary, consumer.text, null, e);
        TraceSection.end("ZoomAnchorPresent@8a17.zoomGuestToMin$3");
    }

    public static final void zoomAnchorToMaxError(MultiActionConsumer4 consumer, Object obj) {
        TraceSection.begin("ZoomAnchorPresent@8a17.zoomAnchorToMax$3");
        Throwable e = (Throwable) obj;
        ((BaseZoomPresenter) consumer.primary).onZoomFailed(ZoomErrorCode.E_C_DEFAULT.ordinal(), (ZoomCallback3) consumer.secondary, consumer.text, null, e);
        TraceSection.end("ZoomAnchorPresent@8a17.zoomAnchorToMax$3");
    }

    public static final void zoomAnchorToMinError(MultiActionConsumer4 consumer, Object obj) {
        TraceSection.begin("ZoomAnchorPresent@8a17.zoomAnchorToMin$3");
        Throwable e = (Throwable) obj;
        ((BaseZoomPresenter) consumer.primary).onZoomFailed(ZoomErrorCode.E_C_DEFAULT.ordinal(), (ZoomCallback3) consumer.secondary, consumer.text, null, e);
        TraceSection.end("ZoomAnchorPresent@8a17.zoomAnchorToMin$3");
    }

    public static final void zoomGuestToMaxAnchorError(MultiActionConsumer4 consumer, Object obj) {
        TraceSection.begin("ZoomAnchorPresent@8a17.zoomGuestToMax$3");
        Throwable e = (Throwable) obj;
        ((BaseZoomPresenter) consumer.primary).onZoomFailed(ZoomErrorCode.E_C_DEFAULT.ordinal(), (ZoomCallback3) consumer.secondary, consumer.text, null, e);
        TraceSection.end("ZoomAnchorPresent@8a17.zoomGuestToMax$3");
    }

    /**
     * A null response, null data or null enlarged list each skip the position update, but a
     * non-null callback is still told of success with text.
     */
    public static final void zoomAnchorResponse(MultiActionConsumer4 consumer, Object obj) {
        TraceSection.begin("ZoomAnchorPresenterV2@cbee.zoom$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        if (baseResponse != null) {
            EnlargeScreenManageResponse.ResponseData responseData = (EnlargeScreenManageResponse.ResponseData) baseResponse.data;
            if (responseData != null) {
                List<PosIdentity> list = responseData.enlargedMultiPos;
                if (list != null) {
                    ((ZoomAnchorPresenter) consumer.secondary).zoomRequester.updateEnlargedPositions(list);
                }
            }
        }
        // Here primary is the callback and secondary the anchor presenter, the reverse of the
        // error handlers; the anchor presenter constructor arranges this for kind 5.
        ZoomCallback3 zoomCallback3 = (ZoomCallback3) consumer.primary;
        if (zoomCallback3 != null) {
            zoomCallback3.onSuccess(consumer.text);
        }
        TraceSection.end("ZoomAnchorPresenterV2@cbee.zoom$1");
    }

    /**
     * Primary is cast to ZoomAnchorPresenter first, so a presenter of another type fails here even
     * though only the BaseZoomPresenter method is called.
     */
    public static final void zoomAnchorError(MultiActionConsumer4 consumer, Object obj) {
        TraceSection.begin("ZoomAnchorPresenterV2@cbee.zoom$2");
        Throwable e = (Throwable) obj;
        ((BaseZoomPresenter) ((ZoomAnchorPresenter) consumer.primary)).onZoomFailed(ZoomErrorCode.E_C_DEFAULT.ordinal(), (ZoomCallback3) consumer.secondary, consumer.text, null, e);
        TraceSection.end("ZoomAnchorPresenterV2@cbee.zoom$2");
    }

    /**
     * Delegates to the presenter's static default-error reporter instead of onZoomFailed, passing
     * the throwable, callback and text.
     */
    public static final void baseLayoutZoomError(MultiActionConsumer4 consumer, Object obj) {
        TraceSection.begin("BaseLayoutAction@e477.zoom$2");
        Throwable e = (Throwable) obj;
        BaseLayoutPresenter.reportDefaultError((BaseLayoutPresenter) consumer.primary, e, (ZoomCallback3) consumer.secondary, consumer.text);
        TraceSection.end("BaseLayoutAction@e477.zoom$2");
    }

    /**
     * Same steps as the anchor response, but the positions go to a guest presenter's zoom
     * requester.
     */
    public static final void guestZoomResponse(MultiActionConsumer4 consumer, Object obj) {
        TraceSection.begin("ZoomGuestPresenterV2@dbe4.guestZoom$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        if (baseResponse != null) {
            EnlargeScreenManageResponse.ResponseData responseData = (EnlargeScreenManageResponse.ResponseData) baseResponse.data;
            if (responseData != null) {
                List<PosIdentity> list = responseData.enlargedMultiPos;
                if (list != null) {
                    ((ZoomGuestPresenter) consumer.secondary).zoomRequester.updateEnlargedPositions(list);
                }
            }
        }
        ZoomCallback3 zoomCallback3 = (ZoomCallback3) consumer.primary;
        if (zoomCallback3 != null) {
            zoomCallback3.onSuccess(consumer.text);
        }
        TraceSection.end("ZoomGuestPresenterV2@dbe4.guestZoom$1");
    }

    public static final void zoomModeratorGuestToMaxError(MultiActionConsumer4 consumer, Object obj) {
        TraceSection.begin("ZoomModeratorPresenter@26.zoomGuestToMax$3");
        Throwable e = (Throwable) obj;
        ((ZoomModeratorPresenter) consumer.primary).onZoomFailed(ZoomErrorCode.E_C_DEFAULT.ordinal(), (ZoomCallback3) consumer.secondary, consumer.text, null, e);
        TraceSection.end("ZoomModeratorPresenter@26.zoomGuestToMax$3");
    }

    public static final void zoomModeratorGuestToMinResponse(MultiActionConsumer4 consumer, Object obj) {
        TraceSection.begin("ZoomModeratorPresenter@26.zoomGuestToMin$2");
        BaseResponse baseResponse = (BaseResponse) obj;
        ResponseChecker.INSTANCE.getClass();
        int statusCode = baseResponse.statusCode;
        // Status 0 counts as success: it reports event 3 with the user id for text and the label
        // cancel_enlarge, then notifies the callback. Any other status, for example 4, goes to
        // onZoomFailed with 4 as the code and the response's error message instead of the default
        // code.
        if (statusCode == 0) {
            // The user id looked up from text is boxed and turned into its decimal string before
            // reporting.
            GuestScreenReporter.report(3, Long.valueOf(LinkUserHelper.getUserIdByInteractId(consumer.text)).toString(), "cancel_enlarge");
            ZoomCallback3 zoomCallback3 = (ZoomCallback3) consumer.primary;
            if (zoomCallback3 != null) {
                zoomCallback3.onSuccess(consumer.text);
            }
        } else {
            ((ZoomModeratorPresenter) consumer.secondary).onZoomFailed(statusCode, (ZoomCallback3) consumer.primary, consumer.text, baseResponse.error.message, null);
        }
        TraceSection.end("ZoomModeratorPresenter@26.zoomGuestToMin$2");
    }

    public static final void zoomModeratorGuestToMinError(MultiActionConsumer4 consumer, Object obj) {
        TraceSection.begin("ZoomModeratorPresenter@26.zoomGuestToMin$3");
        Throwable e = (Throwable) obj;
        ((ZoomModeratorPresenter) consumer.primary).onZoomFailed(ZoomErrorCode.E_C_DEFAULT.ordinal(), (ZoomCallback3) consumer.secondary, consumer.text, null, e);
        TraceSection.end("ZoomModeratorPresenter@26.zoomGuestToMin$3");
    }

    /**
     * Positions go to the GuestEventSender's zoom requester; primary holds the callback, as the
     * GuestEventSender constructor sets only for kind 12.
     */
    public static final void zoomModeratorResponse(MultiActionConsumer4 consumer, Object obj) {
        TraceSection.begin("ZoomModeratorPresenterV2@8385.zoom$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        if (baseResponse != null) {
            EnlargeScreenManageResponse.ResponseData responseData = (EnlargeScreenManageResponse.ResponseData) baseResponse.data;
            if (responseData != null) {
                List<PosIdentity> list = responseData.enlargedMultiPos;
                if (list != null) {
                    ((GuestEventSender) consumer.secondary).zoomRequester.updateEnlargedPositions(list);
                }
            }
        }
        ZoomCallback3 zoomCallback3 = (ZoomCallback3) consumer.primary;
        if (zoomCallback3 != null) {
            zoomCallback3.onSuccess(consumer.text);
        }
        TraceSection.end("ZoomModeratorPresenterV2@8385.zoom$1");
    }

    /**
     * Errors go to GuestEventSender's static onZoomError with primary as the sender and secondary
     * as the callback, the layout that constructor uses for every kind except 12.
     */
    public static final void zoomModeratorError(MultiActionConsumer4 consumer, Object obj) {
        TraceSection.begin("ZoomModeratorPresenterV2@8385.zoom$2");
        Throwable e = (Throwable) obj;
        GuestEventSender.onZoomError((GuestEventSender) consumer.primary, e, (ZoomCallback3) consumer.secondary, consumer.text);
        TraceSection.end("ZoomModeratorPresenterV2@8385.zoom$2");
    }

    /**
     * On API level 33 and above the file is downloaded straight away through DownloadCache with
     * the handler's url, file name and text. Below that, read and write external storage
     * permissions are requested first and the rest is left to InvoiceLoadingPermissionCallback. In
     * both cases the loading dialog is then shown if a fragment manager is found and the handler
     * has a dialog.
     */
    public static final void downloadInvoice(MultiActionConsumer4 consumer, Object obj) {
        TraceSection.begin("DownloadFileWithLoadingViewMethod@ea00.downloadInvoice$3");
        // Stays null and serves only as the fallback context when the handler has no bridge
        // context.
        Context context = null;
        if (Build.VERSION.SDK_INT >= 33) {
            DownloadCache cache = DownloadCache.getInstance();
            InvoiceDownloadHandler handler = (InvoiceDownloadHandler) consumer.primary;
            cache.download(0, handler.downloadUrl, handler.fileName, consumer.text);
        } else {
            // Older Android versions need storage permissions before downloading
            BridgeSdkContext sdkContext = ((InvoiceDownloadHandler) consumer.primary).IBridgeSdkContext;
            HostActivity activity = LiveUtilsKt.unwrapContext(sdkContext != null ? sdkContext.getContext() : null);
            TokenCert cert = TokenCert.Companion.with("bpea-live_recharge_invoice_delete");
            // The callback receives the handler, text and the completion block from secondary; the
            // false flag and both permission names pass through to the requester.
            new PermissionRequester5(activity, cert).request(new InvoiceLoadingPermissionCallback((InvoiceDownloadHandler) consumer.primary, consumer.text, (CompletionBlock) consumer.secondary), false, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        }
        BridgeSdkContext sdkContext2 = ((InvoiceDownloadHandler) consumer.primary).IBridgeSdkContext;
        FragmentManager fragmentManager = HostPageUtil.getFragmentManager(sdkContext2 != null ? sdkContext2.getContext() : context, false);
        DialogFragment loadingDialog;
        // The dialog is shown only when both a fragment manager and a loading dialog exist;
        // otherwise this step is skipped silently.
        if (fragmentManager != null && (loadingDialog = ((InvoiceDownloadHandler) consumer.primary).loadingDialog) != null) {
            loadingDialog.show(fragmentManager, "progress dialog");
        }
        TraceSection.end("DownloadFileWithLoadingViewMethod@ea00.downloadInvoice$3");
    }

    @Override // app.ui.Consumer2
    public final void accept(Object obj) {
        // Kinds with no case, such as negative values or 15 and above, fall out of the switch and
        // do nothing.
        switch (this.kind) {
            case 0:
                handleNoticeboardReviewError(this, obj);
                break;
            case 1:
                zoomGuestToMinAnchorError(this, obj);
                break;
            case 2:
                zoomAnchorToMaxError(this, obj);
                break;
            case 3:
                zoomAnchorToMinError(this, obj);
                break;
            case 4:
                zoomGuestToMaxAnchorError(this, obj);
                break;
            case 5:
                zoomAnchorResponse(this, obj);
                break;
            case 6:
                zoomAnchorError(this, obj);
                break;
            case 7:
                baseLayoutZoomError(this, obj);
                break;
            case 8:
                guestZoomResponse(this, obj);
                break;
            case 9:
                zoomModeratorGuestToMaxError(this, obj);
                break;
            case 10:
                zoomModeratorGuestToMinResponse(this, obj);
                break;
            case 11:
                zoomModeratorGuestToMinError(this, obj);
                break;
            case 12:
                zoomModeratorResponse(this, obj);
                break;
            case 13:
                zoomModeratorError(this, obj);
                break;
            case 14:
                downloadInvoice(this, obj);
                break;
        }
    }

    // Which argument lands in which field depends on the action kind.
    public MultiActionConsumer4(ZoomCallback3 zoomCallback3, ZoomModeratorPresenter moderatorPresenter, String str, int i) {
        // Kinds 9 and 11 put the presenter in primary and the callback in secondary, as their
        // error handlers read them; kind 10 and every other kind put the callback first, as the
        // minimize response handler expects.
        this.kind = i;
        switch (this.kind) {
            case 9:
            case 11:
                this.primary = moderatorPresenter;
                this.secondary = zoomCallback3;
                this.text = str;
                return;
            case 10:
            default:
                this.text = str;
                this.primary = zoomCallback3;
                this.secondary = moderatorPresenter;
                return;
        }
    }

    public MultiActionConsumer4(ZoomAnchorPresenter zoomAnchorPresenter, ZoomCallback3 zoomCallback3, String str, int i) {
        // Only kind 5 puts the callback in primary; every other kind, such as 1 to 4 and 6, keeps
        // the presenter in primary for the error handlers.
        this.kind = i;
        if (5 - this.kind == 0) {
            this.primary = zoomCallback3;
            this.text = str;
            this.secondary = zoomAnchorPresenter;
            return;
        }
        this.primary = zoomAnchorPresenter;
        this.secondary = zoomCallback3;
        this.text = str;
    }

    public MultiActionConsumer4(ZoomCallback3 zoomCallback3, GuestEventSender guestEventSender, String str, int i) {
        // Only kind 12 puts the callback in primary; every other kind, such as 13, puts the sender
        // first, as zoomModeratorError expects.
        this.kind = i;
        if (12 - this.kind == 0) {
            this.primary = zoomCallback3;
            this.text = str;
            this.secondary = guestEventSender;
            return;
        }
        this.primary = guestEventSender;
        this.secondary = zoomCallback3;
        this.text = str;
    }
}
