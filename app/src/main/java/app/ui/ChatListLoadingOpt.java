/*
 * Reads one integer setting and exposes its three low bits as separate switches: 0x1, 0x2 and 0x4
 * each enable one option.
 */
package app.ui;

public final class ChatListLoadingOpt {

    public final static boolean isLoadingOptEnabled() {
        // For flags 5 (binary 101) this and isThirdOptEnabled are true while isSecondOptEnabled is
        // false.
        return (getLoadingOptFlags() & 0x1) != 0;
    }

    public final static boolean isSecondOptEnabled() {
        return (getLoadingOptFlags() & 0x2) != 0;
    }

    public final static boolean isThirdOptEnabled() {
        return (getLoadingOptFlags() & 0x4) != 0;
    }

    // Bit flags of the "chat_list_loading_opt" setting, 0 when unset.
    public final static int getLoadingOptFlags() {
        return SettingsManager2.getPrimaryProvider().getIntValue(0x7C00, 0, "chat_list_loading_opt", false);
    }
}
