/*
 * Sends share-panel analytics for bulletin board invite packages. share() reports the share click,
 * onShareResult() reports a response passing 0, and onShareDismiss() reports one passing 1 in the
 * same slot. Each method reads the board id, the author and subscription flags and three source
 * strings from the package extras, and uses the panel item's key as the element type. Missing
 * source strings get fixed defaults. Packages of any other type, or packages without a channel_id,
 * produce no event.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinBoardInviteSharePackage;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class BulletinInviteShareHandler implements ShareSheetHandler {
    @Override
    public final void share(Context context, BaseSharePackage baseSharePackage, PanelItem panelItem) {
        // Any other package type returns early, so the extras read below always come from an
        // invite package.
        if (!(baseSharePackage instanceof BulletinBoardInviteSharePackage) || baseSharePackage == null) {
            return;
        }
        // The board id is required; without it nothing is reported.
        String string = baseSharePackage.extras.getString("channel_id");
        if (string == null) {
            return;
        }
        int i = baseSharePackage.extras.getInt("is_author");
        int i2 = baseSharePackage.extras.getInt("is_subscribed");
        BulletinEventReporter3 bulletinEventReporter = BulletinEventReporter3.INSTANCE;
        String elementType = panelItem.key();
        // A missing panel_source becomes share_panel; enter_from and enter_method get their own
        // fixed defaults below.
        String string2 = baseSharePackage.extras.getString("panel_source");
        if (string2 == null) {
            string2 = "share_panel";
        }
        String str = string2;
        String string3 = baseSharePackage.extras.getString("enter_from");
        if (string3 == null) {
            string3 = "bulletin_board_detail_page";
        }
        String str2 = string3;
        String string4 = baseSharePackage.extras.getString("enter_method");
        if (string4 == null) {
            string4 = "share_button";
        }
        // Unlike reportShareBoardResponse, this call takes the author and subscription flags right
        // after the board id.
        bulletinEventReporter.reportShareBoard(string, i, i2, elementType, str, str2, string4);
    }

    @Override
    public final void onShareResult(Context context, BaseSharePackage baseSharePackage, PanelItem panelItem, ShareResult shareResult) {
        if (!(baseSharePackage instanceof BulletinBoardInviteSharePackage) || baseSharePackage == null) {
            return;
        }
        String string = baseSharePackage.extras.getString("channel_id");
        if (string == null) {
            return;
        }
        int i = baseSharePackage.extras.getInt("is_author");
        int i2 = baseSharePackage.extras.getInt("is_subscribed");
        BulletinEventReporter3 bulletinEventReporter = BulletinEventReporter3.INSTANCE;
        String elementType = panelItem.key();
        String string2 = baseSharePackage.extras.getString("panel_source");
        if (string2 == null) {
            string2 = "share_panel";
        }
        String str = string2;
        String string3 = baseSharePackage.extras.getString("enter_from");
        if (string3 == null) {
            string3 = "bulletin_board_detail_page";
        }
        String str2 = string3;
        String string4 = baseSharePackage.extras.getString("enter_method");
        if (string4 == null) {
            string4 = "share_button";
        }
        // The 0 before enter_method is the only argument that differs from onShareDismiss, which
        // passes 1 there.
        bulletinEventReporter.reportShareBoardResponse(string, elementType, str, str2, i, i2, 0, string4);
    }

    @Override
    public final void onShareDismiss(Context context, BaseSharePackage baseSharePackage, PanelItem panelItem) {
        if (!(baseSharePackage instanceof BulletinBoardInviteSharePackage) || baseSharePackage == null) {
            return;
        }
        String boardId = baseSharePackage.extras.getString("channel_id");
        if (boardId == null) {
            return;
        }
        int authorship = baseSharePackage.extras.getInt("is_author");
        int subscriptionStatus = baseSharePackage.extras.getInt("is_subscribed");
        BulletinEventReporter3 bulletinEventReporter = BulletinEventReporter3.INSTANCE;
        String boardType = panelItem.key();
        String entryPoint = baseSharePackage.extras.getString("panel_source");
        if (entryPoint == null) {
            entryPoint = "share_panel";
        }
        // contentType carries panel_source and eventTitle carries enter_from, in the same
        // positions onShareResult uses for them.
        String contentType = entryPoint;
        String pageType = baseSharePackage.extras.getString("enter_from");
        if (pageType == null) {
            pageType = "bulletin_board_detail_page";
        }
        String eventTitle = pageType;
        String eventAction = baseSharePackage.extras.getString("enter_method");
        if (eventAction == null) {
            eventAction = "share_button";
        }
        bulletinEventReporter.reportShareBoardResponse(boardId, boardType, contentType, eventTitle, authorship, subscriptionStatus, 1, eventAction);
    }
}
