/*
 * Starts a template fetch on the given loader with the URL, request parameters and a null third
 * argument, and returns its cancellable handle.
 */
package app.ui;

import com.tiktok.forestx.RequestParamsX;

/**
 * Helper object for issuing ForestX template requests.
 */
public final class ForestRequestHelper {

    public static Cancellable requestTemplate(Loader loader,
                                              String url,
                                              RequestParamsX xParam) {
        return loader.load(url, xParam, null);
    }
}
