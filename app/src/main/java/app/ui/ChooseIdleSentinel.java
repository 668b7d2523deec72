/*
 * Stateless ChooseSentinelBase subclass exposing one shared instance as INSTANCE.
 */
package app.ui;

public final class ChooseIdleSentinel extends ChooseSentinelBase {
   public static final ChooseIdleSentinel INSTANCE = new ChooseIdleSentinel();
}
