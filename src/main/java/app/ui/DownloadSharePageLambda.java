/*
 * Coroutine body that opens the social avatar download share page. It reads six resource files
 * from the card resource manager and packs them, with the avatar id and theme index, into a
 * download argument. It then closes the loading dialog and routes the host activity to the
 * download page, passing the navigation argument and the resources. create copies the captured
 * values into a fresh instance, and invoke runs that instance.
 */
package app.ui;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarDownloadArgument;
import com.ss.android.ugc.ur.socialavatar.SocialAvatarDownloadArg;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

/**
 * Lambda wrapper for deferred share page navigation.
 */
@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarServiceImpl$enterDownloadSharePage$1$1$1", f = "SocialAvatarServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class DownloadSharePageLambda extends SuspendLambda implements Function2<CoroutineContextHolder,Continuation<? super Unit>,Object> {

    public final CardResourceManager manager;
    public final String avatarId;
    public final int themeIndex;
    public final LoadingDialog3 loadingDialog;
    public final HostActivity activity;
    public final SocialAvatarDownloadArg navArg;

    public DownloadSharePageLambda(CardResourceManager manager, String avatarId,
            int themeIndex, LoadingDialog3 loadingDialog,
            HostActivity activity, SocialAvatarDownloadArg navArg,
            Continuation<? super DownloadSharePageLambda> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
        this.avatarId = avatarId;
        this.themeIndex = themeIndex;
        this.loadingDialog = loadingDialog;
        this.activity = activity;
        this.navArg = navArg;
    }

    @Override
    public final Continuation<Unit> create(Object result, Continuation<?> continuation) {
        // The incoming result is ignored; only the captured values and the continuation carry over
        // to the new instance.
        return (Continuation<Unit>) (Continuation) new DownloadSharePageLambda(
                manager, avatarId, themeIndex, loadingDialog,
                activity, navArg, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineContextHolder p1,
            Continuation<? super Unit> continuation) {
        // A fresh instance is started with Unit as its first resume value.
        return ((BaseContinuation) (Object) create(p1, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            TraceLogger.begin("SocialAvatarServiceImpl@45de.enterDownloadSharePage$1$1$1");
            IntrinsicsJvm.getCOROUTINE_SUSPENDED();
            // If the coroutine was resumed with a failure, it is rethrown here before any work
            // starts.
            ResultUtils.throwIfFailure(result);
            try {
                // The six lookups follow the positional order of the SocialAvatarDownloadArgument
                // constructor; reordering them would swap resources.
                var displayBg = manager.getResourceFile(PlayerView7.DISPLAY_BACKGROUND);
                var downloadCard = manager.getResourceFile(PlayerView7.DOWNLOAD_CARD);
                var downloadBg = manager.getResourceFile(PlayerView7.DOWNLOAD_STATIC_BACKGROUND);
                var downloadMask = manager.getResourceFile(PlayerView7.DOWNLOAD_MASK);
                var staticAvatar = manager.getResourceFile(PlayerView7.STATIC_AVATAR);
                var dynamicAvatar = manager.getResourceFile(PlayerView7.DYNAMIC_AVATAR);

                var downloadArg = new SocialAvatarDownloadArgument(
                        displayBg, downloadCard, downloadBg, downloadMask,
                        staticAvatar, dynamicAvatar,
                        avatarId, Boxing.boxInt(themeIndex));

                // The loading dialog is closed before the route opens, so it is not left over the
                // new page.
                ViewUtils5.dismissDialog(loadingDialog);

                com.bytedance.router.SmartRoute route =
                        SmartRouter.buildRoute(activity, "//user/social_avatar/download");
                // The page receives both the navigation argument and the bundled resources, the
                // latter under the key "social_avatar_background_resources".
                route.withNavArg(navArg);
                route.withParam("social_avatar_background_resources", downloadArg);
                route.open();
            } catch (Exception e) {
                // Any failure while looking up resources or routing is wrapped as a
                // DownloadRouteException.
                throw new DownloadRouteException(e);
            }

            Unit result2 = Unit.INSTANCE;
            TraceLogger.end("SocialAvatarServiceImpl@45de.enterDownloadSharePage$1$1$1");
            return result2;
        } catch (Throwable undeclared) {
            // Lets the checked DownloadRouteException, or any other throwable, leave invokeSuspend
            // without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the cast passes and the original
        // throwable propagates unchanged; the method never returns normally.
        throw (T) thrown;
    }

}
