/*
 * Stateless ChooseSentinelBase subclass exposing one shared instance as INSTANCE.
 */
package app.ui;

public final class ChooseAllSentinel extends ChooseSentinelBase {
   public static final ChooseAllSentinel INSTANCE = new ChooseAllSentinel();
}
