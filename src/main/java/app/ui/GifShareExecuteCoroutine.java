/*
 * Coroutine body that runs once the sticker panel is shown for GIF sharing, and decides from a
 * fetched AwemeDetailList whether sticker editing may start. It takes the first aweme. If that
 * aweme's allow-create-sticker status is 0, it starts video2StickerEdit with a
 * GifShareEditCallback, which later dismisses the dialog and reports. If the status is not 0, it
 * dismisses the dialog, may show the permission toast, and reports CHECK_VIDEO_PERMISSION_FAIL. If
 * there is no aweme, it may toast the first status bean's text, reports VIDEO_REQUEST_FAIL, and
 * dismisses the dialog. The body never suspends.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.InteractPermission;
import com.ss.android.ugc.aweme.feed.model.InteractionPermission;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.common.model.AwemeDetailList;
import com.ss.android.ugc.aweme.im.common.model.AwemeStatusBean;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.external.ability.VideoStickerEntryMethod;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.share.improve.action.GifShareAction$execute$videoStickerPanelShowed$1$1$1", f = "GifShareAction.kt", l = {}, m = "invokeSuspend")
public final class GifShareExecuteCoroutine extends SuspendLambda implements Function2 {
    public final Activity $activity;
    public final GifShareChannel $channel;
    public final LoadingDialog3 $dialog;
    public final Context $context;
    public final AwemeDetailList $detailList;
    public final ElapsedTime $elapsedRef;
    public final long $startTime;

    public GifShareExecuteCoroutine(AwemeDetailList awemeDetailList, Activity activity, GifShareChannel gifShareChannel, LoadingDialog3 loadingDialog3, long j, ElapsedTime elapsedTime, Context context, Continuation<? super GifShareExecuteCoroutine> completion) {
        super(2, (Continuation) completion);
        this.$detailList = awemeDetailList;
        this.$activity = activity;
        this.$channel = gifShareChannel;
        this.$dialog = loadingDialog3;
        this.$startTime = j;
        this.$elapsedRef = elapsedTime;
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Copies every captured value into a fresh instance bound to the new completion. The
        // receiver obj is not kept.
        return (Continuation<Unit>) (Continuation) new GifShareExecuteCoroutine(this.$detailList, this.$activity, this.$channel, this.$dialog, this.$startTime, this.$elapsedRef, this.$context, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Builds a fresh instance through create and runs its body straight away with Unit as the
        // resume value.
        return ((CoroutineScope) (Object) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        TraceLogger.begin("GifShareAction@ac5f.execute$videoStickerPanelShowed$1$1$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(data);
        AwemeDetailList awemeDetailList = this.$detailList;
        List awemeList;
        // item is null when the detail list or its aweme list is null, or when getItem gives null
        // for index 0. Only the first aweme is ever used.
        Aweme item = (awemeDetailList == null || (awemeList = awemeDetailList.awemeList) == null) ? null : (Aweme) ListUtils17.getItem(0, awemeList);
        if (item != null) {
            Activity activity = this.$activity;
            GifShareChannel gifShareChannel = this.$channel;
            LoadingDialog3 loadingDialog3 = this.$dialog;
            long j = this.$startTime;
            ElapsedTime elapsedTime = this.$elapsedRef;
            AwemeDetailList awemeDetailList2 = this.$detailList;
            Context context = this.$context;
            InteractPermission interactPermission = item.getInteractPermission();
            InteractionPermission allowCreateSticker;
            // Only a status of exactly 0 allows editing. A missing permission object, a missing
            // allowCreateSticker, or a status such as 1 all fall through to the denial path below.
            if (interactPermission != null && (allowCreateSticker = interactPermission.getAllowCreateSticker()) != null && allowCreateSticker.getStatus() == 0) {
                // The second elapsedRealtime stamp is taken here so that the callback can measure
                // editing apart from the total measured from $startTime.
                ServiceManager.get().getService(IExternalService.class).abilityService().video2StickerService().video2StickerEdit(activity, item, VideoStickerEntryMethod.FEED, new GifShareEditCallback(loadingDialog3, gifShareChannel, item, j, elapsedTime, SystemClock.elapsedRealtime()), gifShareChannel.enterFrom, "share as gif");
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("GifShareAction@ac5f.execute$videoStickerPanelShowed$1$1$1");
                // Returns without dismissing the dialog, because GifShareEditCallback dismisses it
                // when editing ends.
                return unit;
            }
            // The dialog is dismissed before any toast, so the toast is not shown over the loading
            // dialog.
            DialogUtils2.dismissDialog(loadingDialog3);
            InteractPermission interactPermission2 = item.getInteractPermission();
            InteractionPermission allowCreateSticker2 = interactPermission2 == null ? null : interactPermission2.getAllowCreateSticker();
            String toast = allowCreateSticker2 == null ? null : allowCreateSticker2.getToast();
            // A null or empty toast text shows nothing, but the report below is still sent.
            if (toast != null && StringParser.isNotEmpty(toast)) {
                ToastBuilder2 toastBuilder = new ToastBuilder2(context);
                toastBuilder.setText(toast);
                toastBuilder.show();
            }
            // awemeDetailList2 cannot be null here, because item could only come from it. Edit
            // time is sent as 0 since editing never started.
            gifShareChannel.report(String.valueOf(awemeDetailList2.error_code), Boxing.boxLong(SystemClock.elapsedRealtime() - j), Boxing.boxLong(elapsedTime.element), Boxing.boxLong(0L), Boxing.boxInt(NetworkErrorCode.CHECK_VIDEO_PERMISSION_FAIL.getStatus()), awemeDetailList2.status_msg);
        } else {
            // No usable aweme was found, so this is treated as a failed video request and
            // $detailList itself may be null.
            AwemeDetailList awemeDetailList3 = this.$detailList;
            GifShareChannel gifShareChannel2 = this.$channel;
            long j2 = this.$startTime;
            ElapsedTime elapsedTime2 = this.$elapsedRef;
            LoadingDialog3 loadingDialog32 = this.$dialog;
            Activity activity2 = this.$activity;
            if (awemeDetailList3 != null) {
                List<AwemeStatusBean> list = awemeDetailList3.awemeStatus;
                if (list != null) {
                    AwemeStatusBean item2 = ListProtector.get(list, 0);
                    if (item2 != null) {
                        Integer status = item2.getStatus();
                        // A status text is shown only when the first status bean's status is
                        // missing or nonzero. A status of 0 gives no toast.
                        if (status == null || status.intValue() != 0) {
                            String statusText = item2.getStatusText();
                            if (statusText != null) {
                                if (StringParser.isNotEmpty(statusText)) {
                                    // This path builds its toast from the activity with
                                    // ToastBuilder6, while the permission path uses the context
                                    // with ToastBuilder2.
                                    ToastBuilder6 toastBuilder6 = new ToastBuilder6(activity2);
                                    toastBuilder6.setText(statusText);
                                    toastBuilder6.show();
                                }
                            }
                        }
                    }
                }
            }
            // When $detailList is null, both the error code string and the message are sent as
            // null, and edit time is 0.
            gifShareChannel2.report(awemeDetailList3 != null ? Boxing.boxInt(awemeDetailList3.error_code).toString() : null, Boxing.boxLong(SystemClock.elapsedRealtime() - j2), Boxing.boxLong(elapsedTime2.element), Boxing.boxLong(0L), Boxing.boxInt(NetworkErrorCode.VIDEO_REQUEST_FAIL.getStatus()), awemeDetailList3 == null ? null : awemeDetailList3.status_msg);
            // Here the dialog is dismissed after reporting, the reverse of the permission-denied
            // path.
            DialogUtils2.dismissDialog(loadingDialog32);
        }
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.end("GifShareAction@ac5f.execute$videoStickerPanelShowed$1$1$1");
        return unit3;
    }
}
