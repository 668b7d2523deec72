/*
 * ScanHandler that handles nothing: handle returns false, the type is empty and only its name
 * identifies it.
 */
package app.ui;

public final class GameScanHandler implements ScanHandler {

    @Override
    public boolean handle(int pageType, String url) {
        return false;
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public String getName() {
        return "xs_game_parse_handler";
    }

    public GameScanHandler() {

    }

}
