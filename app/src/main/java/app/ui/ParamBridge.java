/*
 * Contract for handing off a keyword and turning string parameters into an object map.
 */
package app.ui;

import java.util.Map;

public interface ParamBridge {
   void clearParams(String keyword);

   Map<String, Object> fetchParams(Map<String, String> params);
}
