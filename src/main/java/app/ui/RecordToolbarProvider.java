package app.ui;

import env.RecordEnv;

public interface RecordToolbarProvider extends ComponentMarker {
   boolean couldShowToolbar();

   RecordEnv provideRecordEnv();

   LiveDataSourceAdapter<EffectItem6> getBottomTabIndexChangeEvent();

   String getCurrentBottomTag();

   /**
    * Takes the unselected colour first, then the selected colour.
    */
   void setBottomSelectedTextColor(int normalColor, int selectedColor);
}
