package com.ss.android.ugc.aweme.search.ecommerce;

/** The shop search service, which the service manager hands out. */
public interface IEcomSearchService {
}
