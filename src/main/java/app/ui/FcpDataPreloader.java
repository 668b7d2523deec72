/*
 * Runs one component data-preload task: it instantiates the task class carried by the PreloadTask
 * and checks that the context lists the task's component key. It then either uses a registered
 * factory to produce a result stored on the PreloadTask, or hands the task and its Bundle to the
 * entrance preload manager. On both paths a core_fdmt_component_preload event is reported first
 * when a preload parameter exists for the key. reportPreload maps component types to short
 * category names and joins the URL list for that event.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.feed.platform.standard.preload.AbsFcpDataPreloadTask;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class FcpDataPreloader extends AsyncJob {
    @Override
    public final void run(PreloadTask preloadTask, Object input, TaskScene scene) {
        try {
            FcpStandardPreloadContext context = (FcpStandardPreloadContext) input;
            Class<?> preloadTaskClass = preloadTask.taskClass;
            // A missing task class ends the job silently.
            if (!(preloadTaskClass instanceof Class) || preloadTaskClass == null) {
                return;
            }
            // Needs a public no-arg constructor; reflection failures propagate unwrapped through
            // rethrow.
            AbsFcpDataPreloadTask task = (AbsFcpDataPreloadTask) preloadTaskClass.newInstance();
            List<String> list = context == null ? null : context.preloadComponentKeys;
            // A null context or null key list becomes an empty list, so the contains check below
            // rejects the task.
            if (list == null) {
                list = EmptyListHolder.INSTANCE;
            }
            // Only tasks whose componentKey is listed for this context go further.
            if (!list.contains(task.componentKey()) || context == null) {
                return;
            }
            // The Bundle is looked up by task class and stays null without a map or provider.
            Map<Class<?>, BundleProvider> map = context.bundleProviders;
            Bundle bundle = null;
            if (map != null) {
                BundleProvider bundleProvider = map.get(preloadTaskClass);
                if (bundleProvider != null) {
                    bundle = bundleProvider.getBundle();
                }
            }
            if (context == null) {
                return;
            }
            // Factory path: taken whenever a factory is registered for the class, even when the
            // bundle is null, which enable then receives.
            if (context.factories != null && context.factories.get(preloadTaskClass) != null) {
                if (!task.enable(bundle)) {
                    return;
                }
                Function0<Object> factory = context.factories.get(preloadTaskClass);
                Object obj = factory == null ? null : factory.invoke();
                Map<String, FcpPreloadParam> map2 = context.paramsByKey;
                if (map2 != null) {
                    FcpPreloadParam preloadParam = map2.get(task.componentKey());
                    if (preloadParam != null) {
                        reportPreload(task.urlList(), preloadParam);
                    }
                }
                // A null factory result leaves preloadTask.result unchanged, although the event
                // has already been reported.
                if (obj == null) {
                    return;
                }
                preloadTask.result = obj;
            } else if (bundle == null || !task.enable(bundle)) {
            } else {
                // Reached only with no registered factory, a non-null bundle and enable(bundle)
                // true.
                Map<String, FcpPreloadParam> map3 = context.paramsByKey;
                if (map3 != null) {
                    FcpPreloadParam preloadParam2 = map3.get(task.componentKey());
                    if (preloadParam2 != null) {
                        reportPreload(task.urlList(), preloadParam2);
                    }
                }
                // The task itself is passed as the preload unit, together with its bundle, a null
                // argument and Boolean.FALSE.
                EntranceStoreProvider.getPreloadManager().preload(bundle, task, null, Boolean.FALSE);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static void reportPreload(List<String> list, FcpPreloadParam fcpPreloadParam) {
        // Template component types map to event categories, so anchor_auto_cut becomes anchor and
        // standardized_bottom_button becomes bottom_button.
        Map mutableMapOf = MapBuilders.mapOfPairs(new Pair("standardized_bottom_button", "bottom_button"), new Pair("high_tag_standardized_container", "high_tag"), new Pair("meta_tag_standardized_container", "meta_tag"), new Pair("anchor_template", "anchor"), new Pair("anchor_ucg_template", "anchor"), new Pair("anchor_auto_cut", "anchor"), new Pair("anchor_pugc_template", "anchor"), new Pair("anchor_tt_capcut_template", "anchor"), new Pair("anchor_aigt_template", "anchor"));
        Pair[] pairArr = new Pair[8];
        String str = fcpPreloadParam.enterFrom;
        pairArr[0] = new Pair<>("enter_from", str);
        String str2 = fcpPreloadParam.groupId;
        pairArr[1] = new Pair<>("group_id", str2);
        String str3 = fcpPreloadParam.authorId;
        pairArr[2] = new Pair<>("author_id", str3);
        // The numeric item type is sent as text.
        String valueOf = String.valueOf(fcpPreloadParam.awemeType);
        pairArr[3] = new Pair<>("aweme_type", valueOf);
        String str4 = fcpPreloadParam.genreType;
        pairArr[4] = new Pair<>("aweme_genres", str4);
        String str5 = fcpPreloadParam.componentKey;
        pairArr[5] = new Pair<>("component_key", str5);
        String str6 = fcpPreloadParam.componentType;
        // A type with no mapping passes through as is, so an unlisted type keeps its own name.
        Object obj = mutableMapOf.get(str6);
        if (obj == null) {
            obj = str6;
        }
        pairArr[6] = new Pair<>("component_type", obj);
        // Joins the URLs with commas, so [a, b] becomes a,b.
        String joinToString = ListUtils.joinToString(list, ",", null, null, null, 62);
        pairArr[7] = new Pair<>("url_list", joinToString);
        Map mutableMapOf2 = MapBuilders.mutableMapOf(pairArr);
        EventTracker.trackEventAll("core_fdmt_component_preload", mutableMapOf2);
    }

    /**
     * Throws the given Throwable unchanged; the erased generic cast lets checked exceptions leave
     * run undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
