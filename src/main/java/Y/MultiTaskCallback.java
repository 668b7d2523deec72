/*
 * Collects nine small result callbacks behind one Consumer2; accept() runs the static handler
 * picked by caseIndex, passing the switchName string and target object captured at construction.
 * Six handlers log the outcome of a setSubSwitches call, naming the switch and the config's
 * close-others flag, then write a tag through UniAuthLog. generateResult validates a text-check
 * result and passes either it or a failure wrapping the API error to
 * AiCreateScene.handleTextCheckResult. The two verify handlers ignore their argument and call the
 * target function with a result built from switchName and a fixed status. Each handler sits
 * between matching TraceLogger begin and end calls.
 */
package Y;

import app.ui.ApiServerException2;
import app.ui.AiCreateScene;
import app.ui.Consumer2;
import app.ui.ExceptionUtils;
import app.ui.NewsAnchorLinkVerifyResult;
import app.ui.NewsAnchorTitleVerifyResult;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.StringBuilderUtils;
import app.ui.ThemeResourceUtils;
import app.ui.TitleVerifyStatus;
import app.ui.TraceLogger;
import app.ui.UniAuthLog;

import com.ss.android.ugc.aweme.ogc.news.anchor.producer.repo.Status;
import com.ss.android.ugc.aweme.unifiedauthapi.model.PopupActionsConfig;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

/**
 * The target supplied must match the type the chosen handler casts to, or accept() throws
 * ClassCastException.
 */
public class MultiTaskCallback implements Consumer2 {
    // Selects which callback body accept() runs.
    public final int caseIndex;

    /**
     * Read by every handler: written into the push log lines and passed to the scene and verify
     * results.
     */
    public String switchName;
    /**
     * PopupActionsConfig for cases 0 to 5, AiCreateScene for case 6 and Function1 for cases 7 and
     * 8.
     */
    public Object target;

