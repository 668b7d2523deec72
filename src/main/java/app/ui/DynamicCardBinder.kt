/*
 * Turns an encoded card message into a rendered dynamic card view for a one-to-one chat.
 * bindDynamicCard decodes the message and converts its dynamic info into binding data. It then
 * suspends until the conversation for the contact and the current user has been fetched. Next it
 * gathers conversation, account and contact details into a client-data map and serializes that
 * with the card and message info. Finally it hands the result, the server data and the schema to a
 * new DynamicCardView.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.dynamic.card.data.CardInfo
import com.ss.android.ugc.aweme.dynamic.card.data.DynamicClientData
import com.ss.android.ugc.aweme.dynamic.card.data.MessageInfo
import java.net.URLDecoder
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.ByteString

object DynamicCardBinder {
    @Volatile
    private var imConvoRepoProvider: ConversationRepositoryProvider? = null

    private val schemaSourceLazy = LazyFactory2.createValue<ISchemaSource> {
        ISchemaSource.obtain()
    }

    private val clientLazy = LazyFactory2.createValue<DynamicClient> {
        DynamicClient.obtain()
    }

    suspend fun bindDynamicCard(
        container: ViewGroup?,
        rawMessage: ByteString?,
        contactId: String?,
        characterRatio: Float?,
        dynamicExtra: Map<String, Any>?,
        dynamicCardExtra: Map<String, Any>?,
        onCharacterRatioChange: (() -> Unit)?,
        characterFocusListener: (() -> Unit)?
    ): View? {
        // Returns null, with no view created, if the bytes do not decode, the message has no
        // dynamic card or dynamic info, or the converter yields nothing.
        val message = CardMessage.ADAPTER.decode(rawMessage) ?: return null
        val dynamicInfo = message.dynamic_card?.dynamic_info ?: return null
        val bindInfo = DynamicInfoConverter.toDynamicInfoComponent(dynamicInfo) ?: return null

        val currentUserId = CurrentAccount.getCurrentUserId()
        val currentUid = CastLongProtector.parseLong(currentUserId)
        // The key joins the literal prefix, the contact id and the parsed current uid with colons;
        // for contact 42 and uid 7 it reads 0:1:42:7.
        val primaryKey = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("0:1:")
                .append(contactId)
                .append(':')
                .append(currentUid)
        )

        // The lookup is keyed by that primary key; an error from it resumes the coroutine with
        // that error, so the bind throws instead of returning null.
        val apiCall = clientLazy.value.getApiCall(primaryKey)
        // Waits for the conversation lookup; the subscription is disposed when the coroutine is cancelled
        val conversation: Conversation = suspendCancellableCoroutine { cont ->
            val disposable = apiCall.subscribe(
                { cont.resume(it) },
                { cont.resumeWithException(it) }
            )
            cont.invokeOnCancellation { (disposable as Disposable7).dispose() }
        }

        val dynamicView = DynamicCardView(
            container,
            schemaSourceLazy.value,
            onCharacterRatioChange,
            characterRatio,
            characterFocusListener
        )

        // A missing schema is decoded as an empty string; decoding turns percent escapes back into
        // characters, so %3D becomes =.
        val decodedSchema = URLDecoder.decode(bindInfo.schema ?: "", "UTF-8")
        // When the schema source's thread strategy flag is set, a fixed parameter is appended to
        // the decoded schema; otherwise the schema is used unchanged.
        val schema = if (schemaSourceLazy.value.threadStrategy) {
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(decodedSchema)
                    .append("&thread_strategy=2")
            )
        } else {
            decodedSchema
        }

        val bizData = ParamsBuilder6<Any>()
        // The peer's contact record is read from the local database source and may be null; each
        // field read from it below falls back to an empty string.
        val currentContact = run {
            val service = ContactServiceHolder.getService()
            val contactApi = service.getContactApi()
            contactApi.getUser(contactId, null, "im_local_db")
        }

        val clientDataBuilder = ParamsBuilder6<Any>()
        clientDataBuilder.put("conversation_id", conversation.getConversationId())
        clientDataBuilder.put("conversation_short_id", conversation.getConversationShortId().toString())
        clientDataBuilder.put("process_id", "")
        clientDataBuilder.put("is_group", 0)
        clientDataBuilder.put("cur_uid", CurrentAccount.getCurrentUserId())
        val currentUser = CurrentAccount.getCurrentUser()
        // The first avatar URL of the current user, or an empty string when any step of the chain
        // yields null.
        val curAvatar = currentUser?.avatarThumb?.urlList?.let { ListUtils17.getOrNull(0, it) } ?: ""
        clientDataBuilder.put("cur_avatar_url", curAvatar)
        clientDataBuilder.put("other_uid", contactId)
        val otherAvatar = currentContact?.avatarThumb?.urlList?.let { ListUtils17.getOrNull(0, it) } ?: ""
        clientDataBuilder.put("peer_avatar_url", otherAvatar)
        clientDataBuilder.put("enter_from", "")
        clientDataBuilder.put("enter_method", "")
        clientDataBuilder.put("chat_type", "private")
        clientDataBuilder.put("follow_status", currentContact?.followStatus ?: "")
        clientDataBuilder.put("follower_status", currentContact?.followerStatus ?: "")

        // A second lookup fetches the current user's own contact record, which is used only for
        // its account tags.
        val currentContactForTags = run {
            val service = ContactServiceHolder.getService()
            val contactApi = service.getContactApi()
            contactApi.getUser(CurrentAccount.getCurrentUserId(), null, "im_local_db")
        }
        val curAccountType = currentContactForTags?.imUserBizInfo?.userB2CAccountInfo?.userTags ?: ""
        clientDataBuilder.put("account_type", curAccountType)
        val peerAccountType = currentContact?.imUserBizInfo?.userB2CAccountInfo?.userTags ?: ""
        clientDataBuilder.put("other_user_account_type", peerAccountType)
        val clientData = clientDataBuilder.build()

        val messageInfo  = MessageInfo(
            "",
            "",
            CurrentAccount.getCurrentSecUid(),
            contactId,
            1,
            false,
            null
        )

        val cardInfo = CardInfo(
            bindInfo.cardKey,
            bindInfo.cardTemplate,
            bindInfo.businessType,
            bindInfo.businessId,
            "",
            bindInfo.defaultWidth,
            bindInfo.defaultHeight,
            bindInfo.bizParams
        )

        val clientInfo = DynamicClientData(
            clientData,
            messageInfo,
            (bindInfo.uiLocationType?.value) ?: DynamicLocationType.MessageNormal.value,
            cardInfo,
            CommonParamsProvider.getCommonParams(),
            false,
            dynamicExtra,
            dynamicCardExtra
        )

        // Serialization errors are swallowed here, so the card receives an empty __client_data
        // string instead of the bind failing.
        val clientDataBody = kotlin.runCatching {
            GsonHolder13.serialize(clientInfo)
        }.fold(onSuccess = { it }, onFailure = { null })

        bizData.put("__client_data", clientDataBody ?: "")
        bizData.put("__server_data", bindInfo.rawData ?: "")

        dynamicView.bindData(
            schema,
            bizData.build(),
            Message2(),
            bindInfo
        )

        // The returned view is taken from the card's hybrid view after binding, and is null when
        // there is no hybrid view.
        return dynamicView.hybridView?.getView()
    }
}
