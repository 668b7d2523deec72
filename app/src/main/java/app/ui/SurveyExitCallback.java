/*
 * Callback that receives a string map of parameters through dismiss.
 */
package app.ui;

import java.util.Map;

public interface SurveyExitCallback {
   void dismiss(Map<String, String> params);
}
