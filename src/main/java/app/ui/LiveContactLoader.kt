/*
 * Builds the contact list for the live selector tab. Each load waits for the paged contact source
 * to deliver a page through onResult or onError. It merges that page with group or pinned
 * conversations from the IM conversation store. It then emits index headers, each followed by its
 * contact rows. loadContacts and the listener callbacks share pendingRefresh, which links each
 * load to the callback that settles it.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

class LiveContactLoader(
    private val dataSource: BaseInviteTemplate,
    private val filterState: IdSetFilterState,
) : NoOpPagedDataSource(filterState), PagedListListener<IMContact> {

    private val tabKey = TabKey.TAB_KEY_ALL_FOR_LIVE
    private var pendingRefresh: CompletableDeferred<List<IMContact>>? = null
    private var conversationsDeferred: CompletableDeferred<List<IMConversation>>? = null
    private val loaderListener by lazy { PagedDataSourceListenerProvider.getLoaderListener(this) }

    private val comparator = ContactNameComparator

    override suspend fun loadContacts(): SearchResult {
        // Cancelling an earlier active deferred makes that call's await throw
        // CancellationException. That exception is an Exception, so the catch below returns a
        // SearchErrorResult for the older call.
        pendingRefresh?.takeIf { it.isActive }?.cancel(CancellationException("refresh restart"))
        val infoDeferred = CompletableDeferred<List<IMContact>>()
        pendingRefresh = infoDeferred
        // The deferred is stored before notifyStart so that a result delivered by the start
        // reaches this call through onResult.
        loaderListener?.notifyStart()

        // Group conversations are loaded alongside the contact list and merged into it
        val convDeferred = CompletableDeferred<List<IMConversation>>()
        conversationsDeferred = convDeferred
        // runCatching swallows any failure in the query or the cast, and the elvis branch then
        // completes with an empty list, so conversations never fail the load.
        runCatching {
            // With the experiment on, only group conversations are queried, and a result that
            // carries an error yields an empty list; otherwise the pinned conversations are used.
            if (ConversationAbTest.isEnabled()) {
                val request = ConversationRequestFactory.create(
                    filter = ConversationFilter(
                        type = ConversationTypeOption(GroupKind.GROUP)
                    )
                )
                val error = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).observe(request)
                if (error.error == null) (error.result as ConversationQueryResult).conversations else emptyList()
            } else {
                ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).getPinnedConversations()
            }
        }.getOrNull()?.let { list ->
            val converted = list.mapNotNull {
                // mapNotNull drops conversations the util service returns null for, and drops all
                // of them when the service itself is missing.
                ContactUtilServiceHolder.getContactUtilService()?.getConversation(it)
            }
            convDeferred.complete(converted)
        } ?: convDeferred.complete(emptyList())

        return try {
            // convDeferred is already completed here, so only infoDeferred can suspend.
            SearchSuccessResult(buildSections(infoDeferred.await(), convDeferred.await()))
        } catch (e: Exception) {
            SearchErrorResult(e)
        }
    }

    /**
     * Paged contacts are added before conversations, so when both share an id the paged contact is
     * the one kept. Contacts that pass isValidUser go into neither section. Type 18 contacts go to
     * the suggested section and all the rest to the alphabetical one.
     */
    fun buildSections(infoList: List<IMContact>, conversations: List<IMContact>): List<SelectorItem> {
        val mixedList = ArrayList<IMContact>()
        mixedList.addAll(infoList)
        mixedList.addAll(conversations)

        val sectionedItems = ArrayList<SelectorContactItem>()
        val livePeople = ArrayList<IMContact>()
        val specialSections = ArrayList<IMContact>()
        val recommendedUsers = ArrayList<IMContact>()

        // Each contact id is kept only once, first occurrence wins
        val inPlaceDeduped = mixedList.distinctBy { ContactSelectorUtils.getContactId(it) }
        for (imContact in inPlaceDeduped) {
            if (imContact.type != 18 && !ContactSelectorUtils.isValidUser(imContact)) {
                livePeople.add(imContact)
            }
            if (imContact.type == 18 && !ContactSelectorUtils.isValidUser(imContact)) {
                specialSections.add(imContact)
            }
        }

        recommendedUsers.addAll(specialSections)
        // This title becomes the index of every suggested row, and it is empty when resources are
        // unavailable.
        val suggestedTitle = dataSource.factory.context.resources?.getString(R.string.gvh).orEmpty()
        val rec = recommendedUsers.filter { !ContactSelectorUtils.isContactIdEmpty(it) }
        sectionedItems.addAll(rec.map { info -> createContactItem(info, suggestedTitle, "suggested") })

        // initialLetter is written onto the contact objects themselves, so anyone else holding
        // them sees the change.
        for (contact in livePeople) {
            if (contact is IMUser) {
                val initLetter = FriendsServiceProvider.getFriendsService()?.getInitialLetter(contact.uid, contact.displayName)
                (contact as IMUser).initialLetter = ContactLocaleHelper.localize(ContactLocaleHelper.localize(initLetter))
            } else if (contact is IMConversation) {
                val raw = (contact as IMConversation).conversationName
                (contact as IMConversation).initialLetter = ContactLocaleHelper.localize(raw)
            }
        }
        val sortedSpecial = livePeople.sortedWith(comparator)
        // Rows with an empty contact id are dropped here, after sorting, as in the suggested
        // section.
        val filteredSpecial = sortedSpecial.filter { !ContactSelectorUtils.isContactIdEmpty(it) }
        sectionedItems.addAll(filteredSpecial.map { created ->
            createContactItem(created, ContactIdResolver.resolveIndex(created), "a_to_z")
        })

        // One header per index, followed by its items, in first-seen order
        val grouped = sectionedItems.groupBy { it.extras["index"] }
        // groupBy keeps keys in first-seen order, so the suggested header comes first, and rows
        // sharing an index merge even when not adjacent. For indexes S, S, A, B, A the result is
        // header S with two rows, header A with two, then header B with one.
        val finalList = ArrayList<SelectorItem>()
        for ((key, value) in grouped) {
            finalList.add(SelectorListIndexItem(key.toString()))
            finalList.addAll(value)
        }
        return finalList
    }

    /**
     * IMUser entries that pass isValidUser are skipped, and every other entry, including
     * conversations, completes the waiting load. A page that arrives with no load waiting is
     * discarded.
     */
    override fun onResult(dataList: List<IMContact>, hasMore: Boolean) {
        val output = ArrayList<IMContact>()
        for (imContact in dataList) {
            if (imContact is IMUser && ContactSelectorUtils.isValidUser(imContact)) continue
            output.add(imContact)
        }
        pendingRefresh?.complete(output)
        pendingRefresh = null
    }

    override fun onError(e: Throwable) {
        // Only an unfinished load is failed; its await then throws and loadContacts returns a
        // SearchErrorResult.
        pendingRefresh?.takeIf { !it.isCompleted }?.let {
            it.completeExceptionally(e)
            pendingRefresh = null
        }
    }

    /**
     * Appended pages are ignored, so only the page delivered to onResult reaches loadContacts.
     */
    override fun onAppendResult(dataList: List<IMContact>, hasMore: Boolean) {
    }

    override fun onAppendError(e: Throwable) {
    }

    fun createContactItem(
        info: IMContact,
        index: String,
        defaultIndexTag: String,
    ): SelectorContactItem {
        val pageInfo = TabPageInfo(ContentPageType.TYPE_CONTENT_PAGE, tabKey.value)
        val title = ContactIdResolver.resolveDisplayName(info)
        // Only conversations become "group"; users and any other contact type become "private".
        val type = if (info is IMUser) "private" else if (info is IMConversation) "group"
            else "private"
        val avatarInfo = info.displayAvatar
        val id = ContactSelectorUtils.getContactId(info) ?: ""
        val context = dataSource.factory.context

        // The member count both picks the plural form and fills it in; 3 members selects the form
        // for 3 and formats 3 into it.
        val description = when (info) {
            is IMUser -> info.uniqueId ?: ""
            is IMConversation -> context.resources.getQuantityString(
                R.plurals.ig,
                info.conversationMemberCount,
                info.conversationMemberCount
            )
            else -> ""
        }

        // The row is checked when its contact id, the same id used for deduplication, is in the
        // filter state's selected set.
        val selected = filterState.selectedIds.contains(ContactSelectorUtils.getContactId(info))

        return SelectorContactItem(
            pageInfo = pageInfo,
            variant = ContactVariant.NORMAL,
            type = type,
            primaryId = id,
            avatarInfo = avatarInfo,
            title = title,
            description = description,
            enabled = true,
            selectable = true,
            extras = mapOf(
                "index" to index,
                "index_tag" to defaultIndexTag,
                "contact" to info,
                "template_key" to dataSource.factory.templateKey,
                "ext_enter_from" to dataSource.factory.enterParams.enterFrom,
                "ext_enter_method" to dataSource.factory.enterParams.enterMethod
            ),
            selected = selected,
        )
    }
}
