/*
 * Handles clicks in two gift panels, chosen by the type fixed at construction. Type 0 builds a URL
 * from the text and hands it as a Uri to the action handler service, with the challenge panel's
 * context. If the panel has a locked gift, it then logs a banner click describing that gift and
 * the next locked one. Type 1 logs a featured-area recover click with the favorite panel's gift
 * ids; when a context is available, it then shows a confirmation dialog whose message is the text.
 * The text is therefore URL input for type 0 and a dialog message for type 1.
 */
package Y;

import X.ActionItemBuilder;
import X.ActionList;
import X.ActionListBuilder;
import X.AlertDialogBuilder;
import X.ButtonSpec2;
import X.CancelDialogButton;
import X.DialogDismissAction21;
import X.DisplayUtils3;
import X.EnterParamsFiller;
import X.EventLogBuilder;
import X.FavoriteGiftItem;
import X.FavoriteGiftState;
import X.GiftChallengePanel;
import X.GiftFeaturedAreaLogger;
import X.GiftLockUtils;
import X.GiftNextLockedGift;
import X.ListUtils16;
import X.LiveEventFactory;
import X.LockedGift;
import X.PrimaryDialogButton;
import X.ServiceLocator26;
import X.UrlBuilder8;
import X.ViewUtils5;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.gift.base.business.dialog.v2.favorite.GiftFavoritePanelAssem;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public class ACListenerS82S1100000_26 implements View.OnClickListener {
    public final int type;
    public Object host;
    public String text;

    public ACListenerS82S1100000_26(Object obj, String str, int i) {
        this.type = i;
        this.host = obj;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Uri uri = UriProtector.parse(new UrlBuilder8(this.text).build());
                // The action is handled before any logging and whether or not a locked gift
                // exists.
                ServiceLocator26.getService(IActionHandlerService.class).handle(((GiftChallengePanel) this.host).getContext(), uri);
                LockedGift lockedGift = ((GiftChallengePanel) this.host).lockedGift;
                if (lockedGift != null) {
                    GiftNextLockedGift nextLockedGift = GiftLockUtils.findNextLockedGift(lockedGift);
                    long giftId = lockedGift.getGiftId();
                    // When no next locked gift is found, the progress is logged as 0 and the next
                    // gift id as null.
                    int i = nextLockedGift != null ? nextLockedGift.leftProgress : 0;
                    int ongoingStage = lockedGift.getOngoingStage();
                    Long l2 = nextLockedGift != null ? Long.valueOf(nextLockedGift.giftId) : null;
                    EventLogBuilder eventLogBuilder = LiveEventFactory.create("livesdk_gift_party_banner_click");
                    EnterParamsFiller.fill(eventLogBuilder);
                    eventLogBuilder.put(giftId, "gift_id");
                    eventLogBuilder.put(i, "task_left_progress");
                    eventLogBuilder.put(ongoingStage, "ongoing_stage");
                    eventLogBuilder.put(l2, "ongoing_to_unlock_gift_id");
                    eventLogBuilder.put("top_of_gift_panel", "show_entrance");
                    eventLogBuilder.send();
                    return;
                }
                return;
            case 1:
                String str = ((GiftFavoritePanelAssem) this.host).getEntryParams().buttonType;
                List<FavoriteGiftItem> list2 = ((FavoriteGiftState) ((GiftFavoritePanelAssem) this.host).getFavoriteViewModel().getState()).items;
                ArrayList<Long> arrayList = new ArrayList<>();
                // Items without a gift id are dropped here, but zero ids are kept; they are
                // filtered out only of the logged set and the count below.
                for (FavoriteGiftItem favoriteGiftItem : list2) {
                    Long l = favoriteGiftItem.giftId;
                    if (l != null) {
                        arrayList.add(l);
                    }
                }
                EventLogBuilder eventLogBuilder2 = LiveEventFactory.create("edit_featured_area_recover_button_click");
                eventLogBuilder2.withCommonParams();
                GiftFeaturedAreaLogger.appendParams(eventLogBuilder2);
                eventLogBuilder2.put(str, "button_type");
                // For item ids 5, null, 0 and 7, this list holds 5, 0 and 7, the logged set holds
                // 5 and 7, and the count below comes to 2.
                ArrayList<Long> arrayList2 = new ArrayList<>();
                for (Long id : arrayList) {
                    if (id.longValue() != 0L) {
                        arrayList2.add(id);
                    }
                }
                eventLogBuilder2.put(arrayList2, "featured_gift_id_set");
                // number of featured gifts with a non-zero id
                int i6 = 0;
                if (!arrayList.isEmpty()) {
                    for (Long id2 : arrayList) {
                        // The increment is checked for wrapping past Integer.MAX_VALUE into a
                        // negative value; if it does, ListUtils16.throwCountOverflow is called
                        // instead of logging a negative count.
                        if (id2.longValue() != 0L && ++i6 < 0) {
                            ListUtils16.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                eventLogBuilder2.put(i6, "featured_gift_cnt");
                // The event is sent before the dialog is built, so it is logged even when no
                // context is available and no dialog appears.
                eventLogBuilder2.send();
                Context context = ((GiftFavoritePanelAssem) this.host).getContext_2();
                if (context != null) {
                    ButtonSpec2 cancelSpec = new ButtonSpec2();
                    cancelSpec.text = DisplayUtils3.getString(R.string.ek3);
                    cancelSpec.onClick = DialogDismissAction21.INSTANCE;
                    CancelDialogButton cancelDialogButton = new CancelDialogButton(cancelSpec);
                    ActionItemBuilder confirmSpec = new ActionItemBuilder();
                    confirmSpec.text = DisplayUtils3.getString(R.string.pdh);
                    // Confirming runs AcS487S0100000_26 on the favorite panel; cancelling runs
                    // DialogDismissAction21.INSTANCE.
                    confirmSpec.onClick = new AcS487S0100000_26((GiftFavoritePanelAssem) this.host, 33);
                    PrimaryDialogButton primaryDialogButton = new PrimaryDialogButton(confirmSpec);
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
                    alertDialogBuilder.title = DisplayUtils3.getString(R.string.pdf);
                    alertDialogBuilder.setMessage(this.text);
                    ActionListBuilder actionListBuilder = new ActionListBuilder();
                    actionListBuilder.layoutType = 2;
                    // The primary button is added before the cancel button, which sets their order
                    // in the action list.
                    actionListBuilder.add(primaryDialogButton);
                    actionListBuilder.add(cancelDialogButton);
                    alertDialogBuilder.setActions(new ActionList(actionListBuilder));
                    ViewUtils5.show(alertDialogBuilder.build());
                    return;
                }
                return;
            default:
                return;
        }
    }
}
