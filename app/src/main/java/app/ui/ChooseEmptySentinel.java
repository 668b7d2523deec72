/*
 * Stateless ChooseSentinelBase subclass exposing one shared instance as INSTANCE.
 */
package app.ui;

public final class ChooseEmptySentinel extends ChooseSentinelBase {
   public static final ChooseEmptySentinel INSTANCE = new ChooseEmptySentinel();
}
