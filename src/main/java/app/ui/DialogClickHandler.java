/*
 * Dialog button listener that dispatches on classId to four helpers, each casting owner to a
 * different type. Case 0 confirms through the callback's cut-same helper, and case 1 finishes the
 * photo-choose scene with false. Cases 2 and 3 build a "package:" URI from the host activity and
 * start the app-details settings screen; they differ only in the owner's type and the encoded text
 * they pass. The button index which is never read.
 */
package app.ui;

import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioBaseFragment;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.share.MixStudioShareFragment;

public class DialogClickHandler implements DialogInterface.OnClickListener {
   public final int classId;
   public Object owner;

   public DialogClickHandler(Object owner, int classId) {
      this.classId = classId;
      this.owner = owner;
   }

   public static final void onClick$0(DialogClickHandler handler, DialogInterface dialog, int which) {
      ((CutsameCallback)handler.owner).cutSameHelper.onConfirm();
   }

   public static final void onClick$1(DialogClickHandler handler, DialogInterface dialog, int which) {
      ((MvChoosePhotoScene)handler.owner).onFinish(false);
   }

   // Opens the system settings page of this app
   public static final void onClick$2(DialogClickHandler handler, DialogInterface dialog, int which) {
      try {
         // If getActivity returns null here, StringBuilder appends the text "null", so the URI
         // becomes "package:null".
         StringBuilder builder = StringBuilderUtils.newBuilder().append("package:");
         ContextWrapper activity = ((MixStudioShareFragment)handler.owner).getActivity();
         Uri uri = UriProtector.parse(StringBuilderUtils.buildString(builder.append(activity != null ? activity.getPackageName() : null)));
         Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
         intent.addFlags(268435456);
         // getActivity is called a second time; if it returns null, nothing is started and the
         // method falls through without error or fallback.
         HostActivity hostActivity = ((MixStudioShareFragment)handler.owner).getActivity();
         if (hostActivity != null) {
            // The router monitor is notified first, the intent is then prepared against the
            // activity, and only then is the start call made; the return skips the failure
            // handling.
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(hostActivity, intent, "Activity_startActivityForResult_2");
            IntentLauncher.prepare(intent, hostActivity);
            ApiCallHooks.startFragmentActivityForResultOn(20002, intent, hostActivity, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmnYJbP0DPP/MoJBwQCsbA87ez4xhfL/KLtDxJ0ck9B4AlmWlCypg370A53NZC7TwWyYg==", null));
            return;
         }
      } catch (Exception e) {
         // Any exception from building the URI or starting the activity goes to handleOpenFailure
         // with the current activity, which may itself be null.
         DialogUtils5.handleOpenFailure(((MixStudioShareFragment)handler.owner).getActivity());
      }

   }

   // Opens the system settings page of this app
   public static final void onClick$3(DialogClickHandler handler, DialogInterface dialog, int which) {
      try {
         StringBuilder builder = StringBuilderUtils.newBuilder().append("package:");
         ContextWrapper activity = ((MixStudioBaseFragment)handler.owner).getActivity();
         Uri uri = UriProtector.parse(StringBuilderUtils.buildString(builder.append(activity != null ? activity.getPackageName() : null)));
         Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
         intent.addFlags(268435456);
         // Same flow as case 2 with a MixStudioBaseFragment owner; a null activity again means no
         // screen is opened.
         HostActivity hostActivity = ((MixStudioBaseFragment)handler.owner).getActivity();
         if (hostActivity != null) {
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(hostActivity, intent, "Activity_startActivityForResult_2");
            IntentLauncher.prepare(intent, hostActivity);
            ApiCallHooks.startFragmentActivityForResultOn(20002, intent, hostActivity, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmnYJbP0DPP/MoJBwQCsbA87ez4xhfL6bjtEBItUFRSnTB6RmqpgEerhOun+JulCRVn1GCbHQ==", null));
            return;
         }
      } catch (Exception e) {
         DialogUtils5.handleOpenFailure(((MixStudioBaseFragment)handler.owner).getActivity());
      }

   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Any classId other than 0 to 3 ignores the click.
      switch(this.classId) {
      case 0:
         onClick$0(this, dialog, which);
         break;
      case 1:
         onClick$1(this, dialog, which);
         break;
      case 2:
         onClick$2(this, dialog, which);
         break;
      case 3:
         onClick$3(this, dialog, which);
      }

   }
}
