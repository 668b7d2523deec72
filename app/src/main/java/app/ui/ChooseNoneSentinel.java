/*
 * Stateless ChooseSentinelBase subclass exposing one shared instance as INSTANCE.
 */
package app.ui;

public final class ChooseNoneSentinel extends ChooseSentinelBase {
   public static final ChooseNoneSentinel INSTANCE = new ChooseNoneSentinel();
}
