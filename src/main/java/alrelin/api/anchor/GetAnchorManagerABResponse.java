package alrelin.api.anchor;

import X._0Cdb;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GetAnchorManagerABResponse {

   @_0Cdb("data")
   public Data data;

   public static final class Data {
      /**
       * LinkedHashMap keeps insertion order when the map is iterated.
       */
      @_0Cdb("ab_config_map")
      public Map<String, Long> abConfigMap = new LinkedHashMap<>();
   }
}
