/*
 * Stateless ChooseSentinelBase subclass exposing one shared instance as INSTANCE.
 */
package app.ui;

public final class ChooseBusySentinel extends ChooseSentinelBase {
   public static final ChooseBusySentinel INSTANCE = new ChooseBusySentinel();
}
