package com.ss.android.ugc.aweme.search;

/**
 * The search feature's service, looked up by type; gives the search component that a page hosts.
 */
public interface ISearchService {
    Object provideSearchComponent();
}
