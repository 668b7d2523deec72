/*
 * Groups named tracker steps for one tracked session, recording its start time and marking it
 * active on creation. getOrCreateStep adds a Step bound to this group on the first request for a
 * name and returns the stored one afterwards. If the map lookup still finds nothing, it returns
 * SessionRegistry's shared builder instead.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.tracker.Step;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NearbyStepGroup {
 public final String name;
 public final String category;
 public final String tag;
 public long startTime;
 public String status;
 public final Map<String, TrackerBuilder> steps;

 public final TrackerBuilder getOrCreateStep(String name, boolean isTotal) {
  if (this.steps.get(name) == null) {
   this.steps.put(name, new Step(name, isTotal, this));
  }

  TrackerBuilder trackerBuilder = this.steps.get(name);
  return trackerBuilder != null ? trackerBuilder : SessionRegistry.instance;
 }

 public NearbyStepGroup(String name, String category, String slaReference) {
  this.name = name;
  this.category = category;
  this.tag = slaReference;
  this.startTime = SystemClock.elapsedRealtime();
  this.status = "active";
  // Insertion order is kept, so steps come out in the order they were first requested.
  Map<String, TrackerBuilder> stepMap = Collections.synchronizedMap(new LinkedHashMap<>());
  this.steps = stepMap;
 }
}
