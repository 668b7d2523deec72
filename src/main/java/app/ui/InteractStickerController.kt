/*
 * Maps sticker type codes to handler classes and builds one handler per sticker when a post's
 * stickers are bound. setup must run first, because it creates the lateinit registry that
 * createView, bindStickers, pause, resume and destroy all read. setup registers fixed handlers,
 * then adds classes from pluggable providers only when the provider and its class are both
 * present. bindStickers looks up each sticker's type in the registry's typeMap, creates an
 * instance, gives it the host, the post and the share params it can accept, and binds it. destroy
 * disposes subscriptions, removes tagged sticker views and releases each handler created during
 * binding.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.texttoimage.ITextToImageService
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.IGroupChatStickerApi
import com.ss.android.ugc.aweme.tools.sticker.core.emojislider.IEmojiSliderStickerComponentProvider
import com.ss.android.ugc.aweme.tools.sticker.core.interactiveemoji.IInteractiveEmojiStickerComponentProvider
import com.ss.android.ugc.aweme.tools.sticker.core.link.ILinkStickerComponentProvider
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.service.ILiveEventStickerService
import com.ss.android.ugc.aweme.tools.sticker.core.liveeventstory.service.ILiveEventStoryStickerService
import com.ss.android.ugc.aweme.tools.sticker.core.liveshare.ILiveShare
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.ISecretRepliesStickerComponentProvider
import com.ss.android.ugc.aweme.tools.sticker.core.social.sharedcomment.ISharedCommentStickerComponentProvider
import com.ss.android.ugc.aweme.tools.sticker.core.socialavatar.ISocialAvatarStickerCoreService

class InteractStickerController : SceneStateHolder {
    /**
     * Set only by setup; reading it earlier throws UninitializedPropertyAccessException, which is
     * why pause and resume touch it.
     */
    lateinit var registry: StickerRegistry
    /**
     * Created lazily on the first disposableBag call, so if nothing called disposableBag before
     * destroy, destroy creates an empty bag just to dispose it.
     */
    private val disposables by lazy { DisposableBag() }

    override fun createView(): ViewGroupSequence {
        // Reads the registry host's container, so this needs setup to have run first.
        return ViewGroupSequence(registry.host.container)
    }

    override fun setup(config: StickerLayerConfig) {
        registry = StickerRegistry(config)

        registry.run {
            register(StickerType4.PICTURE_HASHTAG_GLOBAL.type, GlobalHashTagStickerHandler::class.java)
            register(StickerType4.PICTURE_HASHTAG_SINGLE.type, SingleHashTagStickerHandler::class.java)
            register(StickerType4.PICTURE_HASHTAG_EMBED.type, EmbedHashTagStickerHandler::class.java)

            register(StickerType4.DONATION.type, DonationStickerFactory::class.java)
            register(StickerType4.MUSIC_STICKER.type, MusicStickerComponent::class.java)
            register(StickerType4.POLL.type, PollComponent::class.java)
            register(StickerType4.ADD_YOURS.type, AddYoursComponent::class.java)
            register(StickerType4.TEXT.type, TextStickerFactory::class.java)
            // The raw key 20 is bound to the same TextStickerFactory as the TEXT type, so stickers
            // with either type code get a text handler.
            register(20, TextStickerFactory::class.java)
            register(StickerType4.LOCATION.type, LocationStickerFactory::class.java)
        }

        registry.register(StickerType4.LIVE_COUNTDOWN.type, InteractStickerHandler::class.java)

        registry.register(StickerType4.HASH_TAG.type, HashTagStickerHandler2::class.java)
        registry.register(StickerType4.MENTION.type, MentionStickerFactory2::class.java)
        registry.register(StickerType4.COMMENT.type, CommentStickerFactory2::class.java)

        (pluggableSpi(IInteractiveEmojiStickerComponentProvider::class.java))?.componentClass?.let {
            (registry).register(StickerType4.INTERACTIVE_EMOJI.type, it)
        }

        (pluggableSpi(IEmojiSliderStickerComponentProvider::class.java))?.componentClass?.let {
            (registry).register(StickerType4.EMOJI_SLIDER.type, it)
        }

        (pluggableSpi(ILinkStickerComponentProvider::class.java))?.componentClass?.let {
            (registry).register(StickerType4.LINK.type, it)
        }

        (pluggableSpi(ILiveEventStickerService::class.java))?.componentClass?.let {
            (registry).register(StickerType4.LIVE_EVENT_COUNTDOWN.type, it)
        }
        registry.run {
            register(102, ExtraInteractStickerComponent::class.java)
            register(StickerType4.ATTRIBUTION_LINK.type, AttributionLinkSticker::class.java)
        }

        (pluggableSpi(ILiveShare::class.java))?.run {
            // Only the presence of the provider's componentClass is checked; the class registered
            // is LiveShareStickerFactory itself, not that componentClass.
            if (componentClass != null) {
                registry.register(
                    StickerType4.LIVE_SHARE.type,
                    LiveShareStickerFactory::class.java
                )
            }
        }

        (pluggableSpi(ISharedCommentStickerComponentProvider::class.java))?.componentClass?.let {
            (registry).register(StickerType4.SHARED_COMMENT.type, it)
        }
        // Both secret-reply types stay unregistered while the consumption flag is off, even when a
        // provider exists.
        if (SecretRepliesStickerFlag.isStickerConsumptionEnabled()) {
            (pluggableSpi(ISecretRepliesStickerComponentProvider::class.java))?.run {
                // Each of the two classes is registered on its own, so a provider that supplies
                // only one still gets that one registered.
                primaryComponentClass?.let {
                    (registry).register(StickerType4.SECRET_REPLIES.type, it)
                }
                responseComponentClass?.let {
                    (registry).register(StickerType4.SECRET_REPLIES_RESPONSE.type, it)
                }
            }
        }
        (pluggableSpi(ISocialAvatarStickerCoreService::class.java))?.componentClass?.let {
            (registry).register(StickerType4.SOCIAL_AVATAR.type, it)
        }
        (pluggableSpi(ILiveEventStoryStickerService::class.java))?.componentClass?.let {
            (registry).register(StickerType4.LIVE_EVENT_STORY.type, it)
        }

        (pluggableSpi(IGroupChatStickerApi::class.java))?.componentClass?.let {
            (registry).register(StickerType4.DM_GROUP_CHAT.type, it)
        }

        // This optional handler comes from ArticleStickerServiceHolder's service value rather than
        // a pluggableSpi lookup; nothing is registered when that value or its componentClass is
        // null.
        ArticleStickerServiceHolder.service.value?.componentClass?.let {
            (registry).register(StickerType4.ARTICLE.type, it)
        }

        (pluggableSpi(ITextToImageService::class.java))?.run {
            // The provider's activityClass, not a componentClass, is registered for the text-image
            // comment type.
            val clazz = activityClass
            if (clazz != null) {
                registry.register(StickerType4.TEXT_IMAGE_COMMENT.type, clazz)
            }
        }
    }

    override fun bindStickers(
        stickers: List<InteractStickerStruct>,
        models: List<StickerModel>?,
        params: ShareParams,
        aweme: Aweme
    ) {
        // index advances for every sticker, including ones with no registered handler, so models
        // stays aligned by position: with stickers [unregistered, poll] and models [m0, m1], the
        // poll handler receives m1.
        var index = 0
        (registry).run {
            stickers.forEach {
                // newInstance needs an accessible no-argument constructor. A type missing from
                // typeMap gives a null factory, and that sticker is skipped apart from advancing
                // index.
                val factory =
                    (typeMap[it.type] as? Class<StickerModelFactoryBase>)?.newInstance()?.also {
                        it.host = host
                        // Kept in factories so destroy can release it later.
                        factories.add(it)
                    }
                (factory as? AttributionLinkSticker)?.run {
                    this.aweme = aweme
                    this.shareParams = params
                }

                (factory as? AwemeBindable)?.bindAweme(aweme)
                (factory as? AwemeAwareStickerComponent)?.setAweme(aweme)

                (factory as? AwemeChangeListener)?.onAwemeUpdated(aweme)

                // The post setters above run before bind, so a handler can use the post while
                // binding; a null models list, or one shorter than stickers, passes null here.
                factory?.bind(it, models?.getOrNull(index))
                index++
            }
        }

    }

    override fun pause() {
        // Only requires the registry to have been set up.
        registry.javaClass
    }

    override fun resume() {
        // Only requires the registry to have been set up.
        registry.javaClass
    }

    override fun destroy() {
        // Subscriptions are disposed before views are removed and handlers released.
        disposableBag().dispose()
        val container: ViewGroup = registry.host.container
        // Sticker views added to the container carry this tag.
        val taggedViews = ArrayList<View>()
        // Matching children are collected first and removed afterwards, because removing inside
        // this index loop would shift later children down and skip some of them.
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            // Only children whose tag equals this exact string are removed; other views in the
            // container stay.
            if (child.tag == "114_514") {
                taggedViews.add(child)
            }
        }
        for (view in taggedViews) {
            ViewRemoveHelper.removeView(view, container)
        }
        // Releases each handler created in bindStickers, after its views have left the container.
        registry.factories.forEach { it.release() }
    }

    override fun disposableBag(): DisposableBag {
        return disposables
    }
}
