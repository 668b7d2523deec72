package app.ui;

import java.util.Iterator;

/**
 * Maps stored ints to AvatarBackgroundStatus. Unknown values give DEFAULT, and with duplicate
 * values the earlier constant in declaration order wins.
 */
public final class AvatarTypeResolver {
   public AvatarTypeResolver() {
   }

   // Returns the first avatar type with the given value, or DEFAULT if there is none
   public static AvatarBackgroundStatus findByValue(int value) {
      Iterator<AvatarBackgroundStatus> iterator = AvatarBackgroundStatus.getEntries().iterator();
      AvatarBackgroundStatus found = null;
      while (iterator.hasNext()) {
         AvatarBackgroundStatus entry = iterator.next();
         if (entry.getValue() == value) {
            found = entry;
            break;
         }
      }
      return found == null ? AvatarBackgroundStatus.DEFAULT : found;
   }
}
