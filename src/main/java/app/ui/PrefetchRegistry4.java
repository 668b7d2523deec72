/*
 * Keeps a registry from names to PrefetchService and turns a JSON prefetch DSL into a task on the
 * named service. schedulePrefetch parses the DSL, finds the service by its lowercase name and has
 * the service's hooks parse the input. It then builds a CachePolicy5 from the DSL values, falling
 * back to the service defaults, and asks the PrefetchGroup to create the task. Each failure along
 * the way returns the group as passed instead of throwing. The class also holds the DSL futures
 * map and a global enabled flag.
 */
package app.ui;

import Y.ARunnableS89S0100000_4;

import com.google.gson.k;
import com.tiktok.turtle.config.PrefetchDSL;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;

public final class PrefetchRegistry4 {

    public static final PrefetchRegistry4 INSTANCE = new PrefetchRegistry4();
    /**
     * Lookups lowercase the name with Locale.ROOT, so entries must be stored under lowercase keys
     * to be found.
     */
    public static final HashMap<String, PrefetchService<?, ?>> services = new HashMap<>();
    public static boolean enabled = false;
    public static HashMap<String, FutureTask<k>> dslFutures = new HashMap<>();

    /**
     * The group is created only after input parsing succeeds, so a null group comes back null on
     * any earlier failure; the last flag chooses between registering the task and running it at
     * once.
     */
    public static PrefetchGroup schedulePrefetch(k json, PrefetchGroup group, String paramType, Map paramBundle, boolean id) {
        ParamBundle bundle = new ParamBundle();
        // Each checkpoint marks the start of a stage on the bundle, and the bundle is later
        // attached to the resulting cache policy.
        bundle.checkpoint("parse_dsl");
        Object parsedDsl;
        Object obj7 = null;
        try {
            DslParser instance = DslParser.INSTANCE;
            parsedDsl = (PrefetchDSL) instance.parse(json, PrefetchDSL.class);
            Result2.constructor_impl(parsedDsl);
        } catch (Throwable e) {
            parsedDsl = new ResultFailure(e);
            Result2.constructor_impl(parsedDsl);
        }
        // A parse exception is captured as ResultFailure, so prefetchDSL stays null and the group
        // is returned untouched.
        if (!Result2.isFailure_impl(parsedDsl)) {
            obj7 = parsedDsl;
        }
        PrefetchDSL prefetchDSL = (PrefetchDSL) obj7;
        if (prefetchDSL == null) {
            return group;
        }
        String serviceName = prefetchDSL.serviceName;
        if (serviceName != null) {
            Locale rootLocale = Locale.ROOT;
            String text = serviceName.toLowerCase(rootLocale);
            if (text != null) {
                INSTANCE.getClass();
                PrefetchService prefetchService = services.get(text.toLowerCase(rootLocale));
                if (prefetchService == null) {
                    return group;
                }
                bundle.checkpoint("parse_input");
                Object parsedInput;
                try {
                    k input = prefetchDSL.input;
                    if (input != null) {
                        parsedInput = prefetchService.hooks.parseInput(input, bundle, paramBundle);
                    } else {
                        parsedInput = null;
                    }
                    Result2.constructor_impl(parsedInput);
                } catch (Throwable e) {
                    parsedInput = new ResultFailure(e);
                    Result2.constructor_impl(parsedInput);
                }
                if (Result2.isFailure_impl(parsedInput)) {
                    parsedInput = null;
                }
                // Both a failed parse and a null result end here, including a DSL that has no
                // input at all.
                if (parsedInput == null) {
                    CacheTaskRunner businessAdapter = Logger38.INSTANCE;
                    String tag = "PrefetchServiceManager";
                    String method = "executeSingleDSL";
                    StringBuilder builder = StringBuilderUtils.newBuilder();
                    builder.append("cannot parse Input from ");
                    builder.append(paramType);
                    businessAdapter.log(tag, method, StringBuilderUtils.toText(builder));
                    return group;
                }
                if (group == null) {
                    group = new PrefetchGroup(paramType, true, null);
                }
                Boolean sharable = prefetchDSL.sharable;
                boolean booleanSharable = sharable != null ? sharable.booleanValue() : prefetchService.defaultSharable;
                Boolean retryOnFailure = prefetchDSL.retryOnFailure;
                boolean booleanRetryOnFailure = retryOnFailure != null ? retryOnFailure.booleanValue() : prefetchService.defaultRetryOnFailure;
                Long freshTime = prefetchDSL.freshTime;
                // freshTime in the DSL is in seconds and is scaled to milliseconds, for example 30
                // becomes 30000, while the service default is used as is. maxDuration always comes
                // from the service.
                long longFreshTime = freshTime != null ? freshTime.longValue() * 1000 : prefetchService.defaultFreshTime;
                long longValue = prefetchService.maxDuration;
                CacheMode2 cacheMode = null;
                String removalStrategy = prefetchDSL.removalStrategy;
                if (removalStrategy != null) {
                    Locale locale = Locale.ROOT;
                    String removalStrategy2 = removalStrategy.toLowerCase(locale);
                    // Switch on the lowercased strategy string, so matching ignores case; an
                    // unknown value falls back to the service's cachePolicy, just like a missing
                    // one.
                    switch (removalStrategy2.hashCode()) {
                        case -1129839561:
                            if (!removalStrategy2.equals("remove_on_consume")) {
                                break;
                            } else {
                                cacheMode = CacheMode2.REMOVE_ON_CONSUME;
                                break;
                            }
                        case 293053236:
                            if (!removalStrategy2.equals("only_once")) {
                                break;
                            } else {
                                cacheMode = CacheMode2.ONLY_ONCE;
                                break;
                            }
                        case 1642639251:
                            if (!removalStrategy2.equals("keep_alive")) {
                                break;
                            } else {
                                cacheMode = CacheMode2.KEEP_ALIVE;
                                break;
                            }
                    }
                    if (cacheMode == null) {
                        cacheMode = prefetchService.cachePolicy;
                    }
                } else {
                    cacheMode = prefetchService.cachePolicy;
                }
                CachePolicy5 cachePolicy = new CachePolicy5(booleanSharable, booleanRetryOnFailure, longFreshTime, longValue, cacheMode);
                cachePolicy.params = bundle;
                ConcurrentHashMap<PrefetchGroup, Boolean> activeGroups = PrefetchGroup.activeGroups;
                FetchTask3 task = group.prefetch(parsedInput, prefetchService, paramType, cachePolicy, null);
                if (task == null) {
                    return group;
                }
                // With the flag set, the task is only added to the service; otherwise it is
                // executed at once.
                if (id) {
                    prefetchService.addTask(task);
                    return group;
                }
                task.execute();
                return group;
            }
        }
        return group;
    }

    public static void updateDslFutures(HashMap map) {
        dslFutures = map;
        // The field is replaced before the background job is scheduled with the same map.
        BackgroundExecutor2.schedule(new ARunnableS89S0100000_4(map, 93));
    }

    public static void setEnabled(boolean v) {
        CacheTaskRunner businessAdapter = Logger38.INSTANCE;
        // The logger flag is sticky: once on it stays on, while the registry flag follows each
        // call, so setEnabled(true) then setEnabled(false) leaves logging on and enabled false.
        businessAdapter.enabled = (businessAdapter.enabled || v);
        enabled = v;
    }
}
