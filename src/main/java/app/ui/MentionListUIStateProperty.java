/*
 * Singleton property getter that returns the mentionListUIState of a TextStickerEditState, passing
 * the owner class, the name and the JVM getter signature.
 */
package app.ui;

public final class MentionListUIStateProperty extends PropertyGetterReference {
   public static final MentionListUIStateProperty INSTANCE = new MentionListUIStateProperty();

   @Override
   public final Object get(Object receiver) {
      return ((TextStickerEditState)receiver).mentionListUIState;
   }

   public MentionListUIStateProperty() {
      super(TextStickerEditState.class, "mentionListUIState",
            "getMentionListUIState()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/CommonUIState;", 0);
   }
}
