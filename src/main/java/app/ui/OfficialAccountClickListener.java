/*
 * Handles a tap on a game's official account in the additional info card. It first reports the
 * card click. Then, if the account's uid parses as a long, it opens that user's profile page with
 * entry, secure id and uid parameters. Finally it logs a profile-entry event marking whether the
 * profile is the current user's own.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.additional.GameInfoAdditionalCard;
import com.bytedance.android.livesdk.game.model.GameStationGameOfficialAccount;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.host.IHostAction;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class OfficialAccountClickListener implements View.OnClickListener {
    public final GameInfoAdditionalCard card;
    public final GameStationGameOfficialAccount $officialAccount;

    public OfficialAccountClickListener(GameInfoAdditionalCard gameInfoAdditionalCard, GameStationGameOfficialAccount gameStationGameOfficialAccount) {
        this.card = gameInfoAdditionalCard;
        this.$officialAccount = gameStationGameOfficialAccount;
    }

    @Override
    public final void onClick(View view) {
        String str;
        // The click is reported before any check, so taps on a card with no account or a
        // non-numeric uid still count.
        GameCtaReporter.reportCardClick(this.card.hostView, "official_account");
        GameStationGameOfficialAccount gameStationGameOfficialAccount = this.$officialAccount;
        if (gameStationGameOfficialAccount == null || (str = gameStationGameOfficialAccount.uid) == null) {
            return;
        }
        // A uid such as 12345 parses to 12345L; text such as abc yields null, and the tap does
        // nothing further.
        Long lLongOrNull = StringsJVM.toLongOrNull(str);
        if (lLongOrNull != null) {
            long jLongValue = lLongOrNull.longValue();
            // A LinkedHashMap keeps the three entries in insertion order.
            HashMap<String, String> mapLinkedHashMap = new LinkedHashMap<>();
            mapLinkedHashMap.put("enter_from_merge", MixDataHelper.getDataString(MixDataHelper.getHostData(this.card.hostView), "enter_from_merge"));
            mapLinkedHashMap.put("sec_user_id", UserService.getInstance().user().getSecUserId(jLongValue));
            mapLinkedHashMap.put("uid", String.valueOf(jLongValue));
            // 1 marks the viewer's own profile and 0 someone else's; the value picks owner or
            // others for the event below.
            int i = jLongValue == UserService.getInstance().user().getCurrentUserId() ? 1 : 0;
            ServiceLocator26.getService(IHostAction.class).openUserProfilePage(jLongValue, mapLinkedHashMap);
            EventLogBuilder eventLogBuilderCreateEvent = LiveEventFactory.createEvent("livesdk_enter_personal_homepage");
            eventLogBuilderCreateEvent.putValue("click_official_acc", "enter_method");
            eventLogBuilderCreateEvent.putValue(i != 0 ? "owner" : "others", "profile_type");
            eventLogBuilderCreateEvent.send();
        }
    }
}
