/*
 * Gson response wrapper whose data holds ab_config_map, a map from string keys to long values.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GetAnchorManagerABResponse {

   @SerializedName("data")
   public Data data;

   public static final class Data {
      /**
       * Starts as an empty map, so an absent ab_config_map leaves it empty rather than null.
       */
      @SerializedName("ab_config_map")
      public Map<String, Long> abConfigMap = new LinkedHashMap<>();
   }
}
