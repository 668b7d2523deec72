/*
 * Property reference for the authorizedModeratorCount field of LiveReplySettingState; get casts
 * the receiver, so a receiver of any other type throws ClassCastException.
 */
package app.ui;

public final class AuthorizedModeratorCountProperty extends PropertyReference {

   public static final AuthorizedModeratorCountProperty INSTANCE = new AuthorizedModeratorCountProperty();

   @Override
   public Object get(Object receiver) {
      return ((LiveReplySettingState)receiver).authorizedModeratorCount;
   }

   public AuthorizedModeratorCountProperty() {
      super(LiveReplySettingState.class, "authorizedModeratorCount", "getAuthorizedModeratorCount()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
