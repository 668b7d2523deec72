/*
 * Reply for one panel's effect list. Its Data class is also the element type of the details list
 * in EffectListV2Response.
 */
package alrelin.api.anchor_tool;

import X._0Cdb;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webcast.data.EffectCategory;
import webcast.data.EffectStruct;
import webcast.data.Panel;

public final class EffectListResponse {

  @_0Cdb("data")
  public Data data;

  /**
   * Lists, the extra map and strings all start empty, so only panel and data itself begin as null.
   */
  public static final class Data {

    @_0Cdb("effects")
    public List<EffectStruct> effects = new ArrayList<>();

    @_0Cdb("collection")
    public List<EffectStruct> collection = new ArrayList<>();

    @_0Cdb("category")
    public List<EffectCategory> category = new ArrayList<>();

    @_0Cdb("version")
    public String version = ""; 

    @_0Cdb("panel")
    public Panel panel;

    /**
     * A LinkedHashMap keeps extra entries in the order they are put.
     */
    @_0Cdb("extra")
    public Map<String, String> extra = new LinkedHashMap<>();

    @_0Cdb("front_effect_id")
    public String frontEffectId = "";

    @_0Cdb("rear_effect_id")
    public String rearEffectId = "";
    
    @_0Cdb("url_prefix")
    public List<String> urlPrefix = new ArrayList<>();
    
    /**
     * label is the only Data field with no _0Cdb annotation.
     */
    public String label = "";
    
    @_0Cdb("upgrade")
    public boolean upgrade;
  }
}
