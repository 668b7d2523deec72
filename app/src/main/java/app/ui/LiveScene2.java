/*
 * Gives each live scene a fixed string that getName returns, so LINK_MIC yields "linkmic".
 */
package app.ui;

public enum LiveScene2 {
    DEFAULT("default"),
    LIVE("live"),
    LINK_MIC("linkmic"),
    GAME_LIVE("game_live"),
    GAME_DUAL_DEVICE("game_dual_device");
    
    public final String value;

    private LiveScene2(String value) {
        this.value = value;
    }

    public final String getName() {
        return this.value;
    }
}
