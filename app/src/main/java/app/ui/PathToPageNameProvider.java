/*
 * Kotlin zero-argument lambda that returns the path-to-page-name map. It prefers the Map that
 * SettingsManager returns for key ec_debug_panel_path_to_pagename and falls back to
 * ShopApiPageMap.pathToPageName when that result is null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PathToPageNameProvider extends Lambda implements Function0 {
    public PathToPageNameProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ShopApiPageMap.INSTANCE.getClass();
        Object result = SettingsManager.LIZLLL().LJIIIIZZ(
                "ec_debug_panel_path_to_pagename",
                Map.class,
                ShopApiPageMap.pathToPageName
        );
        return result != null
                ? result
                : ShopApiPageMap.pathToPageName;
    }
}
