/*
 * Callers get this through IPcsService.getActionHandler(). PcsLinkHandler calls prepare(), and
 * QueueEntranceClickListener calls dispatchWithRoom().
 */
package app.ui;

import android.content.Context;

import java.util.Map;

public interface PcsActionHandler {
    void reset();

    void openUrl(Context context, String str, Map<String, String> map);

    void prepare();

    void dispatchWithRoom(long roomId, Context context, Map map);
}
