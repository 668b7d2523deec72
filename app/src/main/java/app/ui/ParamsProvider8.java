/*
 * Supplies common, default, extra and tracking parameter maps, with an enabled flag and a reset.
 */
package app.ui;

import java.util.Map;

public interface ParamsProvider8 {
    Map<String, String> getCommonParams();
    
    Map<String, String> getDefaultParams();
    
    Map<String, String> getExtraParams();
    
    Map<String, String> getTrackParams();
    
    boolean isEnabled();
    
    void reset();
}
