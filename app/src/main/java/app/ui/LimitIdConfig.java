/*
 * Builds a fixed JSON object that maps each of 22 four-letter keys to a nested object with a
 * single "limitId" field holding a numeric string. Each call creates a new JSONObject, so a caller
 * can change the result without affecting later calls. The keys are all distinct, so no put
 * overwrites an earlier entry. The limitId values are also distinct, so the mapping can be
 * inverted one to one.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class LimitIdConfig {
  /**
   * The JSONException comes from the put signature in org.json. Here every key is a non-null
   * literal and every value is a String or a JSONObject.
   */
  public static JSONObject buildLimitIds() throws JSONException {
    JSONObject json = new JSONObject();
    JSONObject item1 = new JSONObject();
    // The limitId values are stored as strings, not numbers. getString returns them as written,
    // while getInt relies on the string-to-number parsing in org.json.
    item1.put("limitId", "71");
    json.put("aakc", item1);
    JSONObject item2 = new JSONObject();
    item2.put("limitId", "21");
    json.put("aqxf", item2);
    JSONObject item3 = new JSONObject();
    item3.put("limitId", "35");
    json.put("bjnv", item3);
    JSONObject item4 = new JSONObject();
    item4.put("limitId", "26");
    json.put("bruh", item4);
    JSONObject item5 = new JSONObject();
    item5.put("limitId", "20");
    json.put("dwcr", item5);
    JSONObject item6 = new JSONObject();
    item6.put("limitId", "30");
    json.put("evru", item6);
    JSONObject item7 = new JSONObject();
    item7.put("limitId", "32");
    json.put("hyqv", item7);
    JSONObject item8 = new JSONObject();
    item8.put("limitId", "12");
    json.put("inti", item8);
    JSONObject item9 = new JSONObject();
    item9.put("limitId", "29");
    json.put("lcpm", item9);
    JSONObject item10 = new JSONObject();
    item10.put("limitId", "72");
    json.put("livy", item10);
    JSONObject item11 = new JSONObject();
    item11.put("limitId", "15");
    json.put("lubb", item11);
    JSONObject item12 = new JSONObject();
    item12.put("limitId", "4");
    json.put("mckd", item12);
    JSONObject item13 = new JSONObject();
    item13.put("limitId", "19");
    json.put("mttu", item13);
    JSONObject item14 = new JSONObject();
    item14.put("limitId", "14");
    json.put("nany", item14);
    JSONObject item15 = new JSONObject();
    item15.put("limitId", "13");
    json.put("phsl", item15);
    JSONObject item16 = new JSONObject();
    item16.put("limitId", "3");
    json.put("qguc", item16);
    JSONObject item17 = new JSONObject();
    item17.put("limitId", "17");
    json.put("sgix", item17);
    JSONObject item18 = new JSONObject();
    item18.put("limitId", "18");
    json.put("svfi", item18);
    JSONObject item19 = new JSONObject();
    item19.put("limitId", "36");
    json.put("uyqw", item19);
    JSONObject item20 = new JSONObject();
    item20.put("limitId", "73");
    json.put("wpvk", item20);
    JSONObject item21 = new JSONObject();
    item21.put("limitId", "25");
    json.put("xjcp", item21);
    JSONObject item22 = new JSONObject();
    item22.put("limitId", "16");
    json.put("xstr", item22);
    return json;
  }
}
