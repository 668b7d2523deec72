/*
 * Reads the device contacts data table through ContactQuery under a Cert picked from params.model
 * and a per-model state, then merges the rows into one ContactItem per contact id. loadContacts
 * drives the whole path: it picks the cert, runs the query, hands each row to processSingleContact
 * to fill the group for its contact id, and joins each group's values in buildParsedList. Timings
 * and counts are written into costTracker along the way. Failures go to ErrorReporter with a
 * numeric code and are not thrown.
 */
package app.ui

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.basics.findCert

class ContactLoader3(
    val costTracker: ContactCostTracker,
    val params: ContactQueryParams
) {
    /**
     * Fetched once when the loader is built; its contentResolver is what the query reads from.
     */
    val context: Context = AppContextHolder7.get()
    /**
     * Applied to display names and phone numbers only; email addresses are stored as read.
     */
    val normalizer: (String) -> String = NormalizeFunction(NormalizeRules)

    /**
     * Returns an empty list when the query fails or finds no rows. Otherwise it returns one item
     * per distinct contact id, in the order each id was first seen, because mutableMapOf keeps
     * insertion order.
     */
    fun loadContacts(): List<ContactItem> {
        val rowBuffer = ContactRowBuffer()
        // 0 selects the "_positive" certs, 1 the plain ones, anything else the "_only_read" ones
        val certState: Cert = when (ContactStateMapper.certStates[params.model] ?: 1) {
            // A model missing from certStates is treated as state 1. Each model passes the same
            // number to findCert in every branch it appears in; only the name suffix changes.
            0 -> {
                // Only seven models have a _positive cert here. Any other model in state 0, such
                // as SIGN_UP, falls through to else and gets the find-friends positive cert.
                when (params.model) {
                    ContactModel.FIND_FRIENDS -> findCert("bpea-contact_reader_find_friends_positive", 1476431889)
                    ContactModel.FOLLOWING_LIST -> findCert("bpea-contact_reader_following_list_positive", 1476431880)
                    ContactModel.INBOX -> findCert("bpea-contact_inbox_positive", 1476431878)
                    ContactModel.USER_PROFILE -> findCert("bpea-contact_reader_user_profile_positive", 1476431877)
                    ContactModel.SELF_PROFILE -> findCert("bpea-contact_reader_self_profile_positive", 1476431876)
                    ContactModel.FRIENDS_TAB -> findCert("bpea-contact_reader_friends_tab_positive", 1476431881)
                    ContactModel.OTHER_FOLLOWING_LIST -> findCert("bpea-contact_reader_other_following_list_positive", 1476431879)
                    else -> findCert("bpea-contact_reader_find_friends_positive", 1476431889)
                }
            }
            1 -> {
                // This branch lists sixteen models; an unlisted one gets the plain find-friends
                // cert.
                when (params.model) {
                    ContactModel.SIGN_UP -> findCert("bpea-contact_reader_sign_up", 1476431874)
                    ContactModel.LOGIN -> findCert("bpea-contact_reader_login", 1476431875)
                    ContactModel.NEW_VERSION -> findCert("bpea-contact_reader_new_version", 1476431885)
                    ContactModel.FIND_FRIENDS -> findCert("bpea-contact_reader_find_friends", 1476431889)
                    ContactModel.INBOX -> findCert("bpea-contact_inbox", 1476431878)
                    ContactModel.USER_PROFILE -> findCert("bpea-contact_reader_user_profile", 1476431877)
                    ContactModel.SELF_PROFILE -> findCert("bpea-contact_reader_self_profile", 1476431876)
                    ContactModel.FRIENDS_TAB -> findCert("bpea-contact_reader_friends_tab", 1476431881)
                    ContactModel.FOLLOWING_LIST -> findCert("bpea-contact_reader_following_list", 1476431880)
                    ContactModel.OTHER_FOLLOWING_LIST -> findCert("bpea-contact_reader_other_following_list", 1476431879)
                    ContactModel.HOMEPAGE_FOLLOW -> findCert("bpea-contact_reader_homepage_follow", 1476431884)
                    ContactModel.HOMEPAGE_HOT -> findCert("bpea-contact_reader_homepage_hot", 1476431882)
                    ContactModel.PRIVACY_SETTING -> findCert("bpea-contact_reader_setting_privacy", 1476431887)
                    ContactModel.SUGGEST_ACCOUNT -> findCert("bpea-contact_reader_suggest_account", 1476431886)
                    ContactModel.INVITE_PANEL -> findCert("bpea-contact_reader_invite_panel", 1476431890)
                    ContactModel.COLD_START -> findCert("bpea-contact_cold_start", 1476431873)
                    else -> findCert("bpea-contact_reader_find_friends", 1476431889)
                }
            }
            else -> {
                // FRIENDS_TAB, PRIVACY_SETTING, SUGGEST_ACCOUNT, INVITE_PANEL and COLD_START have
                // no _only_read entry. FRIENDS_TAB in this state, for example, gets
                // bpea-contact_reader_find_friends_only_read.
                when (params.model) {
                    ContactModel.SIGN_UP -> findCert("bpea-contact_reader_sign_up_only_read", 1476431874)
                    ContactModel.LOGIN -> findCert("bpea-contact_reader_login_only_read", 1476431875)
                    ContactModel.NEW_VERSION -> findCert("bpea-contact_reader_new_version_only_read", 1476431885)
                    ContactModel.FIND_FRIENDS -> findCert("bpea-contact_reader_find_friends_only_read", 1476431889)
                    ContactModel.INBOX -> findCert("bpea-contact_inbox_only_read", 1476431878)
                    ContactModel.USER_PROFILE -> findCert("bpea-contact_reader_user_profile_only_read", 1476431877)
                    ContactModel.SELF_PROFILE -> findCert("bpea-contact_reader_self_profile_only_read", 1476431876)
                    ContactModel.FOLLOWING_LIST -> findCert("bpea-contact_reader_following_list_only_read", 1476431880)
                    ContactModel.OTHER_FOLLOWING_LIST -> findCert("bpea-contact_reader_other_following_list_only_read", 1476431879)
                    ContactModel.HOMEPAGE_FOLLOW -> findCert("bpea-contact_reader_homepage_follow_only_read", 1476431884)
                    ContactModel.HOMEPAGE_HOT -> findCert("bpea-contact_reader_homepage_hot_only_read", 1476431882)
                    else -> findCert("bpea-contact_reader_find_friends_only_read", 1476431889)
                }
            }
        }

        // A BpeaException from the query is reported and turned into a null cursor, so it reaches
        // the empty-result exit below and is not propagated. rowBuffer goes into the query through
        // ContactRowCallback and is also passed along for every row.
        val cursor = try {
            ContactQuery.query(
                context.contentResolver,
                ContactsContract.Data.CONTENT_URI,
                certState,
                ContactRowCallback(rowBuffer)
            )
        } catch (e: BpeaException) {
            ErrorReporter.report(209, null, null, "", "", "")
            null
        }

        // A failed query and an empty one both report code 200 and return emptyList(), so a failed
        // query reports 209 and then 200. The ?.close() releases a non-null cursor that had zero
        // rows.
        if (cursor == null || cursor.count == 0) {
            ErrorReporter.report(200, null, null, "", "", "")
            cursor?.close()
            return emptyList()
        }

        val contactMap = mutableMapOf<String, ContactGroup>()

        // Each data row carries one value for one contact, and rows with a null contact_id are
        // skipped. An exception in a row is counted in errorCount and reported with code 205, and
        // the loop moves on to the next row.
        while (cursor.moveToNext()) {
            try {
                val contactId = cursor.getString(cursor.getColumnIndex("contact_id"))
                contactId?.let {
                    // The group is created before the row is parsed. A contact whose rows are all
                    // of other MIME types therefore still yields an item with three empty strings.
                    val group = contactMap.getOrPut(it) { ContactGroup(null) }
                    val normCost = ContactCostTracker.measureCost<Unit> {
                        processSingleContact(cursor, group, rowBuffer)
                    }.second
                    // Overwritten on every row, so after the loop it holds only the cost of the
                    // last row that reached this line.
                    costTracker.normalizedCostMs = normCost
                    StringBuilderPool.release(
                        StringBuilderPool.acquire().append("normalized cost: ").append(costTracker.normalizedCostMs)
                    )
                }
            } catch (e: Exception) {
                costTracker.errorCount++
                val errorMsg = e.message
                ErrorReporter.report(205, errorMsg, null, "", "", "")
            }
        }

        cursor.close()
        // Counts distinct contact ids, including groups that collected no name, phone or email.
        costTracker.contactCount = contactMap.values.size

        // measureCost gives the block's result as first and its cost as second.
        val parsedResult = ContactCostTracker.measureCost { buildParsedList(contactMap) }
        val parsedList = parsedResult.first
        costTracker.parsedCostMs = parsedResult.second
        StringBuilderPool.release(
            StringBuilderPool.acquire().append("parsed cost: ").append(costTracker.parsedCostMs)
        )

        return parsedList
    }

    /**
     * Adds at most one value from the row to the group, chosen by the row's MIME type. Rows of any
     * other type, and null values, leave the group unchanged.
     */
    private fun processSingleContact(cursor: Cursor, group: ContactGroup, rowBuffer: ContactRowBuffer) {
        val mimeType = cursor.getString(
            cursor.getColumnIndex(ContactsContract.Data.MIMETYPE)
        )
        when (mimeType) {
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> {
                val name = cursor.getString(
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME)
                )
                name?.let {
                    val normalized = normalizer(it)
                    group.normalizedNames.add(normalized)
                }
            }
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> {
                val phone = cursor.getString(
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                )
                phone?.let {
                    val normalized = normalizer(it)
                    group.normalizedPhones.add(normalized)
                }
            }
            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE -> {
                val email = cursor.getString(
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS)
                )
                email?.let {
                    group.emailAddresses.add(it)
                }
            }
        }
    }

    /**
     * Joins each group's values with commas. For example, phones "a" and "b" give groupPhone
     * "a,b", and an empty collection gives "". Once joined, a value that itself contains a comma
     * cannot be told apart from two values.
     */
    private fun buildParsedList(contactMap: Map<String, ContactGroup>): List<ContactItem> {
        return contactMap.map { mapItem ->
            val mapGroup = mapItem.value
            ContactItem(
                groupName = mapGroup.normalizedNames.joinToString(","),
                groupPhone = mapGroup.normalizedPhones.joinToString(","),
                groupEmail = mapGroup.emailAddresses.joinToString(",")
            )
        }
    }
}
