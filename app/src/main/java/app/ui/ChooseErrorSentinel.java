/*
 * Stateless ChooseSentinelBase subclass exposing one shared instance as INSTANCE.
 */
package app.ui;

public final class ChooseErrorSentinel extends ChooseSentinelBase {
   public static final ChooseErrorSentinel INSTANCE = new ChooseErrorSentinel();
}
