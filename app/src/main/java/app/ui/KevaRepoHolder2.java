/*
 * Obtains a Keva key-value repository by a fixed name each time a holder is created.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class KevaRepoHolder2 {
   public final Keva repo = Keva.getRepo("live_cd_sticker_keva_repo");
}
