/*
 * Maps a protocol interface to the scope it belongs to and keeps one DualListStore of its items
 * per host. resolveProtocol picks the scope class from the hash of the protocol's canonical name.
 * It then climbs the AbilityHost tree to the nearest host whose class chain declares that scope,
 * or uses the global host for GScope. There it registers a new store in SourceRegistry under
 * "protocol-tag-" plus the class name. getProtocolItems, addProtocolItems and removeProtocolItem
 * first look that store up by the same key and fall back to resolveProtocol when no entry is
 * found. getProtocolItems fills a store once from AbilityClassLookup and marks it loaded, so later
 * calls return the stored items directly.
 */
package app.ui

import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.scope.DetailPageBottomBarScope
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.CommentKeyboardScope
import com.ss.android.ugc.aweme.comment.photocomment.util.CommentPhotoDetailScope
import com.ss.android.ugc.aweme.commentv2.CommentPageScope
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.scope.CommerceAgentFragmentScope
import com.ss.android.ugc.aweme.fangroup.joinpanel.scheme.FanGroupJoinPanelScope
import com.ss.android.ugc.aweme.feed.adapter.CellInteractAreaScope
import com.ss.android.ugc.aweme.feed.adapter.FeedBottomButtonContainerScope
import com.ss.android.ugc.aweme.feed.adapter.VideoBottomDescLabelContainerScope
import com.ss.android.ugc.aweme.feed.assem.addyours.mob.AddYoursBottomButtonScope
import com.ss.android.ugc.aweme.feed.scope.LandscapeFeedScope
import com.ss.android.ugc.aweme.feed.scope.LandscapeSplitScope
import com.ss.android.ugc.aweme.friendstab.ui.tab.scope.FriendsFeedFragmentV3Scope
import com.ss.android.ugc.aweme.im.actionbar.api.scope.ActionBarScope
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.creative.record.impl.framework.IMRecordPageScope
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.util.EditShareScope
import com.ss.android.ugc.aweme.inbox.search.InboxSearchFragmentScope
import com.ss.android.ugc.aweme.inbox.widget.v2.FollowerFragmentScope
import com.ss.android.ugc.aweme.inbox.widget.v2.InboxFragmentScope
import com.ss.android.ugc.aweme.inbox.widget.v2.notification.NotificationResultFragmentScope
import com.ss.android.ugc.aweme.internalshare.impl.refactor.ContactAssemScope
import com.ss.android.ugc.aweme.minis.page.main.scope.MinisMainScope
import com.ss.android.ugc.aweme.poi.search.PoiSearchScope
import com.ss.android.ugc.aweme.poi.videopublish.PoiPublishExtensionScope
import com.ss.android.ugc.aweme.profile.tab.profiletab.base.basebusiness.ProfileTabBarScope
import com.ss.android.ugc.aweme.protocol.PhotoViewCellScope
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.aweme.scope.MainFragmentScope
import com.ss.android.ugc.aweme.scope.MainPageFragmentScope
import com.ss.android.ugc.aweme.scope.PhotoSlideScope
import com.ss.android.ugc.aweme.search.detail.bottom.SearchDetailBottomBarScope
import com.ss.android.ugc.aweme.search.pages.core.ui.assem.SearchContainerFragmentScope
import com.ss.android.ugc.aweme.search.pages.result.common.research.core.vability.SearchFragmentScope
import com.ss.android.ugc.aweme.search.pages.result.nimble.v2.container.SearchNimbleContainerCardScope
import com.ss.android.ugc.aweme.series.commonfeed.component.bottombanner.BannerInteractAreaScope
import com.ss.android.ugc.aweme.sidebar.components.protocol.SideBarScope
import com.ss.android.ugc.aweme.story.feed.common.collection.scope.FeedCollectionProtocolScope
import com.ss.android.ugc.aweme.story.feed.immersive.protocol.StoryGalleryActivityScope
import com.ss.android.ugc.aweme.tako.arch.scope.TakoFragmentScope
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerCardScope
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoMixCardComponentScope
import com.ss.android.ugc.feed.platform.cell.RootCellScope
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoMetaContainerScope
import com.ss.android.ugc.feed.platform.container.scope.BottomBarComponentScope
import com.ss.android.ugc.feed.platform.container.scope.CommonBannerProviderScope
import com.ss.android.ugc.feed.platform.container.scope.FcpMetaTagContainerScope
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope
import com.ss.android.ugc.feed.platform.container.scope.VideoTagComponentScope
import com.ss.android.ugc.feed.platform.panel.RootPanelScope
import com.ss.android.ugc.profile.business.profile.tab.card.protocol.GuideCardScope
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsScope
import com.ss.android.ugc.profile.platform.standard.protocol.ProfilePlatformScope
import com.ss.android.ugc.tiktok.addyours.hub.AddYoursHubScope
import com.ss.android.ugc.tiktok.addyours.ui.fragment.AddYoursDetailScope
import com.ss.android.ugc.tiktok.addyours.ui.fragment.AddYoursInviteScope
import com.ss.android.ugc.tiktok.im.contact.selector.api.scope.ContactSelectorFragmentScope

