/*
 * Collects timing points and extra strings per key into shared AwemeTrackState objects that later
 * build performance reports. recordTime resolves the key through aliases, creates the state on
 * first use, and stores the time under the point name in the load-time or method-time map,
 * combining it with earlier values according to a DecisionMode. recordMethodTime forwards only
 * timestamps of 3 or more as method times. addExtras and recordTime do nothing while
 * VisibilityConfig is disabled or the key is null. Both maps are static and concurrent, so every
 * caller shares one state per resolved key.
 */
package app.ui;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AwemeEventTracker {

    public static final AwemeEventTracker INSTANCE = new AwemeEventTracker();

    /**
     * Point types handed to each new AwemeTrackState, fixed at class load.
     */
    public static final List<ScrollEventType> pointTypes = ScrollEventDefaults.POINT_TYPES;

    /**
     * Track states by resolved key, shared across threads; putIfAbsent decides which of two racing
     * creations is kept.
     */
    public static final ConcurrentHashMap<String, AwemeTrackState> tracks = new ConcurrentHashMap<>();

    /**
     * Maps a key to the key its state is stored under; a key with no entry is used as is.
     */
    public static final ConcurrentHashMap<String, String> aliases = new ConcurrentHashMap<>();

    /**
     * Copies every entry of map into the state's extras, overwriting extras of the same name. If
     * no state exists yet for the resolved key, the extras are dropped, so extras sent before the
     * first recordTime for that key are lost.
     */
    public static void addExtras(String key, Map<String, String> map) {
        if (!VisibilityConfig.isEnabled()) {
            return;
        }
        if (key == null) {
            return;
        }
        AwemeTrackState awemeTrackState = tracks.get(aliases.getOrDefault(key, key));
        if (awemeTrackState != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                awemeTrackState.extras.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Only a non-null timestamp of at least 3 is stored, for example 2 is not and 3 is. A null
     * timestamp also takes the non-recording path here, whereas recordTime would replace null with
     * the current time.
     */
    public static void recordMethodTime(String key, String pointName, Long timestamp, DecisionMode decisionMode) {
        // Values below 3 are only logged, not recorded
        if (timestamp != null && timestamp >= 3L) {
            recordTime(key, pointName, timestamp, decisionMode, null, TimeKind.METHOD_TIME);
            return;
        }
        new MethodTimeMessage(key, pointName, timestamp, 0);
        PerfFlag.mark();
    }

    public static void recordTime(String key, String pointName, Long timestamp, DecisionMode decisionMode, Map<String, String> map, TimeKind timeKind) {
        if (!VisibilityConfig.isEnabled()) {
            return;
        }
        if (key == null) {
            return;
        }
        ObjectRef objectRef = new ObjectRef();
        objectRef.element = timestamp;
        // A missing timestamp is stamped with the current wall-clock time in milliseconds.
        if (timestamp == null) {
            objectRef.element = Long.valueOf(System.currentTimeMillis());
        }
        // OVERRIDE is the default, so an unspecified mode replaces any earlier value for the
        // point.
        if (decisionMode == null) {
            decisionMode = DecisionMode.OVERRIDE;
        }
        // An unspecified kind counts as a load time.
        if (timeKind == null) {
            timeKind = TimeKind.LOAD_TIME;
        }
        ConcurrentHashMap<String, AwemeTrackState> concurrentHashMap = tracks;
        String cacheKey = aliases.get(key);
        if (cacheKey == null) {
            cacheKey = key;
        }
        AwemeTrackState awemeTrackState = concurrentHashMap.get(cacheKey);
        // If two threads create a state at once, the one that loses putIfAbsent drops its own
        // instance and uses the stored one. The state is named with the caller's key even when it
        // is stored under the alias target.
        if (awemeTrackState == null) {
            AwemeTrackState created = new AwemeTrackState(key, pointTypes);
            AwemeTrackState putIfAbsent = concurrentHashMap.putIfAbsent(cacheKey, created);
            if (putIfAbsent != null) {
                created = putIfAbsent;
            }
            awemeTrackState = created;
        }
        long time = ((Number) objectRef.element).longValue();
        // Once a report was built for a kind of time, further points of that kind are ignored
        if ((!awemeTrackState.built || timeKind != TimeKind.LOAD_TIME)
                && (!awemeTrackState.methodBuilt || timeKind != TimeKind.METHOD_TIME)) {
            // LOAD_TIME points go to loadTimes; every other kind goes to methodTimes.
            ConcurrentHashMap<String, MultiPointBase> points;
            if (timeKind == TimeKind.LOAD_TIME) {
                points = awemeTrackState.loadTimes;
            } else {
                points = awemeTrackState.methodTimes;
            }
            // Locking the map makes the read, combine and put of one point atomic among recordTime
            // callers; without it two concurrent APPENDs could each read the old value and one
            // time would be lost.
            synchronized (points) {
                MultiPointBase multiPointBase = points.get(pointName);
                switch (decisionMode) {
                    case OVERRIDE:
                        multiPointBase = new SingleTime(time);
                        break;
                    // APPEND turns a single time into a two-value MultiPoint, extends an existing
                    // MultiPoint, or starts a one-value MultiPoint; for example SingleTime 100
                    // followed by APPEND 150 gives MultiPoint [100, 150].
                    case APPEND:
                        if (multiPointBase instanceof SingleTime) {
                            multiPointBase = new MultiPoint(ArrayUtils.toList(new long[]{((SingleTime) multiPointBase).time, time}));
                        } else if (multiPointBase instanceof MultiPoint) {
                            MultiPoint multiPoint = (MultiPoint) multiPointBase;
                            multiPointBase = new MultiPoint(ListUtils10.plus(time, multiPoint.values));
                        } else {
                            multiPointBase = new MultiPoint(ArrayUtils.toList(new long[]{time}));
                        }
                        break;
                    // PUTIFABSENT keeps the first stored value and ignores later ones.
                    case PUTIFABSENT:
                        if (multiPointBase == null) {
                            multiPointBase = new SingleTime(time);
                        }
                        break;
                    default:
                        throw new UnmatchedBranchException();
                }
                points.put(pointName, multiPointBase);
            }
        }
        // Extras are applied after the state exists, so they are not dropped here, and they are
        // applied even when the time itself was ignored because the report was already built.
        if (map != null) {
            addExtras(key, map);
        }
        new RecordTimeMessage(key, pointName, objectRef);
        PerfFlag.mark();
    }
}
