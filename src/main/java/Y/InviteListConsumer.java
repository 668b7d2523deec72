/*
 * Each instance handles a link-mic status response for one invite: it looks up the invited room in
 * the response's roomInfo map, converts the entry with CohostUtils2.fromRoom, stores the result in
 * a shared ElapsedTime holder and passes it to CoHostInviteUtil.sendInviteWithStatus together with
 * the captured invite item, invite type, flag, presenter and time. The kind selects only the
 * presenter type cast from the fifth slot and the extra text sent: the base presenter sends the
 * item's own extra text, while the history and search presenters send an empty string.
 */
package Y;

import X.BaseMultiCoHostInviteListPresenter;
import X.CoHostInviteUtil;
import X.Consumer2;
import X.CohostUtils2;
import X.ElapsedTime;
import X.InviteItem3;
import X.InviteType2;
import X.MultiCoHostHistoryPresenter;
import X.MultiCoHostSearchPresenter;
import X.TraceLogger;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.interact.model.MGetUserLinkmicStatusResponse;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.Map;

// Link-mic status callbacks of the co-host invite presenters; kind picks the presenter.
public class InviteListConsumer implements Consumer2 {
  /**
   * 0 base presenter, 1 history, 2 search; any other value makes accept do nothing.
   */
  public final int kind;

  public Object first;

  public Object second;

  public Object third;

  public Object fourth;

  public boolean flag;

  public Object fifth;

  /**
   * Passed through unchanged as the time argument of sendInviteWithStatus.
   */
  public long time;

  public InviteListConsumer(Object element, Object room, Object list, Object invite,
      boolean flag, Object base, long time, int kind) {
    this.kind = kind;
    this.first = element;
    this.second = room;
    this.third = list;
    this.fourth = invite;
    this.flag = flag;
    this.fifth = base;
    this.time = time;
  }

  @Override
  public final void accept(Object o) {
    switch (this.kind) {
      case 0: {
        acceptBaseInvite(this, o);
        return;
      }
      case 1: {
        acceptHistory(this, o);
        return;
      }
      case 2: {
        acceptSearch(this, o);
        return;
      }
      default:
        return;
    }
  }

  public static final void acceptBaseInvite(InviteListConsumer t, Object o) {
    TraceLogger.begin("BaseMultiCoHostInviteListPresenter@7cd8.apply$1");
    BaseResponse response = (BaseResponse)o;
    ElapsedTime holder = (ElapsedTime)t.first;
    MGetUserLinkmicStatusResponse.ResponseData data;
    Map<Long, Room> roomInfo;
    Room room;
    // The room stays null when the response, its data or its roomInfo map is null, or when the map
    // has no entry for the captured room's id; fromRoom then receives that null.
    if (response != null && (data = (MGetUserLinkmicStatusResponse.ResponseData)response.data) != null
        && (roomInfo = data.roomInfo) != null) {
      room = roomInfo.get(((Room)t.second).getId());
    }
    else {
      room = null;
    }
    // The result is written into the holder and then read back from the same holder for the call,
    // so it remains in the holder after this method returns.
    holder.element = CohostUtils2.fromRoom(room);
    InviteItem3 item = (InviteItem3)t.third;
    String extraText = item.extraText;
    // A null extra text on the item is sent as an empty string.
    CoHostInviteUtil.sendInviteWithStatus(item, (InviteType2)t.fourth, t.flag, extraText == null ? "" : extraText, ((BaseMultiCoHostInviteListPresenter)t.fifth), t.time, ((ElapsedTime)t.first).element);
    TraceLogger.end("BaseMultiCoHostInviteListPresenter@7cd8.apply$1");
  }

  public static final void acceptHistory(InviteListConsumer t, Object o) {
    TraceLogger.begin("MultiCoHostHistoryPresenter@e856.apply$1");
    BaseResponse response = (BaseResponse)o;
    ElapsedTime holder = (ElapsedTime)t.first;
    MGetUserLinkmicStatusResponse.ResponseData data;
    Map<Long, Room> roomInfo;
    Room room;
    if (response != null && (data = (MGetUserLinkmicStatusResponse.ResponseData)response.data) != null
        && (roomInfo = data.roomInfo) != null) {
      room = roomInfo.get(((Room)t.second).getId());
    }
    else {
      room = null;
    }
    holder.element = CohostUtils2.fromRoom(room);
    // Unlike the base presenter, history and search send an empty extra text whatever the item
    // holds.
    CoHostInviteUtil.sendInviteWithStatus(((InviteItem3)t.third), (InviteType2)t.fourth, t.flag, "", ((MultiCoHostHistoryPresenter)t.fifth), t.time, ((ElapsedTime)t.first).element);
    TraceLogger.end("MultiCoHostHistoryPresenter@e856.apply$1");
  }

  public static final void acceptSearch(InviteListConsumer t, Object o) {
    TraceLogger.begin("MultiCoHostSearchPresenter@ec83.apply$1");
    BaseResponse response = (BaseResponse)o;
    ElapsedTime holder = (ElapsedTime)t.first;
    MGetUserLinkmicStatusResponse.ResponseData data;
    Map<Long, Room> roomInfo;
    Room room;
    if (response != null && (data = (MGetUserLinkmicStatusResponse.ResponseData)response.data) != null
        && (roomInfo = data.roomInfo) != null) {
      room = roomInfo.get(((Room)t.second).getId());
    }
    else {
      room = null;
    }
    holder.element = CohostUtils2.fromRoom(room);
    CoHostInviteUtil.sendInviteWithStatus(((InviteItem3)t.third), (InviteType2)t.fourth, t.flag, "", ((MultiCoHostSearchPresenter)t.fifth), t.time, ((ElapsedTime)t.first).element);
    TraceLogger.end("MultiCoHostSearchPresenter@ec83.apply$1");
  }
}
