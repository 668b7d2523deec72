/*
 * Process-wide hooks for privacy text: settable static array holders, an inline link formatter,
 * and a route-to-resolver map filled through registerLinkHandler.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.tpsc.privacy.business.configurable.model.PrivacyTextWithInlineLink;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class PrivacyLinkRegistry {

    public static ArrayHolder2 arrayHolder;

    public static ArraySource arraySource;

    /**
     * Takes a context and a privacy text with inline link and yields a CharSequence; it stays null
     * until assigned.
     */
    public static Function2<? super Context, ? super PrivacyTextWithInlineLink, ? extends CharSequence> inlineLinkFormatter;

    public static final Map<String, SingleComponentResolver> linkHandlers = new LinkedHashMap<>();

    /**
     * Registers a resolver for the route; empty routes are ignored.
     */
    public static void registerLinkHandler(String route, SingleComponentResolver resolver) {
        // A null route throws NullPointerException here.
        if (route.length() == 0) {
            return;
        }

        // A repeated route replaces the earlier resolver.
        linkHandlers.put(route, resolver);
    }
}
