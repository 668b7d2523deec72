/*
 * Turns a Fragment or Activity into a (page id, source) pair by trying, in order, a BTM page code,
 * a route from ReferStartup.routeResolver and then an automatic name. Ids are prefixed
 * "page_btm_", "page_route_" or "page_auto_", with the source "native_btm", "native_route" or
 * "native_auto" to match. Each result is checked with PageValueChecker.isBlank and becomes ("",
 * "") when blank. resolveFragment calls resolveActivity on the host activity and calls
 * resolveAutoFragment as its last step.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.Map;

import kotlin.Pair;
import kotlin.text.a0;
import kotlin.text.u;

public final class PageNameResolver implements PageResolver {
    public static String buildRouteName(String input) {
        // Text after the ':' is kept only when the returned position is above 0 and below the
        // length; otherwise the whole input goes through the three u.LJJI passes.
        int index = a0.LJJIL(input, ":", 0, false, 6);
        String without = index > 0 && index < input.length()
                ? input.substring(index + 1)
                : input;
        String cleaned = u.LJJI(without, "//", "", false);
        cleaned = u.LJJI(cleaned, "/", "_", false);
        cleaned = u.LJJI(cleaned, "*", "", false);
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // Whatever the passes leave is prefixed, so an empty remainder still yields "page_route_".
        sb.append("page_route_").append(cleaned);
        return StringBuilderUtils.build(sb);
    }

    @Override
    public final Pair<String, String> resolveFragment(Fragment fragment) {
        String pageId = "";
        String source = "";
        // A BTM code counts only when it is non-null and non-empty; otherwise pageId stays empty
        // and the route lookup runs next.
        if (fragment instanceof BtmPageProvider) {
            String code = ((BtmPageProvider) fragment).getBtmPageCode();
            if (code != null && code.length() != 0) {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("page_btm_").append(((BtmPageProvider) fragment).getBtmPageCode());
                pageId = StringBuilderUtils.build(sb);
                source = "native_btm";
            }
        }
        if (pageId.length() == 0) {
            String route = ReferStartup.routeResolver.resolveRoute(fragment);
            if (route != null && route.length() != 0) {
                pageId = buildRouteName(route);
                source = "native_route";
            } else {
                Activity activity;
                // The automatic fragment name is used only when all of these hold:
                // ColdBootState.state is 1, ColdBootFlag is false, the fragment is top-level and
                // attached to an activity, and that activity's own resolution came back with an
                // empty id. Otherwise pageId stays empty.
                if (ColdBootState.state == 1 && !((Boolean) ColdBootFlag.flag.getValue()).booleanValue()
                        && (activity = fragment.getActivity()) != null
                        && fragment.getParentFragment() == null
                        && resolveActivity(activity).getFirst().length() == 0) {
                    Pair<String, String> autoPage = resolveAutoFragment(fragment);
                    pageId = autoPage.getFirst();
                    source = autoPage.getSecond();
                }
            }
        }
        return PageValueChecker.isBlank(pageId)
                ? new Pair<>("", "")
                : new Pair<>(pageId, source);
    }

    @Override
    public final Pair<String, String> resolveActivity(Activity activity) {
        String pageId = "";
        String source = "";
        String activityName = ActivityNameResolver.resolveName(activity, true);
        // A BtmPageProvider activity with no code skips both tables and goes straight to the route
        // lookup; other activities check the default table before btmCodes.
        if (activity instanceof BtmPageProvider) {
            String code = ((BtmPageProvider) activity).getBtmPageCode();
            if (code != null && code.length() != 0) {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("page_btm_").append(((BtmPageProvider) activity).getBtmPageCode());
                pageId = StringBuilderUtils.build(sb);
                source = "native_btm";
            }
        } else {
            Map<String, String> defaultCodes = (Map<String, String>) PageBtmCodeRegistry.defaultBtmCodes.getValue();
            // For example, an activity whose resolved name is "MainActivity" finds "b4116" here
            // and gets ("page_btm_b4116", "native_btm").
            if (defaultCodes.containsKey(activityName)) {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("page_btm_").append(defaultCodes.get(activityName));
                pageId = StringBuilderUtils.build(sb);
                source = "native_btm";
            } else {
                Map<String, String> currentCodes = PageBtmCodeRegistry.getBtmCodes();
                if (currentCodes.containsKey(activityName)) {
                    StringBuilder sb = StringBuilderUtils.newBuilder();
                    sb.append("page_btm_").append(currentCodes.get(activityName));
                    pageId = StringBuilderUtils.build(sb);
                    source = "native_btm";
                }
            }
        }
        if (pageId.length() == 0) {
            String route = ReferStartup.routeResolver.resolveRoute(activity);
            if (route != null && route.length() != 0) {
                pageId = buildRouteName(route);
                source = "native_route";
            } else {
                // For activities, the last fallback applies with no further conditions.
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("page_auto_").append(activityName);
                pageId = StringBuilderUtils.build(sb);
                source = "native_auto";
            }
        }
        return PageValueChecker.isBlank(pageId)
                ? new Pair<>("", "")
                : new Pair<>(pageId, source);
    }

    @Override
    public final Pair<String, String> resolveAutoFragment(Fragment fragment) {
        String pageId = "";
        String source = "";
        String name = ActivityNameResolver.resolveName(fragment, true);
        // An empty resolved name leaves pageId empty instead of producing a bare "page_auto_".
        if (!(name.length() == 0)) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("page_auto_").append(name);
            pageId = StringBuilderUtils.build(sb);
            source = "native_auto";
        }
        return PageValueChecker.isBlank(pageId)
                ? new Pair<>("", "")
                : new Pair<>(pageId, source);
    }
}
