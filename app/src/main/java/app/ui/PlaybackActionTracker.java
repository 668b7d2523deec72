/*
 * Records timed playback actions (speed changes, pauses and seeks) from begin and end stage
 * events, keeping one record per completed pair. onStage pairs each begin with its end through a
 * start timestamp that is zero while nothing is open. buildStats hands out copies of the three
 * record lists with an average duration for each kind, then empties them. Both methods do nothing
 * while active is zero or below. takeExtras hands out and clears a separate extras map, and
 * getInstance lazily creates one shared tracker.
 */
package app.ui;

import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlaybackActionTracker {
  /**
   * Gate for both onStage and buildStats: any value of zero or below makes them return without
   * touching the records.
   */
  public int active;
  
  /**
   * Wall-clock milliseconds at which the open pause began; zero means no pause is open.
   */
  public long pauseBeginTime = 0L;
  
  public final CopyOnWriteArrayList<Map<String, Object>> pauseRecords = new CopyOnWriteArrayList<Map<String, Object>>();
  
  public final CopyOnWriteArrayList<Map<String, Object>> seekRecords = new CopyOnWriteArrayList<Map<String, Object>>();
  
  /**
   * The currentSpeed as of the last recorded speed change, so the next record's l_speed holds the
   * speed that applied before it.
   */
  public float lastSpeed;
  
  /**
   * Action string from the latest speed_begin, copied into the speed record when it closes; null
   * when that event carried no action.
   */
  public String lastAction;
  
  /**
   * Action from the latest seek_begin that carried one; stored in the seek record as l_action.
   */
  public String seekAction;
  
  public long seekBeginTime = 0L;
  
  public float currentSpeed;
  
  public final ConcurrentHashMap<String, Object> extras = new ConcurrentHashMap<String, Object>();
  
  public final CopyOnWriteArrayList<Map<String, Object>> speedRecords = new CopyOnWriteArrayList<Map<String, Object>>();
  
  public long speedBeginTime;
  
  /**
   * Volatile so the double-checked locking in getInstance publishes a fully built tracker to other
   * threads.
   */
  public static volatile PlaybackActionTracker instance;
  
  public PlaybackActionTracker() {
    new CopyOnWriteArrayList<Map<String, Object>>();
    new ConcurrentHashMap<String, Object>();
    new BPEAHandler(Looper.getMainLooper());
  }
  
  /**
   * Divides the sum of the numeric duration entries by the count of all records, including those
   * with no numeric duration; for durations 100 and 300 plus one record lacking a duration, this
   * gives 400 / 3, about 133.3. An empty list returns 0 so there is no division by zero.
   */
  public static float averageDuration(List<Map<String, Object>> records) {
    if (records.isEmpty())
      return 0.0F; 
    long totalDuration = 0L;
    for (Map<String, Object> map : records) {
      Object object = map.get("duration");
      if (object instanceof Number)
        totalDuration += ((Number)object).longValue(); 
    } 
    return (float)totalDuration / records.size();
  }
  
  public static PlaybackActionTracker getInstance() {
    if (instance == null)
      synchronized (PlaybackActionTracker.class) {
        // A second check while holding the lock stops two threads that both passed the first check
        // from each creating a tracker.
        if (instance == null)
          instance = new PlaybackActionTracker(); 
      }  
    return instance;
  }
  
  public final Map<String, Object> buildStats() {
    HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
    // While inactive, this returns an empty map and leaves the stored records as they are.
    if (active <= 0)
      return (Map)hashMap; 
    // The copies are what is returned, so clearing the live lists afterwards does not empty the
    // returned lists.
    ArrayList seekActions = new ArrayList(seekRecords);
    ArrayList pauseActions = new ArrayList(pauseRecords);
    ArrayList speedActions = new ArrayList(speedRecords);
    hashMap.put("seek_action", seekActions);
    hashMap.put("pause_action", pauseActions);
    hashMap.put("speed_action", speedActions);
    float seekAverage = averageDuration((List<Map<String, Object>>)seekActions);
    float pauseAverage = averageDuration((List<Map<String, Object>>)pauseActions);
    float speedAverage = averageDuration((List<Map<String, Object>>)speedActions);
    hashMap.put("seek_d_avg", Float.valueOf(seekAverage));
    hashMap.put("pause_d_avg", Float.valueOf(pauseAverage));
    hashMap.put("speed_d_avg", Float.valueOf(speedAverage));
    // Clearing after the copies means each record is reported in only one stats map.
    seekRecords.clear();
    pauseRecords.clear();
    speedRecords.clear();
    return (Map)hashMap;
  }
  
  public final Map<String, Object> takeExtras() {
    // The map is copied before clearing, so the caller keeps the values while the live map starts
    // empty again.
    HashMap<?, ?> hashMap = new HashMap<Object, Object>(extras);
    extras.clear();
    return (Map)hashMap;
  }
  
  public final void onStage(HashMap<String, Object> params) {
    if (active <= 0)
      return; 
    String str = (String)params.get("stage");
    if (TextUtils.isEmpty(str))
      return; 
    // begin_speed defaults to 1.0 when it is missing or not a Number. The timer starts only when
    // no timer is open and the speed differs from 1.0 by more than 0.1: 1.5 starts it, 1.05 does
    // not.
    if ("speed_begin".equals(str)) {
      float beginSpeed;
      str = null;
      if (params.get("begin_speed") != null) {
        Object object = params.get("begin_speed");
        if (object instanceof Number) {
          beginSpeed = ((Number)object).floatValue();
        } else {
          beginSpeed = 1.0F;
        } 
      } else {
        beginSpeed = 1.0F;
      } 
      if (speedBeginTime == 0L && Math.abs(beginSpeed - 1.0F) > 0.1F)
        speedBeginTime = System.currentTimeMillis(); 
      if (params.get("action") != null)
        str = String.valueOf(params.get("action")); 
      // Overwritten on every speed_begin, including with null when no action is given.
      lastAction = str;
      // currentSpeed changes only for a click action; other actions leave the earlier speed in
      // place.
      if (!TextUtils.isEmpty(lastAction) && "click".equals(lastAction))
        currentSpeed = beginSpeed; 
    } else if ("speed_end".equals(str)) {
      // A speed_end with no open timer records nothing and leaves lastSpeed unchanged.
      if (speedBeginTime > 0L) {
        long duration = System.currentTimeMillis() - speedBeginTime;
        speedBeginTime = 0L;
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("duration", Long.valueOf(duration));
        hashMap.put("l_speed", Float.valueOf(lastSpeed));
        hashMap.put("c_speed", Float.valueOf(currentSpeed));
        int i;
        // suc falls back to 0 when it is missing or not numeric; intValue truncates fractional
        // numbers.
        if (params.get("suc") != null) {
          Object object = params.get("suc");
          if (object instanceof Number) {
            i = ((Number)object).intValue();
          } else {
            i = 0;
          } 
        } else {
          i = 0;
        } 
        hashMap.put("suc", Integer.valueOf(i));
        hashMap.put("action", lastAction);
        speedRecords.add(hashMap);
        lastSpeed = currentSpeed;
      } 
    } else if ("pause_begin".equals(str)) {
      // A repeated pause_begin keeps the first start time, so the duration runs from the earliest
      // begin.
      if (pauseBeginTime == 0L)
        pauseBeginTime = System.currentTimeMillis(); 
    } else if ("pause_end".equals(str)) {
      if (pauseBeginTime > 0L) {
        long duration = System.currentTimeMillis() - pauseBeginTime;
        pauseBeginTime = 0L;
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("duration", Long.valueOf(duration));
        int i;
        if (params.get("suc") != null) {
          Object object = params.get("suc");
          if (object instanceof Number) {
            i = ((Number)object).intValue();
          } else {
            i = 0;
          } 
        } else {
          i = 0;
        } 
        hashMap.put("suc", Integer.valueOf(i));
        pauseRecords.add(hashMap);
      } 
    } else if ("seek_begin".equals(str)) {
      if (seekBeginTime == 0L)
        seekBeginTime = System.currentTimeMillis(); 
      // When no action is given the previous seekAction is kept; the return only ends the method
      // early.
      if (params.get("action") != null) {
        this.seekAction = String.valueOf(params.get("action"));
        return;
      } 
    } else if ("seek_end".equals(str) && seekBeginTime > 0L) {
      long duration = System.currentTimeMillis() - seekBeginTime;
      seekBeginTime = 0L;
      HashMap<String, Object> hashMap = new HashMap<String, Object>();
      hashMap.put("duration", Long.valueOf(duration));
      int i;
      if (params.get("suc") != null) {
        Object object = params.get("suc");
        if (object instanceof Number) {
          i = ((Number)object).intValue();
        } else {
          i = 0;
        } 
      } else {
        i = 0;
      } 
      hashMap.put("suc", Integer.valueOf(i));
      hashMap.put("l_action", seekAction);
      seekRecords.add(hashMap);
    } 
  }
}
