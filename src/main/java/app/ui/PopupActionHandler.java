/*
 * Receives a universal popup action together with two accompanying strings.
 */
package app.ui;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction;

public interface PopupActionHandler {
   void onAction(UniversalPopupAction universalPopupAction, String str, String str2);
}
