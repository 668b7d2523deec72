/*
 * Load listener for a preloaded real-time card; it inserts the card through RealTimeCardManager
 * once loading reaches the right stage. When LynxCardStatusFlag.enabled is set, the template's
 * load entrance type decides the stage: type 1 inserts on onLoadFinish and type 2 on
 * onCardTypeLynxLoadFinish. With the flag off, only onLoadFinish inserts. Each insertion also
 * needs a view-pager ability whose LLLIL returns 0. The other callbacks only log.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.lynxcard.dynamic.RealTimeCardModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;
import com.ss.android.ugc.aweme.feed.model.cardinsert.LynxTemplate;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerAbility;

public final class RealTimeCardLoadListener extends BaseLynxCardLoadListener {
    /**
     * Model passed in at construction. Its feed card and template drive every insertion check.
     */
    public final RealTimeCardModel model;

    @Override
    public final void onFirstScreen() {
        OutreachLog.logDebug("lynx card load: onFirstScreen");
    }

    @Override
    public final void onLoadFailed() {
        OutreachLog.logDebug("lynx card load: onLoadFailed");
    }

    @Override
    public final void onLoadFinish() {
        OutreachLog.logInfo("RealTimeCard lynx card load: onLoadFinish");
        // Example: with the flag on and entrance type 2, this path does nothing, and insertion
        // waits for onCardTypeLynxLoadFinish.
        if (LynxCardStatusFlag.enabled) {
            Aweme content = this.model.feedCard;
            if (content != null) {
                CardInsertInfo insertInfo = content.getCardInsertInfo();
                if (insertInfo != null) {
                    LynxTemplate lynxTemplate = insertInfo.getLynxTemplate();
                    if (lynxTemplate != null && lynxTemplate.getLoadEntranceType() == 1) {
                        IViewPagerAbility ability = RealTimeCardManager.viewPagerAbility;
                        // If no ability is registered, or LLLIL returns anything but 0, the card
                        // is not inserted and nothing is retried here.
                        if (ability != null && ability.LLLIL() == 0) {
                            RealTimeCardManager.insertCard(this.model);
                        }
                    }
                }
            }
        } else {
            // With the flag off, the feed card, insert info and template are not checked at all;
            // only the view-pager condition decides.
            IViewPagerAbility ability = RealTimeCardManager.viewPagerAbility;
            if (ability != null && ability.LLLIL() == 0) {
                RealTimeCardManager.insertCard(this.model);
            }
        }
    }

    @Override
    public final void onLoadStart() {
        OutreachLog.logDebug("lynx card load: onLoadStart");
    }

    @Override
    public final void onReceivedError() {
        OutreachLog.logDebug("lynx card load: onReceivedError");
    }

    @Override
    public final void onCardTypeLynxLoadFinish() {
        OutreachLog.logInfo("RealTimeCard lynx card load: onCardTypeLynxLoadFinish");
        // With the flag off this callback never inserts, so onLoadFinish is the only trigger in
        // that mode.
        if (LynxCardStatusFlag.enabled) {
            Aweme content = this.model.feedCard;
            if (content != null) {
                CardInsertInfo insertInfo = content.getCardInsertInfo();
                if (insertInfo != null) {
                    LynxTemplate lynxTemplate = insertInfo.getLynxTemplate();
                    if (lynxTemplate != null && lynxTemplate.getLoadEntranceType() == 2) {
                        IViewPagerAbility ability = RealTimeCardManager.viewPagerAbility;
                        if (ability != null && ability.LLLIL() == 0) {
                            RealTimeCardManager.insertCard(this.model);
                        }
                    }
                }
            }
        }
    }

    public RealTimeCardLoadListener(RealTimeCardModel model) {
        super();
        this.model = model;
    }
}
