/*
 * Coroutine body that opens the contact share panel. It carries the share type, open source, scene
 * and extra, together with every share-parameter value. On resume it calls
 * ShareHelper2.openSharePanel with an OpenContactRequestInit that copies those values into the
 * panel's ShareParameter. create builds a fresh copy bound to a new continuation, and invoke runs
 * that copy at once. invokeSuspend does all the work in one step with no suspension point, between
 * begin and end trace markers.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.sharepanel.impl.share.action.OpenContactSharePanelAction$open$1", f = "OpenContactSharePanelAction.kt", l = {}, m = "invokeSuspend")
public final class OpenContactSharePanelCoroutine extends SuspendBlock implements Function2 {
    public final int shareType;
    public final String openSource;
    public final String openScene;
    public final String openExtra;
    public final HostActivity activity;
    public final String title;
    public final String subtitle;
    public final boolean isSilent;
    public final boolean showBottomSendViewEmoji;
    public final String previewCoverUrl;
    public final String defaultText;
    public final String defaultSelectUidList;
    public final Map<String, String> mobExtra;
    public final Long minimumSupportAppVersion;
    public final boolean needShareCompletionNotification;
    public final boolean fromOpenPlatform;

    public OpenContactSharePanelCoroutine(int i, String str, String str2, String str3, HostActivity hostActivity, String str4, String str5, boolean z, boolean z2, String str6, String str7, String str8, Map<String, String> map, Long l, boolean z3, boolean z4, TaskContinuation<? super OpenContactSharePanelCoroutine> continuation) {
        // Arity 2 matches Function2's two arguments, the second being the continuation.
        super(2, (TaskContinuation) continuation);
        this.shareType = i;
        this.openSource = str;
        this.openScene = str2;
        this.openExtra = str3;
        this.activity = hostActivity;
        this.title = str4;
        this.subtitle = str5;
        this.isSilent = z;
        this.showBottomSendViewEmoji = z2;
        this.previewCoverUrl = str6;
        this.defaultText = str7;
        this.defaultSelectUidList = str8;
        this.mobExtra = map;
        this.minimumSupportAppVersion = l;
        this.needShareCompletionNotification = z3;
        this.fromOpenPlatform = z4;
    }

    @Override
    public final TaskContinuation<Unit> create(Object obj, TaskContinuation<?> continuation) {
        // Each start gets its own instance with the same captured values; the first argument is
        // ignored because the body uses only those values.
        return (TaskContinuation<Unit>) (TaskContinuation) new OpenContactSharePanelCoroutine(this.shareType, this.openSource, this.openScene, this.openExtra, this.activity, this.title, this.subtitle, this.isSilent, this.showBottomSendViewEmoji, this.previewCoverUrl, this.defaultText, this.defaultSelectUidList, this.mobExtra, this.minimumSupportAppVersion, this.needShareCompletionNotification, this.fromOpenPlatform, (TaskContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is the continuation, and the new instance is started with Unit as
        // its resume value.
        return ((OpenContactSharePanelCoroutine) (Object) create(obj, (TaskContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This label must match the one passed to end below so the trace section closes as a pair.
        TraceLogger.begin("OpenContactSharePanelAction@bfff.open$1");
        // The suspended marker is fetched but not used, because the body never suspends.
        SuspendMarkers.getCoroutineSuspended();
        // Rethrows when the resume value is a failure result, so a failed resume never opens the
        // panel.
        ResultUtils.throwOnFailure(obj);
        ShareHelper2.openSharePanel(this.shareType, this.openSource, this.openScene, this.openExtra, new OpenContactRequestInit(this.activity, this.title, this.subtitle, this.isSilent, this.showBottomSendViewEmoji, this.previewCoverUrl, this.defaultText, this.defaultSelectUidList, this.mobExtra, this.minimumSupportAppVersion, this.needShareCompletionNotification, this.fromOpenPlatform), null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("OpenContactSharePanelAction@bfff.open$1");
        return unit;
    }
}
