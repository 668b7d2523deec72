/*
 * Each instance is one callback that keeps up to five captured values in untyped slots and, when
 * accept runs, routes to one of four static handlers by kind: showing a co-host invite bubble,
 * handling a status-list fetch result, handling a status-list fetch error, or applying a
 * violation-status response. The handlers cast the slots to the types they need, so the slot order
 * set at construction must match the kind. Each handler runs between a TraceLogger begin and end
 * pair.
 */
package Y;

import X.Consumer2;
import X.CohostPunishPermission;
import X.CoHostRequestHelper;
import X.MultiCoHostStatusLoop;
import X.ToolbarCoHostBehavior;
import X.TraceLogger;

import android.content.Context;

import com.bytedance.android.live.liveinteract.multihost.event.CoHostPunishPermissionChannel;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.model.message.OptPairInfo;
import com.bytedance.android.livesdk.model.message.PerceptionDialogInfo;
import com.bytedance.android.livesdk.model.message.PunishEventInfo;
import com.bytedance.android.livesdk.model.message.ReserveInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import alrelin.api.perception.ViolationStatusResponse;

// Co-host callbacks; kind picks the callback and the order of the captured values.
public class CoHostConsumer implements Consumer2 {
  /**
   * Selects the handler in accept: 0 invite bubble, 1 fetch success, 2 fetch error, 3 violation
   * status; any other value makes accept return without effect.
   */
  public final int kind;

  /**
   * For kinds 0 to 2 it picks a branch (OptPairInfo or ReserveInfo, fetching again or reporting
   * the error); for kind 3 it decides whether the perception dialog is shown.
   */
  public boolean flag;

  public Object first;

  public Object second;

  public Object third;

  public Object fourth;

  public Object fifth;

  public CoHostConsumer(MultiCoHostStatusLoop loop, Function0 onFinish, Function1 onSuccess,
      Function1 callback, Function1 onError, boolean isRetry, int kind) {
    this.kind = kind;
    // Kind 1 swaps the first two slots, because acceptFetchSuccess reads the success callback from
    // first and the loop from second, while acceptFetchError (kind 2) reads the loop from first.
    if (1 - kind != 0) {
      this.flag = isRetry;
      this.first = loop;
      this.second = onSuccess;
      this.third = callback;
      this.fourth = onError;
      this.fifth = onFinish;
    } else {
      this.first = onSuccess;
      this.flag = isRetry;
      this.second = loop;
      this.third = callback;
      this.fourth = onError;
      this.fifth = onFinish;
    }
  }

