/*
 * Turns a game CTA's link settings into a JumpLinkInfo and hands it, with the same source type, to
 * JumpLinkResolver, which builds the presenter.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.GameCTAInfo;
import com.bytedance.android.livesdk.game.model.JumpLinkInfo;

public final class CtaJumpResolver implements JumpResolver {
    public final GameCTAInfo ctaInfo;
    public final int sourceType;

    public CtaJumpResolver(GameCTAInfo gameCTAInfo, int i) {
        this.ctaInfo = gameCTAInfo;
        this.sourceType = i;
    }

    /**
     * Type and package are copied as they are, and the link falls back to webJumpLink; for
     * example, type 1 keeps the web link while type 2 takes androidDeepLink.
     */
    @Override
    public final AdPresenter resolve(GameDetailMixPageHostView gameDetailMixPageHostView) {
        JumpLinkInfo jumpLinkInfo = new JumpLinkInfo();
        GameCTAInfo gameCTAInfo = this.ctaInfo;
        jumpLinkInfo.jumpLinkType = gameCTAInfo.jumpLinkType;
        jumpLinkInfo.androidPackage = gameCTAInfo.androidPackage;
        int i = gameCTAInfo.jumpLinkType;
        String str = gameCTAInfo.webJumpLink;
        // Link type 2 opens the Android deep link instead of the web link.
        if (i == 2) {
            str = gameCTAInfo.androidDeepLink;
        }
        jumpLinkInfo.jumpLink = str;
        // A new JumpLinkResolver is built on each call, so the page's mix data is read when
        // resolve runs.
        return new JumpLinkResolver(jumpLinkInfo, this.sourceType).resolve(gameDetailMixPageHostView);
    }
}
