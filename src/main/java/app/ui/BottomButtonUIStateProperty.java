/*
 * Singleton property getter that returns the bottomButtonUIState of a TextStickerEditState. Its
 * constructor passes the owner class, the property name and the JVM getter signature.
 */
package app.ui;

public final class BottomButtonUIStateProperty extends PropertyGetterReference {
   public static final BottomButtonUIStateProperty INSTANCE = new BottomButtonUIStateProperty();

   @Override
   public final Object get(Object receiver) {
      return ((TextStickerEditState)receiver).bottomButtonUIState;
   }

   public BottomButtonUIStateProperty() {
      super(TextStickerEditState.class, "bottomButtonUIState",
            "getBottomButtonUIState()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/CommonUIState;", 0);
   }
}
