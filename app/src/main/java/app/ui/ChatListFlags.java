package app.ui;

public final class ChatListFlags {
    public final boolean showGreeting;
    public final boolean showBanner;
    public final boolean showTip;

    public ChatListFlags() {
        // 2047 is 0x7FF, which covers bits 0x40, 0x200 and 0x400, so all three flags take their
        // false default.
        this(false, false, false, 2047);
    }

    /**
     * A clear bit keeps the argument value.
     */
    public ChatListFlags(boolean showGreeting, boolean showBanner, boolean showTip, int defaultsMask) {
        // A set bit in the mask selects the default value instead of the argument
        boolean greeting = (defaultsMask & 0x40) != 0 ? false : showGreeting;
        boolean banner = (defaultsMask & 0x200) != 0 ? false : showBanner;
        boolean tip = (defaultsMask & 0x400) != 0 ? false : showTip;
        this.showGreeting = greeting;
        this.showBanner = banner;
        this.showTip = tip;
    }
}
