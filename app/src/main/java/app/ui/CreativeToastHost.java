/*
 * Host contract that gives picker code the Android context, the DI container, the hosting fragment
 * activity and a way to show toasts.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import androidx.fragment.app.FragmentActivity;

public interface CreativeToastHost {
   Context getContext();

   DiContainer getDiContainer();

   FragmentActivity getSceneHost();

   void showToast(CreativeToastBuilder builder);
}
