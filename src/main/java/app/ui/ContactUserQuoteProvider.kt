/*
 * Builds a contact-style text quote for a light-interaction message. It asks the lazily created
 * platform service for the message's interaction key, looks up the sender through the contact
 * service, and has the light-interaction service format that key with the sender's shortened
 * nickname. A null key or a null formatted text gives an empty result.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService

/**
 * 处理：轻互动提示语。
 */
class ContactUserQuoteProvider : ContactQuoteProvider {
    private val service by lazy {
        createService<ILightInteractionPlatformService>()
    }

    override fun buildQuote(
        message: ImMessage
    ): ContentOutcome<QuotedContentType<TextSource>> {
        val key = service?.getInteractionKey(message)
            ?: return EmptyContentResult

        val user = IMContactApi.getContactService().userProvider.getUser(
            message.sender.toString(),
            message.secSender,
            "im_push"
        )

        // The third argument is true unless the contact utility service exists and reports the
        // user as eligible. For example, an eligible user gives false, and a missing utility
        // service gives true.
        val text = (service as PlatformServiceHolder?)?.lightInteractionService?.buildInteraction(
            key,
            user?.nickName.truncate(),
            IIMContactUtilService.getContactUtilService()?.isUserEligible(user)?.not() ?: true
        )
        if (text == null) return EmptyContentResult
        return ContentResult(
            ContactQuote(text)
        )
    }
}
