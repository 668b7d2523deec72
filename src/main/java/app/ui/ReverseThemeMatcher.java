/*
 * Decides whether a map of tag scores satisfies a reverse-theme rule. matchesGroup passes when any
 * of a group's tags scores at or above the group's threshold. matchesRule first checks the rule's
 * group combinations against the ids of its groups. If a valid combination list remains, every
 * group of some combination must match; otherwise any single matching group is enough.
 */
package app.ui;

import com.ss.android.ugc.aweme.autopick.model.ReverseThemeRule;
import com.ss.android.ugc.aweme.autopick.model.ReverseThemeRuleGroup;
import com.ss.android.ugc.aweme.autopick.model.ReverseThemeRuleSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ReverseThemeMatcher {

   /**
    * Only stored by the constructor; neither static method reads it.
    */
   public final ReverseThemeRuleSet ruleSet;


   public ReverseThemeMatcher(ReverseThemeRuleSet ruleSet) {
      this.ruleSet = ruleSet;
   }

   public static boolean matchesGroup(ReverseThemeRuleGroup group, Map tagScores) {
      Double score = group.score;
      double minScore;
      // A missing threshold defaults to 0.0, so any present non-negative score passes.
      if(score != null) {
         minScore = score.doubleValue();
      } else {
         minScore = 0.0D;
      }

      List<Integer> tags = group.tags;
      if(!(tags instanceof Collection) || !tags.isEmpty()) {
         Iterator tagIterator = tags.iterator();

         while(tagIterator.hasNext()) {
            Integer tag = ((Number)tagIterator.next()).intValue();
            // tagScores is read as Integer tag to Double score, and a tag with no entry never
            // matches. Example: threshold 0.5, tags [7, 9] and scores {7: 0.4, 9: 0.6} matches on
            // tag 9.
            Double tagScore = (Double)tagScores.get(tag);
            if(tagScore != null && tagScore.doubleValue() >= minScore) {
               return true;
            }
         }
      }

      // An empty tag list skips the loop, so the group does not match.
      return false;
   }

   public static boolean matchesRule(ReverseThemeRule rule, Map tagScores) {
      List combinations = rule.groupCombinations;
      // A null or empty combination list goes straight to the any-group fallback below.
      if(combinations != null && !combinations.isEmpty()) {
         List<ReverseThemeRuleGroup> groups = rule.groups;
         ArrayList groupIds = new ArrayList();

         for(ReverseThemeRuleGroup group : groups) {
            String id = group.id;
            // Groups without an id cannot be named by a combination.
            if(id != null) {
               groupIds.add(id);
            }
         }

         // With groups A and B, combinations [[A], [X]] hit unknown id X, so the rule falls back
         // to any-group matching.
         Set knownIds = ListUtils17.toSet(groupIds);

         // an empty combination or one naming an unknown group disables all combinations
         combinationLoop:
         for(List combination : (List<List>)combinations) {
            if(combination.isEmpty()) {
               combinations = EmptyList2.INSTANCE;
               break;
            }

            Iterator idIterator = combination.iterator();
            while(idIterator.hasNext()) {
               if(!knownIds.contains(idIterator.next())) {
                  combinations = EmptyList2.INSTANCE;
                  break combinationLoop;
               }
            }
         }
      } else {
         combinations = EmptyList2.INSTANCE;
      }

      if(!combinations.isEmpty()) {
         ArrayList matchedGroups = new ArrayList();

         // Every group is tested, but only groups with an id can count toward a combination.
         for(ReverseThemeRuleGroup group : rule.groups) {
            if(matchesGroup(group, tagScores)) {
               matchedGroups.add(group);
            }
         }

         ArrayList matchedIds = new ArrayList();

         for(ReverseThemeRuleGroup group : (ArrayList<ReverseThemeRuleGroup>)matchedGroups) {
            String id = group.id;
            if(id != null) {
               matchedIds.add(id);
            }
         }

         Set matchedIdSet = ListUtils17.toSet(matchedIds);

         // the rule matches once every group of some combination has matched
         combinationCheck:
         for(List combination : (List<List>)combinations) {
            // Example: A and B match and C does not. With combinations [[A, C], [A, B]], the first
            // fails on C and the second passes, so the result is true.
            for(Object id : combination) {
               if(!matchedIdSet.contains(id)) {
                  continue combinationCheck;
               }
            }

            return true;
         }

         return false;
      } else {
         // Fallback: with no usable combinations, the rule matches as soon as any single group
         // matches.
         List<ReverseThemeRuleGroup> groups = rule.groups;
         if(!(groups instanceof Collection) || !groups.isEmpty()) {
            for(ReverseThemeRuleGroup group : groups) {
               if(matchesGroup(group, tagScores)) {
                  return true;
               }
            }
         }

         return false;
      }
   }
}
