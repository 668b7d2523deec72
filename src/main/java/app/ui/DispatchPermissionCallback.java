/*
 * Routes the outcome of a permission request to one of four handlers, chosen by an integer type
 * fixed at construction. Each type expects a different target: 0 a CameraSession, 1 a
 * LocalMusicTabFragment, 2 a PaymentSession, 3 an OnPermissionsGrantCallback. Both interface
 * methods switch on type and pass this instance, so the handler can cast target. A target of the
 * wrong class fails with ClassCastException only when a result arrives. Types outside 0 to 3 are
 * ignored, and every cancel handler is empty.
 */
package app.ui;

import app.runnable.DispatchRunnable;

import com.bytedance.ies.xbridge.base.runtime.depend.OnPermissionsGrantCallback;
import com.bytedance.ies.xbridge.base.runtime.depend.OnPermissionsGrantResult;
import com.ss.android.ugc.aweme.choosemusic.fragment.LocalMusicTabFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public class DispatchPermissionCallback implements PermissionCallback {
   public final int type;
   public Object target;

   public DispatchPermissionCallback(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onCanceled() {
      switch(this.type) {
      case 0:
         onCameraPermissionCanceled(this);
         break;
      case 1:
         onLocalMusicPermissionCanceled(this);
         break;
      case 2:
         onPaymentPermissionCanceled(this);
         break;
      case 3:
         onBridgePermissionCanceled(this);
      }

   }

   @Override
   public final void onPermissionsResult(PermissionResult... results) {
      switch(this.type) {
      case 0:
         onCameraPermissionResult(this, results);
         break;
      case 1:
         onLocalMusicPermissionResult(this, results);
         break;
      case 2:
         onPaymentPermissionResult(this, results);
         break;
      case 3:
         onBridgePermissionResult(this, results);
      }

   }

   /**
    * Converts each result, in order, to a grant entry whose code is 0 when granted and -1
    * otherwise, then delivers them all in one call. An empty input yields an empty array.
    */
   public static final void onBridgePermissionResult(DispatchPermissionCallback callback, PermissionResult[] permissionResults) {
      ArrayList<OnPermissionsGrantResult> permissionRequestResults = new ArrayList<>();
      OnPermissionsGrantCallback grantCallback = (OnPermissionsGrantCallback)callback.target;
      for(PermissionResult result : permissionResults) {
         permissionRequestResults.add(new OnPermissionsGrantResult(result.permission, result.isGranted() ? 0 : -1));
      }

      grantCallback.onResult(permissionRequestResults.toArray(new OnPermissionsGrantResult[0]));
   }

   public static final void onCameraPermissionResult(DispatchPermissionCallback callback, PermissionResult[] permissions) {
      // Only the first result decides, and an empty array counts as not granted. isReady is set
      // before startPreview, so the session is already marked ready when preview starts.
      if(permissions.length != 0 && permissions[0].state == PermissionState.GRANTED) {
         ((CameraSession)callback.target).isReady = true;
         ((CameraSession)callback.target).startPreview();
      } else {
         // On denial a toast is shown, and a DispatchRunnable with code 14 is posted to the
         // session's handler to run 2000 ms later.
         ScreenUtils.showToast(R.string.uxv, ((CameraSession)callback.target).context);
         ViewUtils.postDelayed(2000L, ((CameraSession)callback.target).handler, new DispatchRunnable((CameraSession)callback.target, 14));
      }

   }

   public static final void onLocalMusicPermissionResult(DispatchPermissionCallback callback, PermissionResult[] permissions) {
      PermissionResult result = (PermissionResult)ArrayUtils.firstElement(permissions);
      // A null first element leaves the fragment untouched.
      if(result != null) {
         LocalMusicTabFragment fragment = (LocalMusicTabFragment)callback.target;
         // A permanent denial finishes the host activity and a refusal for this operation changes
         // nothing. A grant loads the local music list, and any other state throws
         // NoWhenBranchException.
         switch(result.state) {
         case DENIED_PERMANENT:
            ActivityFinisher.finish(fragment.getActivity());
            return;
         case THIS_OPERATION_NOT_PERMITTED:
            break;
         case GRANTED:
            fragment.showLocalMusic(fragment.getContext(), null);
            break;
         default:
            throw new NoWhenBranchException();
         }
      }
   }

   public static final void onPaymentPermissionResult(DispatchPermissionCallback callback, PermissionResult[] permissions) {
      // Only a permanent denial of the first permission opens a dialog. Both buttons get a
      // PermissionDialogClickListener over this callback, told apart by 0 for positive and 1 for
      // negative; any other outcome shows nothing.
      if(permissions.length > 0 && permissions[0].state == PermissionState.DENIED_PERMANENT) {
         ActionDialogBuilder builder = new ActionDialogBuilder(((PaymentSession)callback.target).context);
         builder.setMessage(R.string.dc8);
         builder.setPositiveButton(R.string.ek3, new PermissionDialogClickListener(callback, 0), false);
         builder.setNegativeButton(R.string.fcs, new PermissionDialogClickListener(callback, 1), false);
         (new AlertDialogShower(builder)).show();
      }

   }

   public static final void onPaymentPermissionCanceled(DispatchPermissionCallback callback) {
   }

   public static final void onBridgePermissionCanceled(DispatchPermissionCallback callback) {
   }

   public static final void onCameraPermissionCanceled(DispatchPermissionCallback callback) {
   }

   public static final void onLocalMusicPermissionCanceled(DispatchPermissionCallback callback) {
   }
}
