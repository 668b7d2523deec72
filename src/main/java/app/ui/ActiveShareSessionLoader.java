/*
 * Builds the delegate ShareChatSource behind a ShareChatController's sessionLazy. When the fetch
 * goes ahead, it first initializes the shared API and then asks the status service with the scene
 * name, the string from sceneSupplier and the forceRefresh flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.activity.status.sdk.api.ActivityStatusService;

import kotlin.jvm.functions.Function0;

public final class ActiveShareSessionLoader extends LambdaBase implements Function0 {
    public final ShareChatController owner;
    public final boolean forceRefresh;
    public final Function0<String> sceneSupplier;

    public ActiveShareSessionLoader(ShareChatController owner, boolean forceRefresh, Function0<String> supplier) {
        super(0);
        this.owner = owner;
        this.forceRefresh = forceRefresh;
        this.sceneSupplier = supplier;
    }

    @Override
    public final Object invoke() {
        boolean preCheckPrerequisite = ActivityStatusConfigHolder3.getConfig().preCheckPrerequisite;
        IMAlveVexApi.companion.getClass();
        boolean enabled = ShareManagerHolder.getManager().getSwitchState().isEnabled() || ChatroomFeatureChecker.isChatroomEnabled();
        ShareChatController shareController = this.owner;
        // With the pre-check on, a scene outside SKYLIGHT_SCENES with both the switch and the
        // chatroom feature off yields null, which turns the controller's calls into no-ops.
        // MENTION_PANEL is in the set, so it proceeds whatever the switches say.
        if (preCheckPrerequisite && !ShareChatController.SKYLIGHT_SCENES.contains(shareController.scene) && !enabled) {
            return null;
        }  else {
           shareController.api.ensureInitialized();
           ActivityStatusService.impl.getClass();
           return ActivityStatusHolder.getService()
                                      .fetchStatus(
                                          shareController.scene.getScene(),
                                          this.sceneSupplier.invoke(),
                                          this.forceRefresh
                                      );
           }
    }
}
