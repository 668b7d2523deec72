/*
 * An immutable snapshot of the login screen's listener, enabled flag, entered account and
 * password. The constructor packs the two configs into a single FlowConfigPair.
 */
package app.ui;

public final class LoginFlowState {
   public final LoginViewCallback listener;
   public final boolean enabled;
   public final String account;
   public final String password;
   public final FlowConfigPair config;

   public LoginFlowState(
         LoginViewCallback listener,
         boolean enabled,
         SignUpConfig signUpConfig,
         LoginConfig2 loginConfig,
         String account,
         String password) {
      this.listener = listener;
      this.enabled = enabled;
      this.account = account;
      this.password = password;
      this.config = new FlowConfigPair(signUpConfig, loginConfig);
   }
}
