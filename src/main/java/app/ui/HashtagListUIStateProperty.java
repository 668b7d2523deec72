/*
 * Singleton property getter that returns the hashtagListUIState of a TextStickerEditState, passing
 * the owner class, the name and the JVM getter signature.
 */
package app.ui;

public final class HashtagListUIStateProperty extends PropertyGetterReference {
   public static final HashtagListUIStateProperty INSTANCE = new HashtagListUIStateProperty();

   @Override
   public final Object get(Object receiver) {
      return ((TextStickerEditState)receiver).hashtagListUIState;
   }

   public HashtagListUIStateProperty() {
      super(TextStickerEditState.class, "hashtagListUIState",
            "getHashtagListUIState()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/CommonUIState;", 0);
   }
}
