/*
 * Shared instance beside one static mutable boolean, false until set elsewhere.
 */
package app.ui;

public final class SwitchState8 {
   public static final SwitchState8 INSTANCE = new SwitchState8();
   public static boolean isLynxSwitch;
}
