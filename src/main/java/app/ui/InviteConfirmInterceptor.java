/*
 * Chain step that may ask the user to confirm before an invitation proceeds. It reads the camera
 * mode through the live core service found in the global data channel. When it cannot allow at
 * once, it builds a dialog that cannot be cancelled, and the continuation is handed to both button
 * listeners. The verdict therefore comes from whichever button the user taps.
 */
package app.ui;

import Y.DialogClickListener2;
import Y.LinkDialogClickListener;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 邀请确认拦截器。
 *
 * 1. MultiHostWithGuest 开关关闭时放行
 * 2. 摄像头模式为 2 或 3 时放行
 * 3. 否则弹出确认对话框，由对话框按钮决定是否放行
 */
public final class InviteConfirmInterceptor implements Interceptor3 {

  /**
   * True unless the invitation type is SingletonOptionC (set in InvitationInterceptorChain.start);
   * picks the host or guest title and message.
   */
  public final boolean isHost;

  public InviteConfirmInterceptor(boolean isHost) {
    this.isHost = isHost;
  }

  @Override
  public final void intercept(Context context, LifecycleOwner lifecycleOwner, DataChannel channel,
      InterceptorContinuation continuation) {
    if (!MultiHostWithGuestAbConfig.isEnabled()) {
      continuation.invoke(Boolean.TRUE);
      return;
    }

    CaptureEngine sc = (CaptureEngine) DataChannelGlobal.INSTANCE
        .get(LiveCoreServiceKey.class);
    LiveCore liveCore;
    CameraSize camera;
    Integer mode;
    // A missing service, live core or camera size leaves mode null, which falls through to the
    // context check and the dialog.
    if (sc != null && (liveCore = sc.getLiveCore()) != null
        && (camera = ((LiveCoreImpl) liveCore).getCameraSize()) != null) {
      mode = camera.getMode();
    } else {
      mode = null;
    }
    // mode is an Integer, so comparing it with 2 and 3 unboxes the value rather than comparing
    // references.
    if (mode != null && (mode == 2 || mode == 3)) {
      continuation.invoke(Boolean.TRUE);
      return;
    }

    // No dialog can be built without a context, so the invitation is denied here.
    if (context == null) {
      continuation.invoke(Boolean.FALSE);
      return;
    }

    String title = isHost
        ? DisplayUtils3.getStringResource(R.string.uve)
        : DisplayUtils3.getStringResource(R.string.uvc);
    String message = isHost
        ? DisplayUtils3.getStringResource(R.string.uvd)
        : DisplayUtils3.getStringResource(R.string.uvb);

    ConfirmDialogBuilder builder = new ConfirmDialogBuilder(context);
    builder.title = title;
    builder.setMessage(message);

    ActionListBuilder ab = new ActionListBuilder();

    ActionItemBuilder confirmItem = new ActionItemBuilder();
    confirmItem.text = DisplayUtils3.getStringResource(R.string.uvf);
    confirmItem.listener = new LinkDialogClickListener(
        channel, this, continuation, 7);
    ab.addItem(new PrimaryDialogButton(confirmItem));

    ButtonSpec2 cancelSpec = new ButtonSpec2();
    cancelSpec.text = "Cancel";
    cancelSpec.listener = new DialogClickListener2(continuation, 52);
    ab.addItem(new CancelDialogButton(cancelSpec));

    ab.style = 1;
    builder.setActionList(new DialogActionList(ab));
    // Back press and outside taps cannot close the dialog, so the user closes it through the two
    // buttons.
    builder.cancelable = false;
    builder.canceledOnTouchOutside = false;

    ViewUtils5.showDialog(builder.build());
  }
}
