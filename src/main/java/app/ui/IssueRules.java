/*
 * Resolves a numeric severity level for an issue type from named rule sets held in ruleSets.
 * resolveLevel looks up a set by name, then the scene for the issue type, and walks that scene's
 * entries, matching on scope and a data predicate. When a set yields no level, resolution repeats
 * on the set's parent. rulesJson holds a rule document with three named sets; each set has an
 * optional "extend" parent, a "default_level", and "issues_rules" per issue type, where each rule
 * has an engine, a level and a field/op/arg predicate.
 */
package app.ui;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class IssueRules {
   /**
    * Insertion-ordered map from rule set name to its RuleSet2, keyed by the same names that
    * set.parent refers to.
    */
   public static final Map<String, RuleSet2> ruleSets;
   public static final JSONObject rulesJson;

   /**
    * Returns the first level found, looking in this order: the first matching scene entry, then
    * the scene's defaultLevel, then the set's defaultLevel, then the parent set. It returns null
    * when the named set is absent.
    */
   public static Integer resolveLevel(String type, JSONObject data, RuleScope scope, String ruleSet) {
      // A null name selects the set called "default".
      if (ruleSet == null) {
         ruleSet = "default";
      }

      RuleSet2 set = ruleSets.get(ruleSet);
      Integer resolved;
      if (set != null) {
         Integer level;
         // The labelled block lets a found level jump straight past the fallback to the set's
         // defaultLevel; every other exit from the block lands on that fallback.
         found: {
            SceneRules scene = (SceneRules) set.scenes.get(type);
            if (scene != null) {
               Iterator iterator = scene.entries.iterator();

               while (true) {
                  Integer candidate;
                  if (iterator.hasNext()) {
                     RuleEntry entry = (RuleEntry) iterator.next();
                     if (entry == null) {
                        continue;
                     }

                     RuleScope entryScope = entry.scope;
                     // An entry applies when its scope equals the requested one, or when either
                     // side is RuleScope.All; for example, a request for All matches entries of
                     // every scope, while a request for one engine's scope skips entries scoped to
                     // another engine.
                     if (entryScope != scope && scope != RuleScope.All && entryScope != RuleScope.All) {
                        continue;
                     }

                     RulePredicate predicate = entry.predicate;
                     // An entry without a predicate never matches, so a rule list cannot give an
                     // unconditional level through a null predicate.
                     if (predicate == null || !predicate.matches(data)) {
                        continue;
                     }

                     // The first entry that passes both checks ends the walk, so list order
                     // decides between overlapping rules.
                     candidate = entry.level;
                  } else {
                     // The scene default is consulted only after every entry has been examined
                     // without a match.
                     candidate = scene.defaultLevel;
                  }

                  if (candidate != null) {
                     level = candidate;
                     break found;
                  }
                  // A candidate of null, whether from a matched entry with a null level or from a
                  // missing scene default, stops the walk. The set's defaultLevel then applies,
                  // and later entries are not tried.
                  break;
               }
            }

            // This is reached when the scene is missing or no candidate was found. For example, if
            // a scene's entries all fail and its defaultLevel is null, a set defaultLevel of 3
            // gives 3.
            level = set.defaultLevel;
         }

         resolved = level;
         // A null result at this set level defers to the parent, so a child set can leave levels
         // unset and inherit them from the set it extends.
         if (resolved == null && set != null) {
            return resolveLevel(type, data, scope, set.parent);
         }
      } else {
         resolved = null;
      }

      return resolved;
   }

   static {
      ruleSets = new LinkedHashMap<>();

      try {
         // Parsing this literal text happens once, during class initialization.
         rulesJson = new JSONObject("{\n  \"blank_attributes\": {\n    \"extend\": \"default\",\n    \"issues_rules\": {\n      \"blank\": {\n        \"default_level\": 0\n      }\n    }\n  },\n  \"fatal_blank\": {\n    \"default_level\": 0,\n    \"issues_rules\": {\n      \"nativeError\": {\n        \"default_level\": 0,\n        \"rules\": [\n          {\n            \"engine\": \"lynx\",\n            \"level\": 7,\n            \"rule\": {\n              \"arg\": [\n                100,\n                102,\n                103,\n                104,\n                105,\n                106,\n                107\n              ],\n              \"field\": \"error_code\",\n              \"op\": \"in\"\n            }\n          },\n          {\n            \"engine\": \"web\",\n            \"level\": 7,\n            \"rule\": {\n              \"arg\": [\n                \"main_frame\",\n                \"web_process_terminate\"\n              ],\n              \"field\": \"scene\",\n              \"op\": \"in\"\n            }\n          }\n        ]\n      },\n      \"containerError\": {\n        \"default_level\": 0,\n        \"rules\": [\n          {\n            \"engine\": \"all\",\n            \"level\": 7,\n            \"rule\": {\n              \"arg\": [\n                100,\n                101,\n                102,\n                103\n              ],\n              \"field\": \"container_load_error_code\",\n              \"op\": \"in\"\n            }\n          },\n          {\n            \"engine\": \"lynx\",\n            \"level\": 7,\n            \"rule\": {\n              \"arg\": [\n                201,\n                202,\n                203,\n                204,\n                205,\n                210\n              ],\n              \"field\": \"container_load_error_code\",\n              \"op\": \"in\"\n            }\n          }\n        ]\n      }\n    }\n  },\n  \"default\": {\n    \"default_level\": 3,\n    \"issues_rules\": {\n      \"blank\": {\n        \"default_level\": 0,\n        \"rules\": [\n          {\n            \"engine\": \"web\",\n            \"level\": 7,\n            \"rule\": {\n              \"arg\": 1,\n              \"field\": \"is_blank\",\n              \"op\": \"in\"\n            }\n          },\n          {\n            \"engine\": \"lynx\",\n            \"level\": 7,\n            \"rule\": {\n              \"arg\": 0,\n              \"field\": \"effective_percentage\",\n              \"op\": \"in\"\n            }\n          }\n        ]\n      },\n      \"containerError\": {\n        \"default_level\": 7\n      },\n      \"js_exception\": {\n        \"default_level\": 3,\n        \"rules\": [\n          {\n            \"engine\": \"web\",\n            \"level\": 7,\n            \"rule\": {\n              \"arg\": [\n                \"SyntaxError\",\n                \"ReferenceError\",\n                \"RangeError\"\n              ],\n              \"field\": \"name\",\n              \"op\": \"in\"\n            }\n          }\n        ]\n      },\n      \"nativeError\": {\n        \"default_level\": 3,\n        \"rules\": [\n          {\n            \"engine\": \"lynx\",\n            \"level\": 7,\n            \"rule\": {\n              \"arg\": [\n                100,\n                102,\n                103,\n                104,\n                105,\n                106\n              ],\n              \"field\": \"error_code\",\n              \"op\": \"in\"\n            }\n          },\n          {\n            \"engine\": \"lynx\",\n            \"level\": 1,\n            \"rule\": {\n              \"arg\": 200,\n              \"combine_rule\": {\n                \"arg\": 400,\n                \"field\": \"error_code\",\n                \"op\": \"<\"\n              },\n              \"field\": \"error_code\",\n              \"op\": \">=\"\n            }\n          },\n          {\n            \"engine\": \"web\",\n            \"level\": 7,\n            \"rule\": {\n              \"arg\": [\n                \"main_frame\",\n                \"web_process_terminate\"\n              ],\n              \"field\": \"scene\",\n              \"op\": \"in\"\n            }\n          }\n        ]\n      },\n      \"res_loader_error_template\": {\n        \"default_level\": 7\n      }\n    }\n  }\n}");
      } catch (Throwable e) {
         // A parse failure is rethrown unchanged from the static initializer, so the class fails
         // to initialise instead of leaving rulesJson unassigned.
         throw rethrow(e);
      }
   }

   /**
    * The unchecked cast to T lets a checked exception such as JSONException be thrown without
    * being declared; the method never returns normally, and its RuntimeException return type only
    * lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
