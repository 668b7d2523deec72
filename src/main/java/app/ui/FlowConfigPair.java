/*
 * An immutable holder that pairs a sign-up config with a login config; neither value is checked
 * for null.
 */
package app.ui;

public final class FlowConfigPair {
   public final SignUpConfig first;
   public final LoginConfig2 second;

   public FlowConfigPair(SignUpConfig first, LoginConfig2 second) {
      this.first = first;
      this.second = second;
   }
}
