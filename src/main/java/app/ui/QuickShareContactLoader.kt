/*
 * Loads the contact list from ContactListSource inside a trace section and returns it untyped to
 * the caller.
 */
package app.ui

class QuickShareContactLoader {

    suspend fun invoke(): Any? {
        TraceSection.begin("QuickShareVM@6d02.getShareItemInfoList\$contact\$1")
        val contacts = ContactListLoader.load(ContactListSource, true)
        TraceSection.end("QuickShareVM@6d02.getShareItemInfoList\$contact\$1")
        return contacts
    }
}
