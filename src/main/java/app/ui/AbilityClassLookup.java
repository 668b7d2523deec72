/*
 * Sorts classes into a fixed set of scope classes by the hash code of each class's canonical name.
 * The single static method reads the name, hashes it with String.hashCode, and switches on that
 * int. Each group of case labels falls through to one return of an imported scope class, cast to
 * Class<Object>. A hash that no group lists returns null. No field or other state is kept, so each
 * call depends only on its argument. Many hashes share one return, so many distinct classes can
 * resolve to the same scope.
 */
package app.ui;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.assem.scope.LinkMicScope;
import com.bytedance.android.live.liveinteract.multihost.biz.helper.MultiHostScope;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.MatchPowerUpScope;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.MatchScope;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.GiftAnchorPanelGiftPageScope;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.GiftAnchorPanelScope;
import com.bytedance.pipo.stellar.base.fragment.StellarFragmentScope;
import com.ss.android.ugc.aweme.comment.exposedcmt.FypExposedCommentScope;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.CommentKeyboardScope;
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerCellScope;
import com.ss.android.ugc.aweme.commentv2.CommentPageScope;
import com.ss.android.ugc.aweme.commentv2.keyboard.inboxquickcomment.SingleCommentKeyboardVScope;
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.scope.CommerceAgentFragmentScope;
import com.ss.android.ugc.aweme.commercialize.tcm.view.TcmOrderStatusVSCope;
import com.ss.android.ugc.aweme.detail.DetailFragmentScope;
import com.ss.android.ugc.aweme.dsp.arch.AudioCardScope;
import com.ss.android.ugc.aweme.dsp.arch.FragmentScope;
import com.ss.android.ugc.aweme.dsp.journey.JourneyScope;
import com.ss.android.ugc.aweme.dsp.library.LibraryScope;
import com.ss.android.ugc.aweme.dsp.minittm.adjusttag.TabFragmentScope;
import com.ss.android.ugc.aweme.ecommerce.mix.base.MixContainerScope;
import com.ss.android.ugc.aweme.ecommerce.search.page.ECSearchPageScope;
import com.ss.android.ugc.aweme.ecommerce.search.page.ai.EcAISearchScope;
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.SearchVerticalScope;
import com.ss.android.ugc.aweme.ecommerce.search.vision.ability.PhotoSearchRootFragmentScope;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoScope;
import com.ss.android.ugc.aweme.explore.scope.ExploreFragmentContainerScope;
import com.ss.android.ugc.aweme.feed.adapter.CellInteractAreaScope;
import com.ss.android.ugc.aweme.feed.adapter.PanelScope;
import com.ss.android.ugc.aweme.feed.adapter.VideoBottomDescLabelContainerScope;
import com.ss.android.ugc.aweme.feed.assem.earlyfeedback.EarlyFeedbackScope;
import com.ss.android.ugc.aweme.feed.assem.quickreply.QuickDMFeedReplyScope;
import com.ss.android.ugc.aweme.feed.scope.LandscapeFeedScope;
import com.ss.android.ugc.aweme.friendstab.ui.tab.scope.FriendsFeedFragmentV3Scope;
import com.ss.android.ugc.aweme.home.scope.WalletHomeScope;
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope;
import com.ss.android.ugc.aweme.im.ui.scope.HistorySearchFragmentScope;
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope;
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditFragmentScope;
import com.ss.android.ugc.aweme.inbox.bulletin.scope.BulletinEmojiCellScope;
import com.ss.android.ugc.aweme.inbox.bulletin.scope.BulletinSelectEmojiSheetScope;
import com.ss.android.ugc.aweme.inbox.search.InboxSearchFragmentScope;
import com.ss.android.ugc.aweme.inbox.widget.v2.FollowerFragmentScope;
import com.ss.android.ugc.aweme.inbox.widget.v2.InboxFragmentScope;
import com.ss.android.ugc.aweme.inbox.widget.v2.notification.NotificationResultFragmentScope;
import com.ss.android.ugc.aweme.inbox.workbench.scope.WorkbenchCardCellScope;
import com.ss.android.ugc.aweme.input.DanmakuKeyboardScope;
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareVSCope;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.ContactAssemScope;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.OperationAssemScope;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SendAssemScope;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.ShareImRootScope;
import com.ss.android.ugc.aweme.internalshare.impl.sharetouser.InternalShareDirectInputScope;
import com.ss.android.ugc.aweme.minidrama.tab.v2.DramaTopTabMainFragmentScope;
import com.ss.android.ugc.aweme.music.highlight.HighlightScope;
import com.ss.android.ugc.aweme.notification.sysnotice.ability.SystemNotificationFragmentScope;
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimFragmentScope;
import com.ss.android.ugc.aweme.poi.creator.PromoteStoresScope;
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailScope;
import com.ss.android.ugc.aweme.popularfeed.scope.FeedPopularFragmentScope;
import com.ss.android.ugc.aweme.scope.MainActivityScope;
import com.ss.android.ugc.aweme.scope.MainFragmentScope;
import com.ss.android.ugc.aweme.scope.MainPageFragmentScope;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardScope;
import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentScope;
import com.ss.android.ugc.aweme.search.pages.result.common.research.core.vability.SearchFragmentScope;
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoScope;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchCLASubtitleClickScope;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoScope;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.aggregatedvideo.common.ui.VideoSubCardScope;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentSource;
import com.ss.android.ugc.aweme.search.pages.sevensplitscreen.ability.SearchSevenSplitScreenRootFragmentScope;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.VisualSearchRootFragmentScope;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.ability.SmartSearchRootFragmentScope;
import com.ss.android.ugc.aweme.sidebar.components.protocol.SideBarScope;
import com.ss.android.ugc.aweme.stemfeed.scope.StemFeedFragmentScope;
import com.ss.android.ugc.aweme.story.feed.immersive.scope.StoryTitleBarScope;
import com.ss.android.ugc.aweme.tako.arch.scope.TakoFragmentScope;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoCardCellScope;
import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoCreateTemplateScope;
import com.ss.android.ugc.aweme.tako.ui.TakoBotCenterScope;
import com.ss.android.ugc.aweme.topicfeed.scope.TopicFeedFragmentScope;
import com.ss.android.ugc.feed.platform.cell.RootCellScope;
import com.ss.android.ugc.feed.platform.cell.interact.info.annotation.VideoAnnotationContainerScope;
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.assem.FcpContainerScope;
import com.ss.android.ugc.feed.platform.container.scope.BottomBarComponentScope;
import com.ss.android.ugc.feed.platform.container.scope.CommonBannerProviderScope;
import com.ss.android.ugc.feed.platform.container.scope.CommonVideoCellScope;
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope;
import com.ss.android.ugc.feed.platform.panel.RootPanelScope;
import com.ss.android.ugc.nearby.container.NearbyFragmentScope;
import com.ss.android.ugc.nearby.roaming.NearbyRegionScope;
import com.ss.android.ugc.now.interaction.CommentListFragmentScope;
import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowScope;

