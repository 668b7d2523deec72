/*
 * A built-in strategy that acts only in kids mode. It looks up the request's domain and path and
 * compares the domain with each monitored domain. If a monitored domain matches and the path is
 * not on the allowed list, it logs a "blocked_by_pns" event. Every path through LIZ returns null.
 * config defines the "kids_mode_drop_request" action as a fuse with error code 410 and an
 * allow-list message.
 */
package app.ui;

import com.bytedance.pns.engine.builtin.StrategyProtocol;
import com.ss.android.common.lib.AppLogNewUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Pair;
import kotlin.text.u;

import org.json.JSONObject;

public final class KidsModeDropRequestStrategy implements StrategyProtocol {

    @Override
    public BuiltinStrategyActionConfig LIZ(StrategyRequest request) {
        Object domainValue;
        Object path;
        Object rawDomainValue;
        String lowerDomain;
        if (!UserUtils.isKidsMode()) {
            return null;
        }
        try {
            // "domain_after_tnc" is preferred and used as it is. Only the fallback "domain" value
            // is lowercased, using Locale.ROOT. A value that is not a String counts as missing.
            ContextValue tncValue = request.contextInfo().query("domain_after_tnc");
            if (tncValue != null) {
                domainValue = tncValue.value();
            } else {
                domainValue = null;
            }
            if (!(domainValue instanceof String)) {
                domainValue = null;
            }
            String domain = (String) domainValue;
            if (domain == null) {
                ContextValue rawValue = request.contextInfo().query("domain");
                if (rawValue != null) {
                    rawDomainValue = rawValue.value();
                } else {
                    rawDomainValue = null;
                }
                if (!(rawDomainValue instanceof String)) {
                    rawDomainValue = null;
                }
                String rawDomain = (String) rawDomainValue;
                if (rawDomain != null) {
                    lowerDomain = rawDomain.toLowerCase(Locale.ROOT);
                } else {
                    lowerDomain = null;
                }
                domain = lowerDomain;
            }
            // The path is kept as whatever type the context holds; it is not checked to be a
            // String.
            ContextValue pathValue = request.contextInfo().query("path");
            if (pathValue != null) {
                path = pathValue.value();
            } else {
                path = null;
            }
            Iterable domains = MinorUrlRules.MONITORED_DOMAINS;
            // An empty monitored collection returns at once without building an iterator.
            if ((domains instanceof Collection) && ((Collection) domains).isEmpty()) {
                return null;
            }
            Iterator it = domains.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return null;
                }
                String monitoredDomain = (String) it.next();
                // The first monitored domain accepted by u.LJIILLIIL ends the loop, whether or not
                // it then logs. With a null domain nothing ever matches, and the loop runs out to
                // null.
                if (domain != null && u.LJIILLIIL(domain, monitoredDomain, false)) {
                    // A path on the allowed list lets the request through with no event logged.
                    if (IterableHelpers.contains(MinorUrlRules.ALLOWED_PATHS, path)) {
                        return null;
                    }
                    // Only reports the blocked request; no actions are returned here.
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("blocked_domain", domain != null ? domain : "unknown");
                        // A null path is sent as "unknown" in the event.
                        if (path == null) {
                            path = "unknown";
                        }
                        jSONObject.put("blocked_path", path);
                        jSONObject.put("block_source", "network");
                        AppLogNewUtils.onEventV3("blocked_by_pns", jSONObject);
                        return null;
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean LIZIZ() {
        // The strategy reports itself active only while kids mode is on.
        if (!UserUtils.isKidsMode()) {
            return false;
        }
        return true;
    }

    @Override
    public BuiltinNativeStrategyDefConfig config() {
        return new BuiltinNativeStrategyDefConfig(Collections.singleton(new StrategyActionDefConfig("kids_mode_drop_request", "fuse", MapHelpers.mapOf(new Pair[]{new Pair("errorCode", 410), new Pair("msg", "Only domain names on the allow-list can be requested.")}))), "kids_mode_drop_request", "1.0", true);
    }
}
