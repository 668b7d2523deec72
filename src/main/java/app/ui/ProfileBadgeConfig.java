/*
 * Loads the profile_badge_all setting once, during class initialization, into a static
 * ProfileBadgeMap. A map of another type is copied into a new ProfileBadgeMap, a null result stays
 * null, and any exception also leaves the field null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.Map;

public final class ProfileBadgeConfig {
   public static final ProfileBadgeMap badgeMap;

   static {
      Object currentValue = ProfileBadgeConfig.badgeMap;

      ProfileBadgeMap result;
      try {
         Map map = (Map)SettingsManager.LIZLLL().LJIIIIZZ("profile_badge_all", ProfileBadgeMap.class, ProfileBadgeConfig.badgeMap);
         if (map != null && !(map instanceof ProfileBadgeMap)) {
            // 设置返回的不是 ProfileBadgeMap 时复制为 ProfileBadgeMap
            result = new ProfileBadgeMap();
            if (map != null) {
               result.putAll(map);
            }
         } else {
            result = (ProfileBadgeMap)map;
         }
      } catch (Throwable e) {
         result = null;
      }

      badgeMap = result;
   }
}