// Maps a class's canonical name, through its hash code, to the matching scope class,
// or returns null when none matches.
public final class AbilityClassLookup {
    /**
     * Takes a class and returns the scope class listed for it, or null. The argument is
     * dereferenced at once, so a null argument throws NullPointerException before any lookup
     * happens. The result is a Class object, not an instance of the scope. Because every branch
     * returns through the same Class<Object> type, the caller gets no compile-time link between
     * the class passed in and the scope handed back. Any cast the caller needs must be made at its
     * own risk.
     */
    public static Class<Object> resolveScopeClass(Class<?> scopeClass) {
        // Class.getCanonicalName returns null for local and anonymous classes, and for arrays of
        // them. Such an argument therefore throws NullPointerException on the next line instead of
        // reaching the default branch. For nested classes the canonical name uses dots, not the
        // dollar signs that getName uses, and it is this dotted form that gets hashed and must
        // match a label.
        String canonicalName = scopeClass.getCanonicalName();
        // Only the int hash decides the branch, and the name itself is never compared afterwards,
        // so any two names with equal hashes resolve to the same result. String.hashCode adds up
        // each char times a power of 31 in int arithmetic that wraps on overflow. That is why the
        // labels spread across both negative and positive ints. For example, "ab" gives 97 * 31 +
        // 98 = 3105. Java rejects duplicate case labels, so each hash can appear in only one group
        // below.
        switch (canonicalName.hashCode()) {
            // This is the largest group: 116 labels, from here down to the return, all fall
            // through to VideoCellScope. To send one more class here, add the hash of its
            // canonical name as another label in this run. Labels inside each group are in
            // ascending order, and groups are ordered by their first label. Neither order changes
            // which scope a hash gets, since a switch picks the matching label no matter where it
            // sits.
            case -2141538595:
            case -2131273863:
            case -2117071527:
            case -2107262243:
            case -2100854320:
            case -2065189638:
            case -2034101407:
            case -2016640377:
            case -1931704516:
            case -1904077946:
            case -1877745982:
            case -1812025374:
            case -1712106744:
            case -1620210743:
            case -1598644368:
            case -1473951557:
            case -1472213694:
            case -1457802373:
            case -1354300871:
            case -1312751005:
            case -1210784679:
            case -1169263539:
            case -1131140269:
            case -1116860028:
            case -1053228885:
            case -972069985:
            case -922222255:
            case -916627069:
            case -905940199:
            case -860445529:
            case -832563578:
            case -832245557:
            case -828499948:
            case -817140355:
            case -789123018:
            case -758882088:
            case -751325392:
            case -666077674:
            case -651912018:
            case -647875625:
            case -574489147:
            case -556512712:
            case -496164725:
            case -477493971:
            case -429318727:
            case -412516219:
            case -405340695:
            case -346279423:
            case -259441198:
            case -193890719:
            case -184369765:
            case -180829065:
            case -155505264:
            case -109404956:
            case -87748674:
            case -78363505:
            case -49398551:
            case -20851065:
            case -16814679:
            case 49691396:
            case 102985896:
            case 136784447:
            case 144986585:
            case 148873772:
            case 223331207:
            case 229016414:
            case 280727298:
            case 328263962:
            case 414912799:
            case 443726284:
            case 455427571:
            case 466791556:
            case 550155379:
            case 590769579:
            case 629544237:
            case 676464558:
            case 687347569:
            case 744350858:
            case 762396125:
            case 783458328:
            case 806430401:
            case 859468410:
            case 896010916:
            case 905594967:
            case 993373654:
            case 1029489929:
            case 1032212285:
            case 1138953562:
            case 1144784156:
            case 1155187056:
            case 1165736435:
            case 1205224947:
            case 1215530286:
            case 1229862352:
            case 1244115485:
            case 1248994953:
            case 1300944977:
            case 1311570918:
            case 1334075177:
            case 1355104774:
            case 1463205213:
            case 1479031592:
            case 1493204508:
            case 1530587428:
            case 1560571113:
            case 1566998288:
            case 1568720375:
            case 1600023428:
            case 1649553494:
            case 1742177753:
            case 1781982678:
            case 1804422228:
            case 1917770024:
            case 1941653833:
            case 1971159570:
            case 2048052340:
                // The cast goes through the raw Class type because a Class of a specific scope
                // cannot be cast directly to Class<Object>. The compiler accepts the two-step form
                // as an unchecked conversion. With generics erased, nothing about the type
                // argument is checked at run time. Every later return uses the same pattern.
                return (Class<Object>) (Class) VideoCellScope.class;
            // Seven hashes resolve to TakoFragmentScope. This group is unrelated to the Tako card
            // cell, create template and bot center scopes returned further down, each of which has
            // its own single label.
            case -2132909044:
            case -2045317420:
            case -951877212:
            case 456503513:
            case 583447868:
            case 584814039:
            case 2017022190:
                return (Class<Object>) (Class) TakoFragmentScope.class;
            // This is the second-largest group: 56 labels mapping to RootPanelScope. It is a
            // different result from PanelScope, which has its own two-label group further down. A
            // class's hash must be placed under the one it is meant to get, because nothing else
            // tells the two apart.
            case -2102626957:
            case -2035523554:
            case -2021424687:
            case -1996443098:
            case -1860815867:
            case -1604010572:
            case -1544183122:
            case -1463829795:
            case -1360875123:
            case -1265398830:
            case -1258986933:
            case -1236297514:
            case -1134834761:
            case -998920429:
            case -950925715:
            case -934552109:
            case -843579490:
            case -832216322:
            case -827329592:
            case -733131012:
            case -721105229:
            case -464386115:
            case -292136012:
            case -252390251:
            case -168195021:
            case -128955267:
            case -76107853:
            case -16063492:
            case 39224906:
            case 138432256:
            case 150134619:
            case 438363465:
            case 476418352:
            case 519754333:
            case 528344913:
            case 544725230:
            case 861651795:
            case 881880326:
            case 1074334411:
            case 1079033627:
            case 1143713310:
            case 1151031449:
            case 1296047993:
            case 1393674221:
            case 1431079234:
            case 1476451645:
            case 1570964940:
            case 1779858594:
            case 1883218582:
            case 1889187972:
            case 1969856132:
            case 1989385907:
            case 2067789642:
            case 2089499660:
            case 2116508635:
            case 2129690801:
                return (Class<Object>) (Class) RootPanelScope.class;
            // Four hashes resolve to PoiClaimFragmentScope. They are kept apart from the
            // PoiDetailScope and PromoteStoresScope groups below, so each of those names gets only
            // its own scope.
            case -2076409675:
            case 438452235:
            case 808526756:
            case 1103320491:
                return (Class<Object>) (Class) PoiClaimFragmentScope.class;
            // Twenty-four hashes fall through to MainActivityScope. It is one of three top-level
            // scopes that are returned separately; the others are MainFragmentScope and
            // MainPageFragmentScope, each with its own group.
            case -2071148470:
            case -2002560905:
            case -1994490971:
            case -1902566840:
            case -1637548447:
            case -1297558814:
            case -1222730094:
            case -935865689:
            case -882608657:
            case -700243652:
            case -641279993:
            case -556924923:
            case -220922970:
            case -103993180:
            case 32270333:
            case 154805478:
            case 391341784:
            case 428147899:
            case 480406480:
            case 723555328:
            case 1142664397:
            case 1353757167:
            case 1529586913:
            case 1953082163:
                return (Class<Object>) (Class) MainActivityScope.class;
            // Ten hashes resolve to LandscapeFeedScope.
            case -2048925869:
            case -2020384924:
            case -1901033775:
            case -1850012184:
            case -1611563263:
            case -1607372477:
            case -1567494017:
            case 95148254:
            case 802344177:
            case 1930343144:
                return (Class<Object>) (Class) LandscapeFeedScope.class;
            // Many groups from here on hold a single label, so exactly one hashed name reaches
            // each of those returns. A second class can share such a scope by adding its hash as a
            // new label directly above the return. Because duplicate labels do not compile, a hash
            // already used elsewhere must first be removed from its old group.
            case -2048697543:
                return (Class<Object>) (Class) CommentInnerCellScope.class;
            case -2021791179:
                return (Class<Object>) (Class) NearbyFragmentScope.class;
            // Six hashes resolve to VisualSearchRootFragmentScope. It is distinct from the smart
            // search, photo search and seven split screen root scopes, each of which is reached by
            // a single label of its own.
            case -2019758652:
            case -1495617075:
            case -987000102:
            case -219181084:
            case 1131623934:
            case 1797101970:
                return (Class<Object>) (Class) VisualSearchRootFragmentScope.class;
            case -2018752115:
                return (Class<Object>) (Class) WalletHomeScope.class;
            // Twelve hashes fall through to InboxFragmentScope. The separate inbox search,
            // follower and notification result groups below return other scopes even though the
            // classes may sit near each other.
            case -1992584216:
            case -1235492876:
            case -601125816:
            case -512410454:
            case -268731487:
            case -108806088:
            case 13011612:
            case 123923050:
            case 194485179:
            case 257555276:
            case 1641017393:
            case 2090546137:
                return (Class<Object>) (Class) InboxFragmentScope.class;
            // Twelve hashes resolve to BulletinEditFragmentScope. The other bulletin scopes are
            // the fragment, emoji cell and emoji sheet scopes, and each has its own group, so a
            // bulletin class must be listed under the exact scope it belongs to.
            case -1947376122:
            case -1755292354:
            case -1428468193:
            case -1397187293:
            case -951319067:
            case -594882052:
            case -583576347:
            case -214791378:
            case 147485883:
            case 658253938:
            case 813564617:
            case 1891042189:
                return (Class<Object>) (Class) BulletinEditFragmentScope.class;
            // Six hashes resolve to MainFragmentScope.
            case -1938039177:
            case -1573931489:
            case -1534603512:
            case 548277498:
            case 1047333186:
            case 1875681240:
                return (Class<Object>) (Class) MainFragmentScope.class;
            case -1891552453:
            case 712792310:
            case 1554703794:
                return (Class<Object>) (Class) QuickShareVSCope.class;
            // Nine hashes fall through to ChatRoomScope.
            case -1830378305:
            case -845297968:
            case -309746845:
            case 41217937:
            case 447899252:
            case 497087263:
            case 977498122:
            case 1452669823:
            case 1988261386:
                return (Class<Object>) (Class) ChatRoomScope.class;
            case -1809055789:
                return (Class<Object>) (Class) DetailFragmentScope.class;
            case -1786045749:
                return (Class<Object>) (Class) FcpContainerScope.class;
            case -1748301501:
            case -235170859:
            case 1047923767:
            case 1615211880:
                return (Class<Object>) (Class) CampusFlowScope.class;
            // Two hashes map to GiftAnchorPanelScope. The gift page scope from the same package is
            // a separate single-label group further down, so a name listed here never reaches it.
            case -1741740846:
            case -1693532332:
                return (Class<Object>) (Class) GiftAnchorPanelScope.class;
            case -1715811374:
            case -1715472472:
            case -536348941:
            case 1082365663:
                return (Class<Object>) (Class) StemFeedFragmentScope.class;
            // Three hashes share MatchPowerUpScope. MatchScope, from the same package, has its own
            // two-label group lower in the switch.
            case -1696693832:
            case -883074619:
            case 1689262314:
                return (Class<Object>) (Class) MatchPowerUpScope.class;
            case -1684082298:
            case -1395943517:
            case -1068315276:
            case -516586903:
            case 795746295:
                return (Class<Object>) (Class) CommentKeyboardScope.class;
            case -1672577172:
            case 436252153:
                return (Class<Object>) (Class) ECSearchPageScope.class;
            case -1669038589:
            case -141581021:
                return (Class<Object>) (Class) CellInteractAreaScope.class;
            case -1635867683:
            case -1063255222:
            case -466522815:
            case 992903426:
                return (Class<Object>) (Class) FollowerFragmentScope.class;
            case -1604203620:
            case -997701040:
            case 744514706:
            case 1013447067:
                return (Class<Object>) (Class) PoiDetailScope.class;
            case -1602605206:
                return (Class<Object>) (Class) ContactAssemScope.class;
            case -1578047387:
            case 1506429533:
                return (Class<Object>) (Class) PanelScope.class;
            case -1558906226:
            case -1019142950:
            case -583003436:
            case -15928455:
            case 475835172:
                return (Class<Object>) (Class) NotificationResultFragmentScope.class;
            case -1488075468:
            case -1344084053:
                return (Class<Object>) (Class) VideoAnnotationContainerScope.class;
            case -1437951886:
            case 1576023503:
            case 2139062866:
                return (Class<Object>) (Class) TabFragmentScope.class;
            case -1391692958:
            case -1290842769:
            case -1245798836:
            case -401309380:
            case 932331992:
                return (Class<Object>) (Class) SearchVerticalScope.class;
            case -1368434413:
            case 293667815:
            case 1567676036:
            case 2007555203:
                return (Class<Object>) (Class) LinkMicScope.class;
            // Ten hashes map to CommonVideoCellScope. This is not the VideoCellScope returned by
            // the first group. Both come from the same container scope package, but they are
            // different classes, and only the hash chooses between them.
            case -1368266133:
            case -1293470206:
            case -1279351047:
            case -1143000686:
            case -959555912:
            case -902258490:
            case -185125902:
            case 1841867199:
            case 1856293165:
            case 2012153696:
                return (Class<Object>) (Class) CommonVideoCellScope.class;
            case -1367498307:
                return (Class<Object>) (Class) SideBarScope.class;
            case -1362108084:
            case 469515738:
            case 1592459404:
                return (Class<Object>) (Class) FriendsFeedFragmentV3Scope.class;
            case -1351615169:
            case 592606728:
            case 1771730259:
                return (Class<Object>) (Class) TopicFeedFragmentScope.class;
            case -1261074875:
            case 1233983538:
                return (Class<Object>) (Class) QuickDMFeedReplyScope.class;
            case -1243879443:
            case 1973353692:
                return (Class<Object>) (Class) OperationAssemScope.class;
            // This CommentPageScope is the imported one, so three hashes reach it. Another class
            // with the same simple name, from a different package, is returned under its full name
            // further down.
            case -1220573421:
            case 878132807:
            case 1550314374:
                return (Class<Object>) (Class) CommentPageScope.class;
            // Eleven hashes fall through to BulletinFragmentScope.
            case -1191140750:
            case -1182243573:
            case -1158351792:
            case -330571869:
            case 349556117:
            case 739292483:
            case 1276376500:
            case 1557136895:
            case 1631640230:
            case 1677026914:
            case 1879009876:
                return (Class<Object>) (Class) BulletinFragmentScope.class;
            case -1174640001:
            case 1864980331:
            case 1940864862:
            case 1941203764:
                return (Class<Object>) (Class) FeedPopularFragmentScope.class;
            case -1142398310:
                return (Class<Object>) (Class) WorkbenchCardCellScope.class;
            case -1128091102:
                return (Class<Object>) (Class) TakoCardCellScope.class;
            case -1086323985:
            case 2142927800:
                return (Class<Object>) (Class) MatchScope.class;
            case -1061767398:
                return (Class<Object>) (Class) GiftAnchorPanelGiftPageScope.class;
            case -1056908010:
                return (Class<Object>) (Class) HighlightScope.class;
            case -1006913275:
                return (Class<Object>) (Class) VideoSubCardScope.class;
            // Eleven hashes resolve to SearchFragmentScope. This is separate from
            // SearchResultFragmentScope and the other search scopes, each of which has its own
            // group.
            case -983374560:
            case -844176274:
            case -620075026:
            case -523800355:
            case -509400198:
            case -416843759:
            case 272856951:
            case 823465523:
            case 1173993348:
            case 1692970876:
            case 1969968880:
                return (Class<Object>) (Class) SearchFragmentScope.class;
            // Five hashes map to the FragmentScope imported from the dsp arch package.
            // AudioCardScope, from that same package, has its own single label near the end.
            case -928968259:
            case -48221874:
            case 668511829:
            case 1534287719:
            case 1935783682:
                return (Class<Object>) (Class) FragmentScope.class;
            // Four hashes resolve to MainPageFragmentScope.
            case -892200181:
            case -825782664:
            case 1391480285:
            case 1649727721:
                return (Class<Object>) (Class) MainPageFragmentScope.class;
            case -845673579:
                return (Class<Object>) (Class) SystemNotificationFragmentScope.class;
            case -811442224:
            case -646069758:
            case -298666335:
                return (Class<Object>) (Class) MixContainerScope.class;
            case -797132665:
            case 1464783441:
            case 1794688217:
                return (Class<Object>) (Class) InboxSearchFragmentScope.class;
            case -710652070:
            case -472434776:
            case -277315885:
            case 831810521:
                return (Class<Object>) (Class) EcTakePhotoScope.class;
            case -680455559:
                return (Class<Object>) (Class) BulletinSelectEmojiSheetScope.class;
            case -643621361:
                return (Class<Object>) (Class) SearchSevenSplitScreenRootFragmentScope.class;
            case -574073919:
                return (Class<Object>) (Class) EcAISearchScope.class;
            case -569553815:
            case 1400173381:
            case 1915663792:
                return (Class<Object>) (Class) MultiHostScope.class;
            case -439846157:
                return (Class<Object>) (Class) HistorySearchFragmentScope.class;
            case -430695812:
                return (Class<Object>) (Class) CommentListFragmentScope.class;
            case -406811683:
            case 947145260:
            case 1923796491:
                return (Class<Object>) (Class) SendAssemScope.class;
            case -336590665:
                return (Class<Object>) (Class) StoryTitleBarScope.class;
            case -242179478:
                return (Class<Object>) (Class) BottomBarComponentScope.class;
            case -145495641:
                return (Class<Object>) (Class) DanmakuKeyboardScope.class;
            case -122660064:
                return (Class<Object>) (Class) StellarFragmentScope.class;
            case -104154882:
                return (Class<Object>) (Class) PhotoSearchRootFragmentScope.class;
            case -83257801:
            case 1059232495:
                return (Class<Object>) (Class) RootCellScope.class;
            case -62267471:
                return (Class<Object>) (Class) TakoCreateTemplateScope.class;
            case -33431457:
                return (Class<Object>) (Class) LibraryScope.class;
            case 839621:
            case 348606558:
            case 1239379587:
                return (Class<Object>) (Class) SearchResultFragmentScope.class;
            case 54512314:
            case 1580537907:
                return (Class<Object>) (Class) FypExposedCommentScope.class;
            // This return is reached by one hash only and is cast the same way as every scope
            // class.
            case 138998795:
                return (Class<Object>) (Class) SearchTopFragmentSource.class;
            case 145456215:
                return (Class<Object>) (Class) SearchPhotoScope.class;
            case 297760322:
                return (Class<Object>) (Class) PromoteStoresScope.class;
            case 329572773:
                return (Class<Object>) (Class) SearchVideoScope.class;
            case 645704262:
            case 1313643522:
            case 1643992047:
                return (Class<Object>) (Class) InternalShareDirectInputScope.class;
            case 648820353:
                // The full package name is written out because the simple name CommentPageScope
                // already refers to the imported class returned earlier. Removing the qualifier
                // would silently return that other class for this hash.
                return (Class<Object>) (Class) com.ss.android.ugc.aweme.lemon.comment.scope.CommentPageScope.class;
            case 853179040:
                return (Class<Object>) (Class) BulletinEmojiCellScope.class;
            case 1044828709:
                return (Class<Object>) (Class) CommerceAgentFragmentScope.class;
            // Two hashes map to VideoBottomDescLabelContainerScope. It is imported from the feed
            // adapter package alongside CellInteractAreaScope and PanelScope, but each of those
            // has its own group.
            case 1095059851:
            case 1981813616:
                return (Class<Object>) (Class) VideoBottomDescLabelContainerScope.class;
            case 1098231754:
                return (Class<Object>) (Class) ExploreFragmentContainerScope.class;
            case 1137527149:
                return (Class<Object>) (Class) SingleCommentKeyboardVScope.class;
            case 1141746704:
                return (Class<Object>) (Class) SearchCLASubtitleClickScope.class;
            case 1340960250:
                return (Class<Object>) (Class) ShareImRootScope.class;
            case 1376919331:
            case 1688955684:
                return (Class<Object>) (Class) SearchCardScope.class;
            case 1388094129:
                return (Class<Object>) (Class) TcmOrderStatusVSCope.class;
            case 1422570620:
                return (Class<Object>) (Class) SmartSearchRootFragmentScope.class;
            case 1506908123:
                return (Class<Object>) (Class) AudioCardScope.class;
            // Two hashes resolve to NearbyRegionScope. NearbyFragmentScope is returned separately,
            // by a single label near the top.
            case 1544473409:
            case 1695440686:
                return (Class<Object>) (Class) NearbyRegionScope.class;
            case 1609884636:
                return (Class<Object>) (Class) DramaTopTabMainFragmentScope.class;
            case 1707724930:
                return (Class<Object>) (Class) CommonBannerProviderScope.class;
            case 1727051104:
                return (Class<Object>) (Class) TakoBotCenterScope.class;
            case 1826321685:
                return (Class<Object>) (Class) JourneyScope.class;
            case 1984802179:
                return (Class<Object>) (Class) EarlyFeedbackScope.class;
            // Any hash not listed above ends here, so a class that has a canonical name but no
            // mapping yields null rather than an exception. Callers must check for null before
            // using the result.
            default:
                return null;
        }
    }
}