    /**
     * Builds a line such as "applyConfirmActions#setSubSwitches(name, closeOthers: true) error:
     * timeout!" from the Throwable's message.
     */
    public static final void pushNewToastError(MultiTaskCallback multiTaskCallback, Object error) {
        TraceLogger.begin("PushNewToastTask@aef9.applyConfirmActions$2$3");
        Throwable it = (Throwable) error;
        StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                .append("applyConfirmActions#setSubSwitches(")
                .append(multiTaskCallback.switchName)
                .append(", closeOthers: ")
                .append(((PopupActionsConfig) multiTaskCallback.target).getCloseOthers())
                .append(") error: ")
                .append(it.getMessage())
                .append('!'));
        // The tag differs by caller: "[Push-New]" for the two new-push tasks and "[Push]" for the
        // user-guide popup.
        UniAuthLog.logInfo("[Push-New]");
        TraceLogger.end("PushNewToastTask@aef9.applyConfirmActions$2$3");
    }

    /**
     * The incoming value is ignored; only the switch name and close-others flag are logged, ending
     * in "success!".
     */
    public static final void pushUserGuideSuccess(MultiTaskCallback callback, Object obj) {
        TraceLogger.begin("PushUserGuidePopupView@f425.applyConfirmActions$2$2");
        StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                .append("applyConfirmActions#setSubSwitches(")
                .append(callback.switchName)
                .append(", closeOthers: ")
                .append(((PopupActionsConfig) callback.target).getCloseOthers())
                .append(") success!"));
        UniAuthLog.logInfo("[Push]");
        TraceLogger.end("PushUserGuidePopupView@f425.applyConfirmActions$2$2");
    }

    /**
     * Same message format as the toast error, with the Throwable's message before the final '!'.
     */
    public static final void pushUserGuideError(MultiTaskCallback callback, Object obj) {
        TraceLogger.begin("PushUserGuidePopupView@f425.applyConfirmActions$2$3");
        Throwable th = (Throwable) obj;
        StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                .append("applyConfirmActions#setSubSwitches(")
                .append(callback.switchName)
                .append(", closeOthers: ")
                .append(((PopupActionsConfig) callback.target).getCloseOthers())
                .append(") error: ")
                .append(th.getMessage())
                .append('!'));
        UniAuthLog.logInfo("[Push]");
        TraceLogger.end("PushUserGuidePopupView@f425.applyConfirmActions$2$3");
    }

    /**
     * Success log for the new popup task; the callback argument is not read.
     */
    public static final void pushNewPopupSuccess(MultiTaskCallback callback, Object obj) {
        TraceLogger.begin("PushNewPopupTask@7564.applyConfirmActions$2$2");
        StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                .append("applyConfirmActions#setSubSwitches(")
                .append(callback.switchName)
                .append(", closeOthers: ")
                .append(((PopupActionsConfig) callback.target).getCloseOthers())
                .append(") success!"));
        UniAuthLog.logInfo("[Push-New]");
        TraceLogger.end("PushNewPopupTask@7564.applyConfirmActions$2$2");
    }

    /**
     * Error log for the new popup task, including the Throwable's message.
     */
    public static final void pushNewPopupError(MultiTaskCallback callback, Object obj) {
        TraceLogger.begin("PushNewPopupTask@7564.applyConfirmActions$2$3");
        Throwable th = (Throwable) obj;
        StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                .append("applyConfirmActions#setSubSwitches(")
                .append(callback.switchName)
                .append(", closeOthers: ")
                .append(((PopupActionsConfig) callback.target).getCloseOthers())
                .append(") error: ")
                .append(th.getMessage())
                .append('!'));
        UniAuthLog.logInfo("[Push-New]");
        TraceLogger.end("PushNewPopupTask@7564.applyConfirmActions$2$3");
    }

    /**
     * Success log for the new toast task, matching the error handler's prefix.
     */
    public static final void pushNewToastSuccess(MultiTaskCallback multiTaskCallback, Object obj) {
        TraceLogger.begin("PushNewToastTask@aef9.applyConfirmActions$2$2");
        StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                .append("applyConfirmActions#setSubSwitches(")
                .append(multiTaskCallback.switchName)
                .append(", closeOthers: ")
                .append(((PopupActionsConfig) multiTaskCallback.target).getCloseOthers())
                .append(") success!"));
        UniAuthLog.logInfo("[Push-New]");
        TraceLogger.end("PushNewToastTask@aef9.applyConfirmActions$2$2");
    }

    /**
     * The scene and name always receive a result: the checked value when checkValid passes, or a
     * ResultFailure when it throws ApiServerException2.
     */
    public static final void generateResult(MultiTaskCallback callback, Object obj) {
        TraceLogger.begin("Text2ImageRecordComponent@d61a.generate$2");
        ExceptionUtils checkResult = (ExceptionUtils) obj;
        try {
            AiCreateScene scene = (AiCreateScene) callback.target;
            String switchName = callback.switchName;
            // Throws ApiServerException2 on an invalid result, which skips the success call below
            // and enters the catch.
            checkResult.checkValid();
            // The return value is discarded; the plain result object is what gets passed on.
            Result2.constructor_impl(checkResult);
            AiCreateScene.handleTextCheckResult(scene, switchName, checkResult);
        } catch (ApiServerException2 errors) {
            AiCreateScene scene = (AiCreateScene) callback.target;
            String switchName = callback.switchName;
            ResultFailure failure = new ResultFailure(errors);
            Result2.constructor_impl(failure);
            AiCreateScene.handleTextCheckResult(scene, switchName, failure);
        }
        TraceLogger.end("Text2ImageRecordComponent@d61a.generate$2");
    }

    /**
     * The argument is unused; the target function gets a result made of switchName, two false
     * flags and a Status with code "003" and a string resource.
     */
    public static final void requestLinkVerifySuccess(MultiTaskCallback multiTaskCallback, Object linkVerifyResult) {
        TraceLogger.begin("NewsAnchorPublishRepo@bd0e.requestLinkVerify$5");
        ((Function1) multiTaskCallback.target).invoke(new NewsAnchorLinkVerifyResult(multiTaskCallback.switchName, false, new Status("003", ThemeResourceUtils.getString(R.string.lft)), false));
        TraceLogger.end("NewsAnchorPublishRepo@bd0e.requestLinkVerify$5");
    }

    /**
     * The argument is unused; the target function receives a title result made of switchName,
     * false and a status with the same fixed code and string.
     */
    public static final void requestTitleVerifySuccess(MultiTaskCallback multiTaskCallback, Object title) {
        TraceLogger.begin("NewsAnchorPublishRepo@bd0e.requestTitleVerify$6");
        ((Function1) multiTaskCallback.target).invoke(new NewsAnchorTitleVerifyResult(multiTaskCallback.switchName, false, new TitleVerifyStatus(new Status("003", ThemeResourceUtils.getString(R.string.lft)))));
        TraceLogger.end("NewsAnchorPublishRepo@bd0e.requestTitleVerify$6");
    }

    /**
     * Arguments are the switch name, the target and the case index, in that order.
     */
    public MultiTaskCallback(String str, Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
        this.switchName = str;
    }

    @Override
    public final void accept(Object p) {
        // An index outside 0 to 8 does nothing.
        switch (this.caseIndex) {
            case 0:
                pushNewToastError((MultiTaskCallback) this, p);
                return;
            case 1:
                pushUserGuideSuccess((MultiTaskCallback) this, p);
                return;
            case 2:
                pushUserGuideError((MultiTaskCallback) this, p);
                return;
            case 3:
                pushNewPopupSuccess((MultiTaskCallback) this, p);
                return;
            case 4:
                pushNewPopupError((MultiTaskCallback) this, p);
                return;
            case 5:
                pushNewToastSuccess((MultiTaskCallback) this, p);
                return;
            case 6:
                generateResult((MultiTaskCallback) this, p);
                return;
            case 7:
                requestLinkVerifySuccess((MultiTaskCallback) this, p);
                return;
            case 8:
                requestTitleVerifySuccess((MultiTaskCallback) this, p);
                return;
            default:
                return;
        }
    }
}
