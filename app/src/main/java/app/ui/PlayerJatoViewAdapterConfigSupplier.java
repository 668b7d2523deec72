/*
 * Reads a long view adapter config from the Keva repository ab_repo_cold_boot, with 0 as the
 * fallback passed to getLong.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerJatoViewAdapterConfigSupplier extends Lambda implements Function0 {
   public PlayerJatoViewAdapterConfigSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Keva.getRepo("ab_repo_cold_boot").getLong("player_jato_view_adapter_config", 0L);
   }
}
