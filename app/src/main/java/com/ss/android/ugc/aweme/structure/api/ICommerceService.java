package com.ss.android.ugc.aweme.structure.api;

/**
 * The commerce module, as the app's service manager hands it out; it gives the module's core.
 */
public interface ICommerceService {
    Object getCommerceCore();
}
