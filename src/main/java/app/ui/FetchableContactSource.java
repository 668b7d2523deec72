/*
 * Contact source whose fetch methods are Kotlin suspend functions returning ContactQueryResult,
 * plus a tab refresh hook.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public interface FetchableContactSource extends ContactSourceBase {
    Object fetchContacts(Object obj, Continuation<? super ContactQueryResult> continuation);

    Object fetchDefaultContacts(Continuation<? super ContactQueryResult> continuation);

    void refreshTabs();
}
