/*
 * Coroutine body that builds a request to create an external-share group from a share package and
 * opens the access sheet for it. invoke makes a fresh instance through create and runs
 * invokeSuspend at once. The body has no suspension point, so it finishes in one pass and returns
 * Unit. It reads the item id and three open-platform extras from the package and wraps the extras
 * in a FanGroupOpenPlatformWrapper. It then hands the request, the event params, an
 * ExternalGroupCreateCallback and the loading dialog to showAccessSheet. The outcome of creation
 * arrives later through that callback, not through this coroutine's return value.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.share.ShareService;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineMetadata(
        c = "com.ss.android.ugc.aweme.internalshare.impl.external.ExternalCreateGroupProcessor$createGroupAndShowExternalPanel$1",
        f = "ExternalCreateGroupProcessor.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CreateGroupPanelCoroutine extends SuspendLambda implements Function2 {
    public final BaseSharePackage sharePackage;
    public final LoadingDialog3 callback;
    public final Context context;

    public CreateGroupPanelCoroutine(BaseSharePackage sharePackage, LoadingDialog3 callback, Context context, Continuation<? super CreateGroupPanelCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.sharePackage = sharePackage;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a new instance that carries the same package, dialog and context, bound to the
        // given continuation; the value argument is ignored.
        return (Continuation<Unit>) (Continuation) new CreateGroupPanelCoroutine(sharePackage, callback, context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Runs the freshly created instance with Unit as its starting result, so each invoke works
        // on its own copy.
        return ((ContinuationBase) (Object) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ExternalCreateGroupProcessor@9665.createGroupAndShowExternalPanel$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the incoming result holds a failure, before any work is done.
        ResultUtils.throwOnFailure(result);

        ShareService service = ShareServiceHolder.service;
        BaseSharePackage bsp = sharePackage;
        // Only a SharePackage is passed to resolveAweme; any other BaseSharePackage subtype passes
        // null.
        Aweme aweme = service.resolveAweme(bsp instanceof SharePackage ? (SharePackage) bsp : null);

        String aid;
        // A missing aweme or aid gives an empty item id. For example, a non-SharePackage input
        // puts "" under a:item_id in both maps below.
        if (aweme == null || (aid = aweme.getAid()) == null) {
            aid = "";
        }

        String bizLineRaw = sharePackage.extras.getString("open_platform_biz_line");
        // Each extra falls back to a default when absent: no open_platform_biz_line gives "ci",
        // and the next two default to "share_panel" and "native".
        String bizLine = bizLineRaw == null ? "ci" : bizLineRaw;

        String bizSceneRaw = sharePackage.extras.getString("open_platform_biz_scene");
        String bizScene = bizSceneRaw == null ? "share_panel" : bizSceneRaw;

        String sourceRaw = sharePackage.extras.getString("open_platform_source");
        String source = sourceRaw == null ? "native" : sourceRaw;

        FanGroupOpenPlatformWrapper wrapper = new FanGroupOpenPlatformWrapper(bizLine, bizScene, source);

        // The current user's id becomes the only entry in the member list of the request.
        String userId = ((AccountUserServiceImpl) ServiceLocator31.getService()).getCurUserId();

        Map aweMeIdMap = MapsKt.mapOf(new Pair<>("a:item_id", aid));
        CreateGroupRequest request = new CreateGroupRequest(Collections.singletonList(userId), null,
                GroupType2.EXTERNAL_SHARE_GROUP, null, null, aweMeIdMap, null, null, null, 474);

        CreateGroupETParams etParams = new CreateGroupETParams("share", "share_post_and_group_chat_panel",
                MapsKt.mapOf(new Pair<>("a:item_id", aid)), null, 8);

        ExternalGroupCreateCallback createCallback = new ExternalGroupCreateCallback(callback, context, sharePackage);

        // The dialog goes in twice, directly and inside createCallback, which dismisses it on
        // success or failure.
        wrapper.showAccessSheet(request, etParams, createCallback, callback);

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExternalCreateGroupProcessor@9665.createGroupAndShowExternalPanel$1");
        return unit;
    }
}
