/*
 * Passes the given account strings to the contact business-info service's findAccounts and returns
 * its result untyped, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi

suspend fun accountsSearchCoroutine(
    accounts: List<String>,
): Any? {
    TraceSection.begin("AccountsSearchEngine@d281.<init>\$1")
    val result = IMContactApi.getContactService().getBizInfoService()
        .findAccounts(accounts)
    TraceSection.end("AccountsSearchEngine@d281.<init>\$1")
    return result
}
