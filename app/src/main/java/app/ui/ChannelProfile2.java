/*
 * Lists four channel profiles, each with a fixed integer code from 0 to 3 that can also be given
 * as a decimal string.
 */
package app.ui;

public enum ChannelProfile2 {
    CHANNEL_PROFILE_COMMUNICATION(0),
    CHANNEL_PROFILE_LIVE_BROADCASTING(1),
    CHANNEL_PROFILE_GAME(2),
    CHANNEL_PROFILE_CLOUD_GAME(3);

    public final int value;

    private ChannelProfile2(int value) {
        this.value = value;
    }

    /**
     * Gives the code as text; for example, CHANNEL_PROFILE_GAME gives "2".
     */
    public String getStringNum() {
        return java.lang.Integer.toString(this.value);
    }
}
