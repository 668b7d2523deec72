/*
 * Looks up a contact-selector template for a chat session and hands it to the pluggable
 * contact-selector service, either as a fragment or by opening it. Templates come from factories
 * registered in ProtocolRegistry and are matched by tag. A missing factory, template or service
 * makes a call return null or do nothing. openCreateGroup either shows the fan-group invite flow,
 * or records tracking and opens a selector whose extra params carry the open-platform line, scene
 * and source.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.feature.newselector.IContactSelectorTemplateFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.tiktok.im.contact.selector.api.service.IContactSelectorAPI

object ContactSelectorLauncher {

    fun createFragment(session: ChatSessionBase): BaseFragment? {
        val template = findTemplate(session)
        if (template != null) {
            val service = pluggableSpiForReal(IContactSelectorAPI::class.java)
            if (service != null) {
                return service.createFragment(template)
            }
        }
        return null
    }

    /**
     * Picks the first factory whose templateTag equals session.tag; a null registry result, an
     * empty list or no match all give null.
     */
    fun findTemplate(session: ChatSessionBase): BaseInviteTemplate? {
        val factories = ProtocolRegistry.getServices(GScope.global, IContactSelectorTemplateFactory::class.java)
        if (factories != null) {
            val factory = factories.firstOrNull { it.templateTag() == session.tag }
            return (factory as? IContactSelectorTemplateFactory)?.createTemplate(session)
        }
        return null
    }

    fun open(context: Context, session: ChatSessionBase) {
        if (session is NewConversationTemplateConfig) {
            // New-group selectors must be opened through the open platform service in debug/test builds
            if (ServiceLocator15.getAppEnv().isDebug() || ServiceLocator15.getAppEnv().isLocalTest()) {
                throw RuntimeException("please use IMGroupChatApi.getOpenPlatformService().openNewConversationSelector() to open NewGroup ContactSelector")
            }
        }

        val template = findTemplate(session)
        if (template != null) {
            val service = pluggableSpiForReal(IContactSelectorAPI::class.java)
            // With no template or no service, nothing is opened and no error is raised.
            service?.open(context, template)
        }
    }
  
    fun openCreateGroup(
        bizLine: String,
        bizScene: String,
        source: String,
        context: Context,
        config: NewConversationTemplateConfig,
        preferInvite: Boolean
    ) {
        var shouldInvite = preferInvite
        // The invite flow needs both the caller's preference and isInviteEnabled("", ""); for
        // example, preferInvite true with invites disabled falls back to the selector below.
        if (shouldInvite && (!GroupConfigHolder.inviteService.value.isInviteEnabled("", ""))) {
            shouldInvite = false
        }
        if (shouldInvite) {
            val fanGroupConfig = GroupConfigHolder.inviteService.value
            FanGroupOpenPlatformWrapper(bizLine, bizScene, source).showGroupInvite(
                context,
                fanGroupConfig.buildInviteParams(
                    config.sourceId,
                    config.sourceType,
                    config.isFullScreen
                ),
                config
            )
            // Returning here skips the create-group tracking below, so only the selector path
            // records it.
            return
        }
        // Both events fire before the template lookup, so they are recorded even when no factory
        // matches and nothing opens.
        GroupChatTracker.startCreateGroup(bizLine, bizScene, true)
        OpenPlatformTracker.trackApiCall(bizLine, bizScene, source, "create_group_panel")


        val factories = ProtocolRegistry.getServices(GScope.global, IContactSelectorTemplateFactory::class.java)
        // Matches on config.templateName rather than a session tag.
        val factory = factories?.firstOrNull { it.templateTag() == config.templateName }
        val template = (factory as? IContactSelectorTemplateFactory)?.createTemplate(
            config.copy(
                extraETParams = linkedMapOf<String, Any>().also {
                    // The config's own params go in first and the three open-platform keys after
                    // them, so those keys overwrite any entries with the same name.
                    config.extraETParams?.let { it1 -> it.putAll(it1) }
                    it.putAll(
                        kotlin.collections.mapOf(
                            kotlin.Pair("open_platform_biz_scene", bizScene),
                            kotlin.Pair("open_platform_biz_line", bizLine),
                            kotlin.Pair("open_platform_source", source)
                        )
                    )
                }
            )
        )
        if (template != null) {
            pluggableSpiForReal(IContactSelectorAPI::class.java)?.open(context, template)
        }
    }
}
