/*
 * Makes a clickable text span for the empty-state assem that opens the half-screen poll result
 * list. On click it reads the assem's poll record to fill room_id, anchor_id, sec_anchor_id and
 * show_entrance. It uses 0 or an empty string whenever the record, room, owner or value is
 * missing. It then parses the link and sends it to the action handler service with the assem's
 * host context. The span also colors its text from a theme attribute and removes the underline.
 */
package app.ui;

import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubscriptionEmoteUrl;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.assem.EmotePollEmptyAssem;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.tiktok.lite.R;

public final class EmotePollResultLinkSpan extends ClickableSpan {
  public final EmotePollEmptyAssem assem;

  public EmotePollResultLinkSpan(EmotePollEmptyAssem assem) {
    super();
    this.assem = assem;
  }

  @Override
  public final void onClick(View view) {
    EventBuilder7 eventBuilder = new EventBuilder7(LiveSubscriptionEmoteUrl.INSTANCE.getValue().getEmotePollResultListHalfScreen());
    EmotePollState state = assem.getPollRecord();
    // Example: a record with no room gives room_id=0 and anchor_id=0.
    long ownerUserId = 0L;
    Room room;
    long id;
    if (state != null && (room = state.room) != null) {
      id = room.getId();
    } else {
      id = 0L;
    }
    eventBuilder.addLongParam(id, "room_id");
    EmotePollState state1 = assem.getPollRecord();
    if (state1 != null) {
      Room room1 = state1.room;
      if (room1 != null) {
        ownerUserId = room1.getOwnerUserId();
      }
    }
    eventBuilder.addLongParam(ownerUserId, "anchor_id");
    EmotePollState state2 = assem.getPollRecord();
    String entranceText = "";
    Room room1;
    User owner;
    String secUid;
    // A null anywhere in the chain of record, room, owner or sec uid sends an empty sec_anchor_id.
    if (state2 == null || (room1 = state2.room) == null || (owner = room1.getOwner()) == null || (secUid = owner.getSecUid()) == null) {
      secUid = "";
    }
    eventBuilder.addStringParam("sec_anchor_id", secUid);
    EmotePollState state3 = assem.getPollRecord();
    if (state3 != null) {
      String entrance = state3.enterFrom;
      if (entrance != null) {
        entranceText = entrance;
      }
    }
    eventBuilder.addStringParam("show_entrance", entranceText);
    Uri uri = UriProtector.parse(eventBuilder.build());
    ServiceLocator12.getService(IActionHandlerService.class).handle(assem.getHostContext(), uri);
  }

  @Override
  public final void updateDrawState(TextPaint paint) {
    // The superclass call sets the link color and underline first, and the two lines after it
    // override both.
    super.updateDrawState(paint);
    // The color is resolved from the theme attribute against the assem's empty view.
    paint.setColor(ThemeUtils2.resolveColor(R.attr.esf, assem.emptyView));
    paint.setUnderlineText(false);
  }
}
