/*
 * Effect data with adjustment parameters, a layer index and a depth value.
 */
package app.ui;

import org.json.JSONObject;

public final class AdvancedEffectInfo extends EffectInfo6 {
   public JSONObject adjustParams;
   public int selectedLayer;
   public int transformZ;
}
