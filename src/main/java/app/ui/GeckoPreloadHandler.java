/*
 * Handles the "im_gecko_preload" action. Each entry in the "list" param that is a map with String
 * "channel" and "bundle" values becomes a StreakGeckoResource. Entries missing either value are
 * logged and skipped. The collected resources go to the streak resource service when one is
 * available. Any Throwable is caught, logged and reported rather than rethrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.IStreakResourceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class GeckoPreloadHandler extends PspActionHandler {
    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void execute(final PspAction action, final SceneResult sceneResult) {
        Object result;
        try {
            Object object = action.params.get("list");
            // A missing or non-List "list" skips preloading, but the action still completes with
            // null.
            if (object != null && object instanceof List) {
                List typeCastList = (List) object;
                if (typeCastList != null) {
                    ArrayList<StreakGeckoResource> streakGeckoResources = new ArrayList<>();
                    for (Object o : typeCastList) {
                        Map map;
                        Object bundle;
                        if (o instanceof Map) {
                            map = (Map) o;
                            bundle = map.get("bundle");
                        } else {
                            map = null;
                            bundle = null;
                        }
                        String bundleStr;
                        if (bundle instanceof String) {
                            bundleStr = (String) bundle;
                        } else {
                            bundleStr = null;
                        }
                        Object channel;
                        if (map != null) {
                            channel = map.get("channel");
                        } else {
                            channel = null;
                        }
                        String channelStr;
                        if (channel instanceof String) {
                            channelStr = (String) channel;
                        } else {
                            channelStr = null;
                        }
                        if (bundleStr != null && channelStr != null) {
                            // The constructor takes the channel first and the bundle second.
                            streakGeckoResources.add(new StreakGeckoResource(channelStr, bundleStr));
                            continue;
                        }
                        LogHelper.log(LogHelper.newBuilder().append("execute, bundle=").append(bundleStr)
                                .append(" or channel=").append(channelStr).append(" is null"));
                    }
                    // A null service means nothing is preloaded, and the collected list is
                    // dropped.
                    IStreakResourceService service = StreakResourceHolder.serviceLazy.getValue();
                    if (service != null) {
                        service.preloadResources(streakGeckoResources);
                    }
                }
            }
            // Runs even when the list is empty or absent, but not if preloading threw.
            complete(action, null);
            result = Unit.INSTANCE;
            Result.constructor_impl(result);
        } catch (Throwable t) {
            // Failures, including any from complete, are wrapped so the code below can log and
            // report them.
            result = new ResultFailure(t);
            Result.constructor_impl(result);
        }
        // Returns null for the Unit success value and the wrapped Throwable for a ResultFailure.
        Throwable exceptionOrNull = Result.exceptionOrNull_impl(result);
        if (exceptionOrNull != null) {
            LogHelper.log(LogHelper.newBuilder().append("exception, error=").append(exceptionOrNull));
            ExceptionMonitor.report(exceptionOrNull);
        }
    }

    public GeckoPreloadHandler() {
    }

    public final String name = "im_gecko_preload";
}
