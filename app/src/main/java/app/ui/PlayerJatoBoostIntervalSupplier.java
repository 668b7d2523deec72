/*
 * Reads a long from the Keva repository ab_repo_cold_boot, with 500 as the fallback value passed
 * to getLong.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerJatoBoostIntervalSupplier extends Lambda implements Function0 {
   public PlayerJatoBoostIntervalSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Keva.getRepo("ab_repo_cold_boot").getLong("player_jato_boost_min_interval", 500L);
   }
}
