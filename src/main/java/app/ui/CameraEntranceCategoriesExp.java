/*
 * Reads the camera entrance action-bar categories list from settings. It returns the shared empty
 * fallback list when the lookup yields null.
 */
package app.ui;

import java.util.List;

public final class CameraEntranceCategoriesExp {

   public static final EmptyList2 fallbackList = EmptyList2.INSTANCE;


   public static List getCategories() {
      Object value = SettingsManager.instance().getValueSafely(List.class, fallbackList, "im_effect_camera_entrance_on_action_bar_categories", true);
      if(value != null) {
         // The value is cast unchecked to List; element types are not checked here.
         return (List)value;
      }

      return fallbackList;
   }
}
