package com.ss.android.ugc.aweme.ecommerce.service;

/** The shop's event center: sends a named event with its JSON data to the shop's pages. */
public interface IEventCenter {
    void sendEvent(String eventName, String data);
}
