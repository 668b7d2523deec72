/*
 * Property reference whose get casts the receiver to MessageRepoState and reads its aiImageMode
 * field; INSTANCE is one reusable instance of it.
 */
package app.ui;

public final class AiImageModeProperty extends PropertyReference {

   public static final AiImageModeProperty INSTANCE = new AiImageModeProperty();

   @Override
   public Object get(Object receiver) {
      return ((MessageRepoState)receiver).aiImageMode;
   }

   public AiImageModeProperty() {
      super(MessageRepoState.class, "aiImageMode", "getAiImageMode()Lcom/ss/android/ugc/aweme/tako/botpage/submodebar/TakoSubModeItem;", 0);
   }
}
