/*
 * Listener that receives a string parameter map on show and on hide.
 */
package app.ui;

import java.util.Map;

public interface SurveyLogListener {
   void onHide(Map<String, String> params);

   void onShow(Map<String, String> params);
}
