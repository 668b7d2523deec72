/*
 * Holds the app context and the header entries. ensureHeaderList creates the list under a lock if
 * it is missing, and addDefaultHeaders then appends the language, locale, client version and SDK
 * version headers.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;

public final class HeaderRegistry {

    public Context appContext;
    public ArrayList<HeaderEntry> headerList;
    public final Object lock = new Object();

    public final void ensureHeaderList() {
        synchronized (this.lock) {
            if (this.headerList == null) {
                this.headerList = new ArrayList<>();
            }
        }
    }

    /**
     * Call ensureHeaderList first, because a null list fails here; each call appends another full
     * set, so repeated calls duplicate the headers.
     */
    public final void addDefaultHeaders() {
        this.headerList.add(new LanguageHeader());
        this.headerList.add(new LocaleHeader());
        this.headerList.add(new ClientVersionHeader(this));
        this.headerList.add(new SdkVersionHeader());
    }
}
