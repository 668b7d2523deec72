/*
 * Defines the base for one section of a profile card. Subclasses supply the layout id, card type,
 * bindView and the show rule. They may override the parse hooks, which return null by default. The
 * view factory assigns the view field before it calls bindView. The shared session gives access to
 * the opening event, and the helpers set margins on the attached view and decide a user's enigma
 * status.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.base.model.user.User;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import webcast.api.room.GetRoomProfileCardResponse;

public abstract class ProfileCardSection<T> {
   public final ProfileSession session;
   /**
    * Null until a view is assigned; setMargins does nothing while it stays null.
    */
   public View view;
   public ViewGroup container;
   /**
    * Starts as false with an empty list, and getEntrances returns it unless a subclass overrides
    * that method.
    */
   public final Pair<Boolean, List<Entrance>> entrances;

   public ProfileCardSection(ProfileSession session) {
      this.session = session;
      this.entrances = new Pair<>(Boolean.FALSE, EmptyList2.INSTANCE);
   }

   /**
    * All three parse hooks return null here, so a subclass must override the form it relies on to
    * produce data.
    */
   public Object parseDataAsync(GetRoomProfileCardResponse.ResponseData input, SuspendContinuation<? super T> continuation) {
      return null;
   }

   public boolean isOverlayMode() {
      return false;
   }

   public abstract void bindView();

   public abstract CardType8 getCardType();

   public void onDataChanged(User var1, User var2, T var3, T var4) {
   }

   public Pair<Boolean, List<Entrance>> getEntrances() {
      return this.entrances;
   }

   public abstract int getLayoutResId();

   public Map getExtraParams(Object data) {
      return null;
   }

   public T parseData(GetRoomProfileCardResponse.ResponseData data) {
      return null;
   }

   public boolean isEnabled() {
      return true;
   }

   public Object parseDataSuspend(GetRoomProfileCardResponse.ResponseData input, SuspendContinuation<? super T> continuation) {
      return null;
   }

   public abstract boolean shouldShow(User targetUser, T section);

   /**
    * Sets left, top and right margins and always zeros the bottom; nothing changes when there is
    * no view or its layout params are not margin params.
    */
   public final void setMargins(int left, int top, int right) {
      View sectionView = this.view;
      ViewGroup.LayoutParams params = sectionView != null ? sectionView.getLayoutParams() : null;
      if (params instanceof ViewGroup.MarginLayoutParams) {
         ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
         marginParams.leftMargin = left;
         marginParams.topMargin = top;
         marginParams.rightMargin = right;
         marginParams.bottomMargin = 0;
         // The view is read again before the params are reapplied, and the write is skipped if the
         // field is null by then.
         sectionView = this.view;
         if (sectionView != null) {
            ViewUtils2.setLayoutParams(sectionView, marginParams);
         }
      }
   }

   /**
    * A user counts as enigma when their own mask is on, or otherwise when the session event is
    * enigma; for example, a user with no enigma info in an enigma event returns true.
    */
   public final boolean isEnigmaUser(User user) {
      User.EnigmaInfo enigmaInfo = user.enigmaInfo;
      boolean enigma = true;

      if (enigmaInfo == null || !enigmaInfo.isEnigmaMaskOn) {
         if (this.session.event.isEnigma()) {
            return enigma;
         }

         enigma = false;
      }

      return enigma;
   }
}
