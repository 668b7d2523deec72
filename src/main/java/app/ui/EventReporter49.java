/*
 * Builds one event from an AppEvent and an optional view-tree node, then queues it on the hub's
 * dispatcher. It reuses a ParamsEvent from the shared pool and copies the app event's name and
 * params. When a node is given, it adds the node's spm and scm, its page and refer data, its
 * params and its show sequence. Session-wide fields are added next: version, session ids, a
 * background flag, a running sequence number, time since start and the activity refer text. The
 * event is posted with postIdle only if it has a name and both the hub and the dispatcher exist.
 */
package app.ui;

import Y.ARunnableS31S1200000_31;

import android.os.SystemClock;

import java.util.LinkedList;

import kotlin.Pair;

import org.json.JSONArray;

public final class EventReporter49 {
    public static final int FLAG_NONE = 0;

    public static void report(AppEvent appEvent, ViewTreeNode node, ClickType10 clickType) {
        String str = null;
        if (EventHub2.debug) {
            StringBuilder append = StringBuilderUtils.newBuilder().append("eventType=").append(appEvent.getEvent()).append(", node_oid=");
            Boolean isPage = null;
            append.append(node != null ? node.getOidValue() : null).append(" isPage: ");
            if (node != null) {
                isPage = Boolean.valueOf(node.isPageOrSubpage());
            }
            StringBuilderUtils.build(append.append(isPage));
        }
        // Events are taken from a shared pool when one is available.
        LinkedList<ParamsEvent> pool = ParamsEvent.pool;
        ParamsEvent event;
        // The emptiness check and the pop happen under one lock, so two callers cannot take the
        // same event; an empty pool falls back to a new instance.
        synchronized (pool) {
            event = !pool.isEmpty() ? pool.pop() : new ParamsEvent();
        }
        event.eventName = appEvent.getEvent();
        // App-level params are copied first, with no node context.
        ParamsFiller.fill(event, appEvent.getParams(), null);
        if (node != null) {
            event.put("nxet_spm", node.getSpmValue());
            // scmPair holds the scm string and a boolean; nxet_scm_enc is added only when that
            // boolean is true and is never written as false.
            Pair<String, Boolean> pair = node.scmPair;
            event.put("nxet_scm", pair.getFirst());
            if (pair.getSecond().booleanValue()) {
                event.put("nxet_scm_enc", Boolean.TRUE);
            }
            // Page fields are added only for page or subpage nodes; without an ExtraWithRefers
            // extra, pgstep is -1 and psrefer is null.
            if (node.isPageOrSubpage()) {
                ExposureSpec extra = node.extra;
                ExtraWithRefers stepRefers = extra instanceof ExtraWithRefers ? (ExtraWithRefers) extra : null;
                event.put("nxet_pgstep", stepRefers != null ? stepRefers.pageStep : -1);
                ExposureSpec extra2 = node.extra;
                if (extra2 instanceof ExtraWithRefers) {
                    str = ((ExtraWithRefers) extra2).pageRefer;
                }
                event.put("nxet_psrefer", str);
                // Multirefers are serialized to a JSON array string; for example, string refers a
                // and b become ["a","b"].
                JSONArray jSONArray = new JSONArray();
                for (Object refer : node.getMultirefers()) {
                    jSONArray.put(refer);
                }
                event.put("nxet_multirefers", jSONArray.toString());
                event.put("nxet_page_type", node.data.pageType);
            }
            ParamsMap params = node.getParams();
            if (params != null) {
                ParamsFiller.fill(event, params, node);
            }
            if (clickType != null) {
                // Only SHOW and STAY carry nxet_show_seq, stored as a string; a node without extra
                // reports "-1".
                switch (clickType) {
                    case SHOW:
                    case STAY: {
                        ExposureSpec spec = node.extra;
                        event.put("nxet_show_seq", String.valueOf(spec != null ? spec.seq : -1));
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        // The fields from here on are added whether or not a node was given.
        Pair<String, String> version = NxetVersionInfo.VERSION;
        event.put(version.getFirst(), version.getSecond());
        event.put("nxet_sessid", ReferFilters.sessionId.getValue());
        event.put("nxet_sidrefer", ReferFilters.sidRefer.getValue());
        if (!ActivityHolder6.isForeground) {
            event.put("nxet_ib", Boolean.TRUE);
        }
        // Post-increment: the event gets the current counter value, and the counter then moves on
        // by one.
        event.put("nxet_seq", FeatureFlags134.seqCounter++);
        // Milliseconds of uptime since FeatureFlags134.startTime; for example, a start of 1000 and
        // a current value of 4500 give 3500.
        event.put("nxet_sess_time_offset", SystemClock.uptimeMillis() - FeatureFlags134.startTime);
        event.put("nxet_acrefer", ReferDumper.text);
        String eventName = event.eventName;
        // An unnamed event, a missing hub or a missing dispatcher all stop here with nothing
        // posted.
        if (eventName != null && eventName.length() != 0) {
            ARunnableS31S1200000_31 runnable = new ARunnableS31S1200000_31(event, eventName, node, clickType, 2);
            EventHub2 hub = EventHub2.instance;
            if (hub != null) {
                TaskDispatcher5 dispatcher = hub.dispatcher;
                if (dispatcher != null) {
                    dispatcher.postIdle(runnable);
                }
            }
        }
    }
}
