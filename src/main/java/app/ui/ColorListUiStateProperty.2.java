/*
 * Singleton property reference that reads the colorListUIState field of an EditPanelStates
 * receiver. It describes itself to its base class by owner class, property name and getter
 * signature.
 */
package app.ui;

public final class ColorListUiStateProperty extends PropertyReference {
   public static final ColorListUiStateProperty INSTANCE = new ColorListUiStateProperty();

   @Override
   public final Object get(Object receiver) {
      return ((EditPanelStates)receiver).colorListUIState;
   }

   public ColorListUiStateProperty() {
      super(EditPanelStates.class, "colorListUIState", "getColorListUIState()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/CommonUIState;", 0);
   }
}
