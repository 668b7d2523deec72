/*
 * Mutable result of a settings load or save, holding a status, an updated flag, the keys involved
 * and a retry limit that defaults to 3.
 */
package app.ui;

import java.util.List;

public final class SettingsResult {
    public int maxRetry;
    public boolean updated;
    public List<String> keys;
    public int status;
    public SettingsResult() {
        this.maxRetry = 3;
    }

}
