/*
 * Keeps per-user effect creation ban state in a Keva repository. Every key is built from the
 * current user ID read at call time, so after an account switch the same calls read and write a
 * different set of values. Each ban type has its own boolean flag under a key ending in the user
 * ID and the type, and one integer per user records the most recent ban type.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class EffectCreationBanStore {
   public static final int DEFAULT_VALUE = 0;
   public final Keva repo = KevaImpl.getRepo("mobile_effect_creation_ban_status", 1);

   public final int getMostRecentBan() {
      String currentUserID = HostServiceProvider.get().getAccountService().getCurrentUserID();
      // Returns 0 when this user has no stored value.
      return this.repo.getInt(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("most_recent_ban_").append(currentUserID)), 0);
   }

   public final boolean isBanned(int banType) {
      String currentUserID = HostServiceProvider.get().getAccountService().getCurrentUserID();
      // A ban type never set for this user reads as false.
      return this.repo.getBoolean(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("mobile_effect_creation_ban_status_").append(currentUserID).append('_').append(banType)), false);
   }

   public final void setBanned(int banType) {
      String currentUserID = HostServiceProvider.get().getAccountService().getCurrentUserID();
      this.repo.storeBoolean(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("mobile_effect_creation_ban_status_").append(currentUserID).append('_').append(banType)), true);
   }

   public final void setMostRecentBan(int banType) {
      String currentUserID = HostServiceProvider.get().getAccountService().getCurrentUserID();
      this.repo.storeInt(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("most_recent_ban_").append(currentUserID)), banType);
   }
}