public object ProtocolRegistry {

    /**
     * Creates and registers a fresh store on every call without checking for an existing one; the
     * callers look up SourceRegistry first. Returns null in three cases: the name hash is not
     * listed, the global host is missing for a GScope protocol, or no host in the tree declares
     * the scope.
     */
    @JvmStatic
    public fun <protocolType : ProtocolMarker> resolveProtocol(
        abilityHost: AbilityHost?,
        clazz: Class<protocolType>,
    ): DualListStore<protocolType>? {
        // класс скоупа выбирается по хэшу канонического имени протокола
        val resolvedScopeClass: Class<*> =
            when (clazz.canonicalName.hashCode()) {

                -2136819703,
                -1896368064,
                -1141926203,
                -369488424,
                971793793,
                1504617197,
                1973375497,
                -> RootPanelScope::class.java

                -2084921414,
                -2016134966,
                -1928435715,
                -1878120378,
                -1718707955,
                -1553285573,
                -1503723653,
                -1152292978,
                -1147347154,
                -408894244,
                -207550131,
                -195879631,
                376117581,
                443506685,
                926043947,
                1095498383,
                1374116915,
                1643346016,
                1740808779,
                1764710771,
                -> GScope::class.java

                -2044829021,
                -1493547047,
                -943336002,
                -622567803,
                90798048,
                447205828,
                1209920934,
                1598278973,
                1663814241,
                -> MainActivityScope::class.java

                -1978536551,
                -1308573316,
                -1250860587,
                -1200822497,
                -1147306100,
                -258796882,
                404019723,
                573806145,
                1474042900,
                -> TakoFragmentScope::class.java

                -1974607617,
                -> PhotoViewCellScope::class.java

                -1935249261,
                -1780839876,
                -1776795734,
                -1765310049,
                -1645086453,
                -745698837,
                -726156690,
                -255942609,
                -152784337,
                73802702,
                1415605744,
                1640461302,
                1688985878,
                1693312277,
                1904755730,
                2020351597,
                2095519659,
                -> VideoCellScope::class.java

                -1913875232,
                -1381312301,
                -1275581654,
                -1265930421,
                -871013717,
                -795450547,
                -527750084,
                -462341426,
                -297744336,
                -158301098,
                71880463,
                131547734,
                385884903,
                1762876797,
                -> ChatRoomScope::class.java

                -1896791951,
                252564321,
                324895646,
                -> VideoTagComponentScope::class.java

                -1871526449,
                1173138291,
                -> CommentKeyboardScope::class.java

                -1859850284,
                -1212363741,
                813526151,
                -> InboxFragmentScope::class.java

                -1850386672,
                -1617948730,
                208730157,
                631306227,
                1128886808,
                2121513455,
                -> CommerceAgentFragmentScope::class.java

                -1628873720,
                -859710688,
                -443500750,
                -425208192,
                -392122103,
                -61650571,
                982760650,
                1081613134,
                1453992039,
                1857916333,
                1935508180,
                -> RootCellScope::class.java

                -1592852135,
                1381747468,
                -> CellInteractAreaScope::class.java

                -1574994365,
                -> MainPageFragmentScope::class.java

                -1545169242,
                227467121,
                808493588,
                1255903944,
                -> CommentPageScope::class.java

                -1494130108,
                -443822482,
                349914761,
                548740602,
                -> SideBarScope::class.java

                -1483173933,
                -> NotificationResultFragmentScope::class.java

                -1336386994,
                49684722,
                -> MinisMainScope::class.java

                -1296395111,
                1761851988,
                -> InboxSearchFragmentScope::class.java

                -1292802488,
                -> LandscapeSplitScope::class.java

                -1282648807,
                -> VideoMetaContainerScope::class.java

                -1139776791,
                -> LandscapeFeedScope::class.java

                -1044094699,
                193754877,
                206148786,
                984320049,
                1410094004,
                1605106779,
                -> PhotoSlideScope::class.java

                -1028268480,
                -> CommonBannerProviderScope::class.java

                -746246459,
                -> EditShareScope::class.java

                -671460661,
                -> FollowerFragmentScope::class.java

                -601051215,
                800348825,
                -> MainFragmentScope::class.java

                -463576656,
                -> SearchContainerFragmentScope::class.java

                -404482209,
                -> SearchDetailBottomBarScope::class.java

                -386532764,
                -> AddYoursHubScope::class.java

                -352076623,
                -> AddYoursBottomButtonScope::class.java

                -348174611,
                -> PoiPublishExtensionScope::class.java

                -279716389,
                -> ContactAssemScope::class.java

                -197563058,
                -> CommentPhotoDetailScope::class.java

                -187864089,
                -> SearchNimbleContainerCardScope::class.java

                // Matching uses String.hashCode of the canonical name, not the name itself, so any
                // class whose name hashes to a listed value gets that scope. For example, a hash
                // of 1564500000 selects FindSchoolFriendsScope. An unlisted hash takes the else
                // branch and returns null.
                129039226,
                488880889,
                1730996373,
                -> SearchFragmentScope::class.java

                252437860,
                -> TakoAnswerCardScope::class.java

                358982556,
                -> ActionBarScope::class.java

                459699882,
                -> FanGroupJoinPanelScope::class.java

                540590414,
                -> BannerInteractAreaScope::class.java

                763620111,
                -> DetailPageBottomBarScope::class.java

                806984992,
                -> ProfileTabBarScope::class.java

                855520775,
                1239251751,
                -> AddYoursDetailScope::class.java

                871672467,
                -> FeedCollectionProtocolScope::class.java

                1035565374,
                -> FriendsFeedFragmentV3Scope::class.java

                1220450523,
                -> BottomBarComponentScope::class.java

                1338655905,
                1781954802,
                -> ContactSelectorFragmentScope::class.java

                1513657491,
                -> GuideCardScope::class.java

                1530414432,
                -> AddYoursInviteScope::class.java

                1564427289,
                -> PoiSearchScope::class.java

                1564500000,
                -> FindSchoolFriendsScope::class.java

                1745949551,
                -> VideoBottomDescLabelContainerScope::class.java

                1767026358,
                -> ProfilePlatformScope::class.java

                1779707909,
                -> FeedBottomButtonContainerScope::class.java

                1805558492,
                -> StoryGalleryActivityScope::class.java

                1865412155,
                -> FcpMetaTagContainerScope::class.java

                2050635501,
                -> IMRecordPageScope::class.java

                2128670972,
                -> TakoMixCardComponentScope::class.java
                else -> return null
            }

        // Chooses which host owns the store; SourceRegistry ties the store to this host.
        val resolvedAbilityHost: AbilityHost =
            if (resolvedScopeClass == GScope::class.java) {
                // GScope protocols ignore the passed host and always register on the global host.
                // If there is no global host, the method returns null.
                GScope.globalHost ?: return null
            } else {
                // Starts from the caller's own host, which may itself declare the scope.
                var current: AbilityHost? = abilityHost
                var matchedTarget: AbilityHost? = null

                // поднимаемся по дереву, пока хост не объявит нужный скоуп
                while (current != null && current != GScope.globalHost) {
                    // A node without a host object ends the whole resolution with null rather than
                    // moving on to the parent.
                    val target = current.host ?: return null
                    var foundTarget = false
                    // Walks the concrete class and then each superclass, asking ScopeClassLookup
                    // at each level. Implemented interfaces are not visited as separate steps.
                    var typeCursor: Class<*>? = target.javaClass
                    while (typeCursor != null) {
                        val scopeClasses = ScopeClassLookup.scopeClassesOf(typeCursor)
                        if (scopeClasses.contains(resolvedScopeClass)) {
                            foundTarget = true
                            break
                        }
                        // superclass becomes null after Object, which ends the inner loop.
                        typeCursor = typeCursor.superclass
                    }
                    // The nearest matching host wins: if both a child and its parent declare the
                    // scope, the store lands on the child.
                    if (foundTarget) {
                        matchedTarget = current
                        break
                    }
                    // Climbing stops at the global host without testing it, so non-GScope
                    // protocols are never registered there.
                    current = current.tree.parent
                }
                // Reaching the tree root or the global host without a match yields null.
                matchedTarget ?: return null
            }

        // Within this object, loaded is set only in getProtocolItems.
        val protocol: DualListStore<protocolType> = DualListStore()
        // The key uses clazz.name, the binary name with $ for nested classes, while scope lookup
        // hashes canonicalName, which uses a dot. For a nested Outer.Inner the key is therefore
        // protocol-tag-Outer$Inner. If building the string yields null, every protocol falls back
        // to the one shared default key.
        val protocolKey: String =
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(PROTOCOL_KEY_PREFIX).append(clazz.name),
            ) ?: DEFAULT_PROTOCOL_KEY
        // Registering under the resolved host, the store type and this key lets the other three
        // methods find the store with SourceRegistry.find.
        SourceRegistry.register(
            resolvedAbilityHost,
            protocol,
            DualListStore::class.java,
            protocolKey,
        )
        // The caller gets the same instance that was registered, so items added to it are seen by
        // later lookups.
        return protocol
    }

    /**
     * Returns the protocol's items for this host and loads the known ability classes into the
     * store on first use. Returns null only when no store exists and none can be resolved.
     */
    @JvmStatic
    public fun <protocolType : ProtocolMarker> getProtocolItems(
        abilityHost: AbilityHost?,
        clazz: Class<protocolType>,
    ): List<protocolType>? {
        val protocolKey: String =
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(PROTOCOL_KEY_PREFIX).append(clazz.name),
            ) ?: DEFAULT_PROTOCOL_KEY
        val registeredEntry =
            SourceRegistry.find(abilityHost, protocolKey, DualListStore::class.java, null)
        // The stored source is cast without a check; element types are not verified at run time.
        var protocol: DualListStore<protocolType>? =
            registeredEntry?.source as DualListStore<protocolType>?

        if (protocol != null && protocol.loaded) {
            // Fast path: a loaded store is served without calling AbilityClassLookup again.
            return protocol.getItems()
        }

        // A store that is found but not yet loaded, such as one created by addProtocolItems, is
        // reused and loaded below rather than replaced.
        if (protocol == null) {
            protocol = resolveProtocol(abilityHost, clazz) ?: return null
        }

        // Ability classes are looked up by canonical name. A null result still leaves the store
        // marked loaded, so an empty lookup is not retried.
        val scopedItems =
            AbilityClassLookup.getAbilityClasses(clazz.canonicalName) as List<protocolType>?
        protocol.loaded = true
        if (scopedItems != null) {
            // Scoped items are added with false, while items from addProtocolItems are added with
            // true.
            protocol.addItems(scopedItems, false)
        }
        // Example: the first call with no entry resolves a store, loads it and returns its items;
        // the second call takes the fast path above.
        return protocol.getItems()
    }

    /**
     * Appends items to this host's store, creating and registering one through resolveProtocol
     * when the lookup finds none. If resolution fails, the items are dropped without notice. The
     * store is not marked loaded here, so a later getProtocolItems still adds the ability classes.
     */
    @JvmStatic
    public fun <protocolType : ProtocolMarker> addProtocolItems(
        abilityHost: AbilityHost?,
        clazz: Class<protocolType>,
        items: List<protocolType>,
    ) {
        val protocolKey: String =
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(PROTOCOL_KEY_PREFIX).append(clazz.name),
            ) ?: DEFAULT_PROTOCOL_KEY
        val registeredEntry =
            SourceRegistry.find(abilityHost, protocolKey, DualListStore::class.java, null)
        val protocol: DualListStore<protocolType>? =
            if (registeredEntry != null) {
                registeredEntry.source as DualListStore<protocolType>?
            } else {
                resolveProtocol(abilityHost, clazz)
            }
        protocol?.addItems(items, true)
    }

    /**
     * Removes one item from the store's primary list for this host. With no existing entry, it
     * first resolves and registers a fresh store, then attempts the removal on it.
     */
    @JvmStatic
    public fun <protocolType : ProtocolMarker> removeProtocolItem(
        abilityHost: AbilityHost?,
        clazz: Class<protocolType>,
        item: protocolType,
    ) {
        val protocolKey: String =
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(PROTOCOL_KEY_PREFIX).append(clazz.name),
            ) ?: DEFAULT_PROTOCOL_KEY
        val registeredEntry =
            SourceRegistry.find(abilityHost, protocolKey, DualListStore::class.java, null)
        val protocol: DualListStore<protocolType>? =
            if (registeredEntry != null) {
                registeredEntry.source as DualListStore<protocolType>?
            } else {
                resolveProtocol(abilityHost, clazz)
            }
        if (protocol != null) {
            // Holds the store instance's monitor during the removal, the same lock any other
            // synchronized(store) block takes.
            synchronized(protocol) {
                // primaryItems is cast to ArrayList; any other list type there throws
                // ClassCastException.
                val primary = protocol.primaryItems as ArrayList<protocolType>
                // ArrayList.remove removes only the first element equal to item and returns
                // whether it did, which is ignored here. A missing item leaves the list unchanged.
                primary.remove(item)
            }
        }
    }

    /**
     * Prefix for every SourceRegistry key built here, followed by the protocol's binary class
     * name.
     */
    private const val PROTOCOL_KEY_PREFIX: String = "protocol-tag-"
    /**
     * Used when building the key returns null, so all protocols then share this one key.
     */
    private const val DEFAULT_PROTOCOL_KEY: String = "source_default_key"
}
