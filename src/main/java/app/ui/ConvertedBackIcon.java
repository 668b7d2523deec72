/*
 * Maps a PunishTip's code to a dismiss-style icon once, in the constructor, and keeps it in a
 * final field that getIcon returns.
 */
package app.ui;

public final class ConvertedBackIcon extends ActionIcon {

    public final DismissAction11 icon;

    public ConvertedBackIcon(PunishTip punishTip) {
        int code = punishTip.code;
        DismissAction11 result;
        
        // Codes 1 and 6 give BACK; 2, 3, 7 and 999 give CLOSE; 4, 5 and any unlisted code give
        // NULL. The default label sits mid-switch but still only catches unmatched codes, since
        // every case breaks.
        switch (code) {
            case 1:
                result = DismissAction11.BACK;
                break;
            case 2:
            case 3:
                result = DismissAction11.CLOSE;
                break;
            case 4:
                result = DismissAction11.NULL;
                break;
            case 5:
            default:
                result = DismissAction11.NULL;
                break;
            case 6:
                result = DismissAction11.BACK;
                break;
            case 7:
            case 999:
                result = DismissAction11.CLOSE;
                break;
        }
        
        this.icon = result;
    }

    @Override
    public DismissAction11 getIcon() {
        return this.icon;
    }
}
