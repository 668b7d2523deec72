package com.ss.android.ugc.aweme.framework.services;

/** Makes (or hands back) the implementation of a service that ServiceManager is asked for. */
public interface ServiceProvider<T> {
    T get();
}
