/*
 * Callback contract for reporting login events and account switches, plus a per-source enabled
 * check.
 */
package app.ui;

public interface NoticeTracker {
    void reportLoginEvent(String first, String second, String event, boolean firstFlag, boolean secondFlag,
            boolean thirdFlag);

    boolean isEnabled(AccountSwitchSource2 source);

    void reportSwitch(HostActivity host, AccountSwitchSource2 source);
}
