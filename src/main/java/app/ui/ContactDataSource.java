/*
 * Contract for a contact source with three operations: setup, permission check and loading. Each
 * takes a ContactRepository3 and returns Object.
 */
package app.ui;

import X._03KS;

public interface ContactDataSource {

    Object setupContactState(ContactRepository3 context, SetupContactStateContinuation key);

    Object hasPermission(ContactRepository3 context, _03KS<? super Boolean> key);

    Object loadContacts(ContactRepository3 context, _03KS<? super ContactResult> key);
}