  /**
   * Stores the values unchanged, so callers must pass them in the slot order that the chosen
   * kind's handler reads.
   */
  public CoHostConsumer(boolean flag, Object first, Object second,
      Object third, Object fourth, Object fifth, int kind) {
    this.kind = kind;
    this.flag = flag;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  @Override
  public final void accept(Object o) {
    switch (this.kind) {
      case 0: {
        acceptInvite(this, o);
        return;
      }
      case 1: {
        acceptFetchSuccess(this, o);
        return;
      }
      case 2: {
        acceptFetchError(this, o);
        return;
      }
      case 3: {
        acceptViolationStatus(this, o);
        return;
      }
      default:
        return;
    }
  }

  public static final void acceptInvite(CoHostConsumer t, Object o) {
    TraceLogger.begin("ToolbarCoHostBehavior@a5e6.invite$2");
    // The argument o is not read; flag picks which of the captured OptPairInfo and ReserveInfo
    // reaches showInviteBubble, and the other is passed as null.
    if (t.flag) {
      ((ToolbarCoHostBehavior)t.first).showInviteBubble((Room)t.second, (HashMap)t.third, null, (OptPairInfo)t.fourth);
    }
    else {
      ((ToolbarCoHostBehavior)t.first).showInviteBubble((Room)t.second, (HashMap)t.third, (ReserveInfo)t.fifth, null);
    }
    TraceLogger.end("ToolbarCoHostBehavior@a5e6.invite$2");
  }

  public static final void acceptFetchSuccess(CoHostConsumer t, Object o) {
    TraceLogger.begin("MultiCoHostUserListStatusLoopManager@5502.realFetchStatusListData$1");
    BaseResponse response = (BaseResponse)o;
    // A null response or null data counts as empty: with flag false the list is fetched again with
    // true as the last argument, with flag true the error callback gets a Throwable with the
    // message "empty response".
    if (response != null && response.data != null) {
      ((Function1)t.first).invoke(response);
    }
    else if (!t.flag) {
      ((MultiCoHostStatusLoop)t.second).fetchStatusList((Function1)t.third, (Function1)t.first, (Function1)t.fourth, (Function0)t.fifth, true);
    }
    else {
      ((Function1)t.fourth).invoke(new Throwable("empty response"));
    }
    TraceLogger.end("MultiCoHostUserListStatusLoopManager@5502.realFetchStatusListData$1");
  }

  public static final void acceptFetchError(CoHostConsumer t, Object o) {
    TraceLogger.begin("MultiCoHostUserListStatusLoopManager@5502.realFetchStatusListData$2");
    // With flag false the fetch is repeated with true as the last argument; with flag true the
    // error is forwarded unchanged to the error callback.
    if (!t.flag) {
      ((MultiCoHostStatusLoop)t.first).fetchStatusList((Function1)t.second, (Function1)t.third, (Function1)t.fourth, (Function0)t.fifth, true);
    }
    else {
      ((Function1)t.fourth).invoke(o);
    }
    TraceLogger.end("MultiCoHostUserListStatusLoopManager@5502.realFetchStatusListData$2");
  }

  public static final void acceptViolationStatus(CoHostConsumer t, Object o) {
    TraceLogger.begin("MultiCoHostViolationHelper@f39c.checkViolationStatus$1");
    BaseResponse response = (BaseResponse)o;
    // A status of 1 passes true to updateViolationStatus and any other status passes false; a null
    // response or null data skips the update.
    if ((response != null)) {
      ViolationStatusResponse.ResponseData data = (ViolationStatusResponse.ResponseData)response.data;
      if ((data != null)) {
        CoHostRequestHelper.updateViolationStatus(((DataChannel)t.fourth), data.status == 1);
      }
    }
    PunishEventInfo punishEvent = null;
    // With flag set the dialog is shown even without a response, with null dialog info and a null
    // punish event in that case.
    if (t.flag) {
      PerceptionDialogInfo perceptionDialog;
      ViolationStatusResponse.ResponseData data;
      if (response != null && (data = (ViolationStatusResponse.ResponseData)response.data) != null) {
        perceptionDialog = data.perceptionDialog;
      }
      else {
        perceptionDialog = null;
      }
      if (response != null) {
        ViolationStatusResponse.ResponseData responseData = (ViolationStatusResponse.ResponseData)response.data;
        if (responseData != null) {
          punishEvent = responseData.punishEvent;
        }
      }
      CoHostRequestHelper.showPerceptionDialog(((Context)t.third), perceptionDialog, punishEvent, (Function1)t.first, (Function1)t.second, true, false);
    }
    DataChannel dataChannel = (DataChannel)t.fourth;
    CohostPunishPermission permission;
    // The finish callback runs unless the channel holds a CohostPunishPermission with isPunished
    // true; a null channel or a missing permission counts as not punished, and a null callback is
    // skipped.
    if (dataChannel == null || (permission = (CohostPunishPermission)dataChannel.cd0(CoHostPunishPermissionChannel.class)) == null || !permission.isPunished) {
      Function0 callback = (Function0)t.fifth;
      if (callback != null) {
        callback.invoke();
      }
    }
    TraceLogger.end("MultiCoHostViolationHelper@f39c.checkViolationStatus$1");
  }
}
