/*
 * Reads a long boot config from the Keva repository ab_repo_cold_boot, with 0 as the fallback
 * passed to getLong.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerJatoBootConfigSupplier extends Lambda implements Function0 {
   public PlayerJatoBootConfigSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Keva.getRepo("ab_repo_cold_boot").getLong("player_jato_boot_config", 0L);
   }
}
