/*
 * Builds a reporting configuration from a JSON object in one constructor pass. It reads the issue
 * pickup lists, the field length limit, the report_condition settings and the timeline deny list
 * into public final fields. Any failure part way through is caught and passed to ExceptionReporter
 * rather than thrown, and fields not yet reached stay null.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import org.json.JSONObject;

public final class ReportConfig2 {
   /**
    * Maps each issues_pickup key to the set of its array items as strings.
    */
   public final Map<String, Set<String>> issuesPickup;
   public final Integer maxFieldLength;
   public final String levelConfig;
   public final Integer minimumLevel;
   public final Set<String> denySpace;

   public ReportConfig2(JSONObject config) {
      // Values are collected first so that a parse failure leaves the remaining fields null.
      Map<String, Set<String>> pickup = null;
      Integer fieldLength = null;
      String levelConfigName = null;
      Integer minLevel = null;
      Set<String> deniedSpaces = null;
      Object outcome;
      try {
         JSONObject pickupJson = config.optJSONObject("issues_pickup");
         // The map is created before iterating, so if iteration fails, issuesPickup holds the keys
         // already processed.
         pickup = new LinkedHashMap<>();
         Iterator<String> keys = pickupJson.keys();
         while (keys.hasNext()) {
            String key = keys.next();
            Map<String, Set<String>> target = pickup;
            if (target != null) {
               List<Object> items = JsonUtils.toList(pickupJson.optJSONArray(key));
               ArrayList<String> values = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(items, 10));
               for (Object item : items) {
                  // Items are turned into text with String.valueOf, so the number 1 and the string
                  // "1" become the same set member, and duplicates collapse in toSet.
                  values.add(String.valueOf(item));
               }
               target.put(key, SetHelpers.toSet(values));
            }
         }
         // This line is where maxFieldLength gets its value; org.json's optInt gives 0 when the
         // key is missing, so the field becomes 0 rather than null in that case.
         fieldLength = config.optInt("max_field_length");
         JSONObject condition = config.optJSONObject("report_condition");
         // When report_condition exists but has no level_config, optString returns an empty
         // string; null appears only when report_condition itself is absent.
         levelConfigName = condition != null ? condition.optString("level_config") : null;
         JSONObject minimumCondition = config.optJSONObject("report_condition");
         // The minimum level falls back to 7 both when report_condition is missing and when it
         // lacks minimum_level.
         minLevel = minimumCondition != null ? Integer.valueOf(minimumCondition.optInt("minimum_level", 7)) : Integer.valueOf(7);
         JSONObject timelinePickup = config.optJSONObject("timeline_pickup");
         List<Object> denyItems = JsonUtils.toList(timelinePickup != null ? timelinePickup.optJSONArray("deny_space") : null);
         ArrayList<String> denyValues = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(denyItems, 10));
         for (Object item : denyItems) {
            denyValues.add(String.valueOf(item));
         }
         deniedSpaces = SetHelpers.toSet(denyValues);
         outcome = Unit.INSTANCE;
         Outcome.constructor_impl(outcome);
      } catch (Throwable e) {
         outcome = new FailureHolder(e);
         Outcome.constructor_impl(outcome);
      }

      this.issuesPickup = pickup;
      this.maxFieldLength = fieldLength;
      this.levelConfig = levelConfigName;
      this.minimumLevel = minLevel;
      this.denySpace = deniedSpaces;

      // The fields are assigned before reporting, so the object is fully constructed even when a
      // parse error is reported.
      Throwable error = Outcome.exceptionOrNull_impl(outcome);
      if (error != null) {
         ExceptionReporter.report(error);
      }
   }
}
