package app.ui;

import androidx.lifecycle.LiveData;

/**
 * Component contract for an enabled flag observed through LiveData, adding and removing generation
 * conditions, and updating visibility with optional animation.
 */
public interface GreenScreenControl extends ComponentMarker {
   void setEnabled(boolean enabled);

   LiveData<Boolean> getEnabledLiveData();

   void addCondition(GenerationCondition condition);

   void updateVisibility(boolean visible, boolean animated);

   void removeCondition(GenerationCondition condition);
}
