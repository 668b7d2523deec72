/*
 * Maps numeric anchor type codes to readable type names.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class AnchorTypeNames {
   public static final Map<Long, String> TYPE_NAMES = MapsHelper.mutableMapOf(new Pair[]{new Pair<>(1L, "Plain_Button"), new Pair<>(2L, "Tip_Card"), new Pair<>(101L, "Plain_Tag"), new Pair<>(102L, "Avatar_Tag"), new Pair<>(201L, "Plain_InfoBar"), new Pair<>(301L, "Cta_Anchor"), new Pair<>(401L, "Plain_Bottom_Tag")});

   public static final String getTypeName(Long type) {
      // A null or unknown code gives null; for example, 201L gives "Plain_InfoBar".
      return type != null ? (String)TYPE_NAMES.get(type) : null;
   }
}
