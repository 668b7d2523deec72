/*
 * Creates holders for an empty-state row by inflating a fixed layout into a
 * ManagePanelEmptyViewHolder. It reports a fixed binder name that differs from the class name.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class InviteListEmptyUserViewBinder extends BaseUserViewBinder {
   @Override
   public final BaseViewHolder7 onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
      return new ManagePanelEmptyViewHolder(ViewUtils5.inflate(inflater, R.layout.gr6, parent, false));
   }

   @Override
   public final String getBinderName() {
      return "CoHostInviteListManagePanelEmptyUserViewBinder";
   }
}
