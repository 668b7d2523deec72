/*
 * Builds the AdPresenter for a jump link out of the page's stored mix data. It reads a scene
 * number and a set of string ids, then combines them with the link, package, link type and source
 * type given at construction. CtaJumpResolver and both platform click listeners create it.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.JumpLinkInfo;

import java.util.concurrent.ConcurrentHashMap;

public final class JumpLinkResolver implements JumpResolver {
    public final JumpLinkInfo info;
    public final int sourceType;

    public JumpLinkResolver(JumpLinkInfo jumpLinkInfo, int i) {
        this.info = jumpLinkInfo;
        this.sourceType = i;
    }

    @Override
    public final AdPresenter resolve(GameDetailMixPageHostView gameDetailMixPageHostView) {
        Integer num;
        // To supply the scene, the handle's adapter must hold a ConcurrentHashMap under the
        // handle's key, and that map's "scene" entry must be an Integer. For example, a stored 3
        // gives scene 3, while a missing handle, map or entry, or a String "3", leaves 99.
        MixDataHandle findHandle = MixDataHelper.findHandle(gameDetailMixPageHostView);
        // 99 is the scene used when none is stored for the page.
        int i = 99;
        Object obj = null;
        if (findHandle != null) {
            if (findHandle.host != null) {
                Object obj2 = findHandle.host.getAdapter().get(findHandle.key);
                if (!(obj2 instanceof ConcurrentHashMap)) {
                    obj2 = null;
                }
                ConcurrentHashMap concurrentHashMap2 = (ConcurrentHashMap) obj2;
                if (concurrentHashMap2 != null) {
                    obj = concurrentHashMap2.get("scene");
                }
            }
            if (obj instanceof Integer) {
                num = (Integer) obj;
            } else {
                num = null;
            }
            if (num != null) {
                i = num.intValue();
            }
        }
        // Each value is looked up through a new findHandle call; getDataString decides what a
        // missing handle or key yields.
        String dataString = MixDataHelper.getDataString(MixDataHelper.findHandle(gameDetailMixPageHostView), "room_id");
        String dataString2 = MixDataHelper.getDataString(MixDataHelper.findHandle(gameDetailMixPageHostView), "task_id");
        String dataString3 = MixDataHelper.getDataString(MixDataHelper.findHandle(gameDetailMixPageHostView), "game_id");
        String gameTagId = MixDataHelper.getDataString(MixDataHelper.findHandle(gameDetailMixPageHostView), "game_tag_id");
        String audienceUid = MixDataHelper.getDataString(MixDataHelper.findHandle(gameDetailMixPageHostView), "audience_uid");
        String hostId = MixDataHelper.getDataString(MixDataHelper.findHandle(gameDetailMixPageHostView), "host_id");
        String itemId = MixDataHelper.getDataString(MixDataHelper.findHandle(gameDetailMixPageHostView), "item_id");
        String logExtra = MixDataHelper.getDataString(MixDataHelper.findHandle(gameDetailMixPageHostView), "log_extra");
        String extraParams = MixDataHelper.getDataString(MixDataHelper.findHandle(gameDetailMixPageHostView), "extra_params");
        String enterFromId = MixDataHelper.getDataString(MixDataHelper.findHandle(gameDetailMixPageHostView), "enter_from_id");
        // Argument order matters here: hostId fills three slots, itemId fills two and jumpLink
        // fills two, so every slot must be checked if AdPresenter's parameters change.
        return new AdPresenter(dataString2, hostId, dataString3, gameTagId, i, this.info.jumpLink, null, dataString, this.info.androidPackage, audienceUid, null, false, hostId, itemId, hostId, itemId, logExtra, extraParams, this.info.jumpLink, this.info.jumpLinkType, enterFromId, this.sourceType, 8455232);
    }
}
