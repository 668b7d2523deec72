/*
 * Runs one of three player-related actions chosen by kind. Kinds 0 and 1 both look up play info in
 * the controller by the page's player key and return it. Kind 2 logs play behaviour for the
 * Aweme's aid and returns null; any other kind also returns null.
 */
package Y;

import app.ui.FeedPageInfo;

import com.ss.android.ugc.aweme.feed.controller.PlayerController;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.panel.player.IVideoPlayBehaviorMobAbility;

import kotlin.jvm.functions.Function0;

public class PlayerCallbackFunction implements Function0 {
    public final int kind;
    public Object owner;
    public Object subject;

    public PlayerCallbackFunction(Object owner, Object subject, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            PlayerController playerController = (PlayerController) this.owner;
            FeedPageInfo pageInfo = (FeedPageInfo) this.subject;
            playerController.getClass();
            // A null page info throws here; the controller's result is returned unchanged.
            return playerController.getPlayInfo(pageInfo.getPlayerKey());
        } else if (this.kind == 2) {
            ((IVideoPlayBehaviorMobAbility) this.owner).logPlayBehavior(((Aweme) this.subject).getAid());
            return null;
        } else if (this.kind == 1) {
            PlayerController playerController = (PlayerController) this.owner;
            FeedPageInfo pageInfo = (FeedPageInfo) this.subject;
            playerController.getClass();
            // Same lookup as kind 0, so either kind yields the same play info.
            return playerController.getPlayInfo(pageInfo.getPlayerKey());
        }
        return null;
    }
}
