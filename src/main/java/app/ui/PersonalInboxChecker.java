/*
 * True only when the lazy reverse-inbox flag is set and the advertiser gate reports the personal
 * inbox type; the flag is read first, so the type is not queried when it is false.
 */
package app.ui;

public final class PersonalInboxChecker {
   public static boolean isPersonalInbox() {
      return (Boolean)MessageReachReverseInboxGate.lazyFlag.getValue()
         && AdvertiserGate.INSTANCE.getInboxType() == Type.PERSONAL_INBOX;
   }
}
