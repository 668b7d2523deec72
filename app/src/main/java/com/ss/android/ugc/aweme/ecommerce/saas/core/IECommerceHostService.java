package com.ss.android.ugc.aweme.ecommerce.saas.core;

/**
 * A service that the host app gives the shop (its application, account, storage, player ...). The
 * shop takes each from the service registry, or from the shop plugin's factory where that is on.
 */
public interface IECommerceHostService {
}
