/*
 * Declares the calls a preview controller offers for a room: whether a preview may show, showing
 * it, reading host info and reporting entry parameters.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.HashMap;
import java.util.Map;

public interface EcPreviewController {
    
    boolean canShowEcPreview(Room room);
    
    boolean checkEcPreview(int type, Room room);
    
    AbilityHost getEcInfo();
    
    void reportEnterParams(Map<String, ? extends Object> params);
    
    void showEcPreview(Room room, String eventSource, String actionType, HashMap<String, String> extraParams);
}
