/*
 * Packs twenty zero-argument bodies behind one Function0 type. Two of them mark a conversation as
 * read; the rest build and return an object, mostly by calling view-model constructors. The
 * constructor stores an owner object and an index. invoke switches on that index and calls a
 * static body, which casts the owner to the type it expects, pulls collaborators out of an
 * AbilityHost scope, and passes them to a constructor or to AdServiceSingletons.createSelectorVM.
 * Several bodies look up the scope lazily. They keep the resolved SearchTreeEntry and the found
 * AbilityHost in fields of the owner and write back whatever ScopeChecker returns, so later calls
 * can skip the search.
 */
package Y;

import X.AbilityHost;
import X.AdServiceSingletons;
import X.CellRepository;
import X.ChatListCallback2;
import X.ChatListCallback3;
import X.ClickCallback;
import X.ContactListView;
import X.ContactSource2;
import X.GroupChatStatusListener;
import X.PropertyRef;
import X.ProtocolCallbackProvider;
import X.ScopeChecker;
import X.SearchBarControl;
import X.SearchTreeEntry;
import X.SelectionView;
import X.StatusListener2;

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.MessageRequestFragment;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestTopBarAssem;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.scope.MessageRequestActivityScope;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestListVM;
import com.ss.android.ugc.aweme.newselector.protocol.custom.cell.guidesearch.GuideToSearchAssem;
import com.ss.android.ugc.aweme.newselector.protocol.custom.cell.recomreason.RecomReasonAssem;
import com.ss.android.ugc.tiktok.im.contact.selector.api.protocol.custom.ContactSelectorCustomVM;
import com.ss.android.ugc.tiktok.im.contact.selector.api.scope.ContactSelectorFragmentScope;
import com.ss.android.ugc.tiktok.im.contact.selector.api.scope.SelectorContentPageContainerScope;
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorConfirmWidgetAssem;
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorContainerAssem;
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorContentPageContainerAssem;
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorSearchBarAssem;
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorSearchPageAssem;
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorSearchPageContainerAssem;
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorTabContactListAssem;
import com.ss.android.ugc.tiktok.im.contact.selector.impl.cell.SelectorSelectedContactCell;
import com.ss.android.ugc.tiktok.im.contact.selector.impl.fragment.ContactSelectorTabFragment;
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorContentPageContainerVM;
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorSearchBarVM;
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorSearchPageVM;
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorSelectedListVM;
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorStatusVM;
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorTabContactListVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements kotlin Function0, so an instance can be passed wherever a no-argument lambda
 * returning Object is expected. One class serves all twenty bodies, and the index fixed at
 * construction decides which one every invoke call runs.
 */
public class AObjectS376S0100000_14 implements Function0<Object> {
    /**
     * Body index, in the range 0..19 for any real work. It is final, so a given instance runs the
     * same body for its whole life.
     */
    public final int $arity;
    /**
     * Owner object read by the selected body. Its runtime type has to match that body's cast, for
     * example a GroupChatStatusListener for 0 and 1 or a SelectorContainerAssem for 11 to 13.
     * Otherwise the cast throws ClassCastException only when invoke runs.
     */
    public Object $tmp0;

    /**
     * Each branch passes the instance itself into the static body, so $tmp0 is read fresh on every
     * call. Reassigning $tmp0 between calls changes what the next call works on.
     */
    @Override
    public final Object invoke() {
        // $arity picks which of the merged bodies runs
        switch (this.$arity) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            case 5:
                return invoke$5(this);
            case 6:
                return invoke$6(this);
            case 7:
                return invoke$7(this);
            case 8:
                return invoke$8(this);
            case 9:
                return invoke$9(this);
            case 10:
                return invoke$10(this);
            case 11:
                return invoke$11(this);
            case 12:
                return invoke$12(this);
            case 13:
                return invoke$13(this);
            case 14:
                return invoke$14(this);
            case 15:
                return invoke$15(this);
            case 16:
                return invoke$16(this);
            case 17:
                return invoke$17(this);
            case 18:
                return invoke$18(this);
            case 19:
                return invoke$19(this);
            // Any index outside 0..19, such as 20 or -1, lands here. invoke then returns null
            // rather than throwing, so such a caller gets null instead of an object.
            default:
                return null;
        }
    }

    /**
     * Takes the owner first and the body index second. For example, new
     * AObjectS376S0100000_14(fragment, 18) later yields a MessageRequestListVM built from that
     * fragment's scope. Nothing is checked here, so a bad index or a mismatched owner only shows
     * up at invoke time.
     */
    public AObjectS376S0100000_14(Object obj, int i) {
        this.$arity = i;
        this.$tmp0 = obj;
    }

    /**
     * Marks the owner's conversation as read through its IM manager and returns Unit.INSTANCE, so
     * the result carries no data.
     */
    public static final Object invoke$0(AObjectS376S0100000_14 aObjectS376S0100000_14) {
        ChatListCallback3 imManager = ((GroupChatStatusListener) aObjectS376S0100000_14.$tmp0).getImManager();
        // When getImManager returns null the body does nothing but still returns Unit.
        // conversationId is read at call time, so it reflects the field's current value.
        if (imManager != null) {
            imManager.markRead(((GroupChatStatusListener) aObjectS376S0100000_14.$tmp0).conversationId);
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the same steps as body 0 on a GroupChatStatusListener owner, so indices 0 and 1 behave
     * identically.
     */
    public static final Object invoke$1(AObjectS376S0100000_14 aObjectS376S0100000_14) {
        ChatListCallback3 imManager = ((GroupChatStatusListener) aObjectS376S0100000_14.$tmp0).getImManager();
        if (imManager != null) {
            imManager.markRead(((GroupChatStatusListener) aObjectS376S0100000_14.$tmp0).conversationId);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a ContactSelectorCustomVM for a GuideToSearchAssem. The ProtocolCallbackProvider
     * comes from the host found for ContactSelectorFragmentScope.
     */
    public static final Object invoke$2(AObjectS376S0100000_14 aObjectS376S0100000_14) {
        ProtocolCallbackProvider protocolCallbackProvider;
        GuideToSearchAssem guideToSearchAssem = (GuideToSearchAssem) aObjectS376S0100000_14.$tmp0;
        // searchState caches the found host, and the search below runs only while it is still
        // null. A failed search stores null, so the next call tries again.
        if (guideToSearchAssem.searchState == null) {
            SearchTreeEntry searchTreeEntry = guideToSearchAssem.guideState;
            // guideState caches the resolved scope entry on its own. Once resolveScope has
            // produced an entry, it is reused even if the host search keeps failing.
            if (searchTreeEntry == null) {
                searchTreeEntry = ScopeChecker.resolveScope(guideToSearchAssem);
                guideToSearchAssem.guideState = searchTreeEntry;
            }
            // The host search is limited to ContactSelectorFragmentScope. The result is stored
            // before use, so the next invoke on the same assem skips both lookups.
            guideToSearchAssem.searchState = ScopeChecker.findAbilityHost(searchTreeEntry, new Class[]{ContactSelectorFragmentScope.class});
        }
        AbilityHost abilityHost2 = guideToSearchAssem.searchState;
        // With no host, the VM gets a null provider instead of the method failing. With a host,
        // the ability is fetched and then passed to ScopeChecker.checkAbility together with its
        // expected class.
        if (abilityHost2 == null) {
            protocolCallbackProvider = null;
        } else {
            protocolCallbackProvider = (ProtocolCallbackProvider) abilityHost2.getAbility(ProtocolCallbackProvider.class);
            ScopeChecker.checkAbility(protocolCallbackProvider, ProtocolCallbackProvider.class);
        }
        // A new VM is built on every call; only the host and the scope entry are cached on the
        // assem.
        return new ContactSelectorCustomVM(protocolCallbackProvider);
    }

    /**
     * Uses the same lazy lookup as body 2, but on a RecomReasonAssem, with scopeCache caching the
     * entry and scopeState caching the host. It also returns a ContactSelectorCustomVM.
     */
    public static final Object invoke$3(AObjectS376S0100000_14 aObjectS376S0100000_14) {
        ProtocolCallbackProvider protocolCallbackProvider;
        RecomReasonAssem recomReasonAssem = (RecomReasonAssem) aObjectS376S0100000_14.$tmp0;
        if (recomReasonAssem.scopeState == null) {
            SearchTreeEntry searchTreeEntry = recomReasonAssem.scopeCache;
            if (searchTreeEntry == null) {
                searchTreeEntry = ScopeChecker.resolveScope(recomReasonAssem);
                recomReasonAssem.scopeCache = searchTreeEntry;
            }
            recomReasonAssem.scopeState = ScopeChecker.findAbilityHost(searchTreeEntry, new Class[]{ContactSelectorFragmentScope.class});
        }
        AbilityHost abilityHost2 = recomReasonAssem.scopeState;
        if (abilityHost2 == null) {
            protocolCallbackProvider = null;
        } else {
            protocolCallbackProvider = (ProtocolCallbackProvider) abilityHost2.getAbility(ProtocolCallbackProvider.class);
            ScopeChecker.checkAbility(protocolCallbackProvider, ProtocolCallbackProvider.class);
        }
        return new ContactSelectorCustomVM(protocolCallbackProvider);
    }

    /**
     * Builds a SelectorContentPageContainerVM from a SelectorSearchPageAssem's ClickCallback and
     * SelectionView. getScope is called once per ability, and a null result makes the matching
     * argument null, so both can be null.
     */
    public static final Object invoke$4(AObjectS376S0100000_14 aObjectS376S0100000_14) {
        ClickCallback clickCallback;
        SelectorSearchPageAssem selectorSearchPageAssem = (SelectorSearchPageAssem) aObjectS376S0100000_14.$tmp0;
        AbilityHost scope = selectorSearchPageAssem.getScope();
        SelectionView selectionView2 = null;
        if (scope == null) {
            clickCallback = null;
        } else {
            clickCallback = (ClickCallback) scope.getAbility(ClickCallback.class);
            ScopeChecker.checkAbility(clickCallback, ClickCallback.class);
        }
        AbilityHost scope2 = selectorSearchPageAssem.getScope();
        if (scope2 != null) {
            selectionView2 = (SelectionView) scope2.getAbility(SelectionView.class);
            ScopeChecker.checkAbility(selectionView2, SelectionView.class);
        }
        return new SelectorContentPageContainerVM(clickCallback, selectionView2);
    }

    /**
     * Builds the selector object for a SelectorConfirmWidgetAssem from five abilities of its
     * contact scope. They are SelectionView, SearchBarControl, ClickCallback, ContactListView and
     * CellRepository, passed in that order.
     */
    public static final Object invoke$5(AObjectS376S0100000_14 aObjectS376S0100000_14) {
        SelectionView selectionView;
        SearchBarControl searchBarControl;
        ClickCallback clickCallback;
        ContactListView contactListView;
        SelectorConfirmWidgetAssem selectorConfirmWidgetAssem = (SelectorConfirmWidgetAssem) aObjectS376S0100000_14.$tmp0;
        // The scope getter is read again before each lookup. A null scope makes only the matching
        // argument null; the method carries on.
        AbilityHost contactScope$contact_selector_impl_release = selectorConfirmWidgetAssem.getContactScope$contact_selector_impl_release();
        CellRepository cellRepository2 = null;
        if (contactScope$contact_selector_impl_release == null) {
            selectionView = null;
        } else {
            selectionView = (SelectionView) contactScope$contact_selector_impl_release.getAbility(SelectionView.class);
            ScopeChecker.checkAbility(selectionView, SelectionView.class);
        }
        AbilityHost contactScope$contact_selector_impl_release2 = selectorConfirmWidgetAssem.getContactScope$contact_selector_impl_release();
        if (contactScope$contact_selector_impl_release2 == null) {
            searchBarControl = null;
        } else {
            searchBarControl = (SearchBarControl) contactScope$contact_selector_impl_release2.getAbility(SearchBarControl.class);
            ScopeChecker.checkAbility(searchBarControl, SearchBarControl.class);
        }
        AbilityHost contactScope$contact_selector_impl_release3 = selectorConfirmWidgetAssem.getContactScope$contact_selector_impl_release();
        if (contactScope$contact_selector_impl_release3 == null) {
            clickCallback = null;
        } else {
            clickCallback = (ClickCallback) contactScope$contact_selector_impl_release3.getAbility(ClickCallback.class);
            ScopeChecker.checkAbility(clickCallback, ClickCallback.class);
        }
        AbilityHost contactScope$contact_selector_impl_release4 = selectorConfirmWidgetAssem.getContactScope$contact_selector_impl_release();
        if (contactScope$contact_selector_impl_release4 == null) {
            contactListView = null;
        } else {
            contactListView = (ContactListView) contactScope$contact_selector_impl_release4.getAbility(ContactListView.class);
            ScopeChecker.checkAbility(contactListView, ContactListView.class);
        }
        // CellRepository is fetched without the checkAbility step the other four go through. It
        // stays null when the scope getter returns null.
        AbilityHost contactScope$contact_selector_impl_release5 = selectorConfirmWidgetAssem.getContactScope$contact_selector_impl_release();
        if (contactScope$contact_selector_impl_release5 != null) {
            cellRepository2 = (CellRepository) contactScope$contact_selector_impl_release5.getAbility(CellRepository.class);
        }
        // createSelectorVM receives the five values by position, so this order must match its
        // parameter list.
        return AdServiceSingletons.createSelectorVM(selectionView, searchBarControl, clickCallback, contactListView, cellRepository2);
    }

    /**
     * Builds a SelectorSearchPageVM for a SelectorSearchPageAssem from the StatusListener2 of its
     * scope, or from null when getScope returns null.
     */
    public static final Object invoke$6(AObjectS376S0100000_14 aObjectS376S0100000_14) {
        StatusListener2 statusListener2;
        AbilityHost scope = ((SelectorSearchPageAssem) aObjectS376S0100000_14.$tmp0).getScope();
        if (scope == null) {
            statusListener2 = null;
        } else {
            StatusListener2 statusListener22 = (StatusListener2) scope.getAbility(StatusListener2.class);
            ScopeChecker.checkAbility(statusListener22, StatusListener2.class);
            statusListener2 = statusListener22;
        }
        return new SelectorSearchPageVM(statusListener2);
    }

    /**
     * Assembles the same five abilities as body 5, taken from a SelectorSearchPageAssem's
     * getScope. Bodies 4, 6 and 7 therefore all read the same scope getter on that assem type.
     */
    public static final Object invoke$7(AObjectS376S0100000_14 aObjectS376S0100000_14) {
        SelectionView selectionView;
        SearchBarControl searchBarControl;
        ClickCallback clickCallback;
        ContactListView contactListView;
        SelectorSearchPageAssem selectorSearchPageAssem = (SelectorSearchPageAssem) aObjectS376S0100000_14.$tmp0;
        AbilityHost scope = selectorSearchPageAssem.getScope();
        CellRepository cellRepository2 = null;
        if (scope == null) {
            selectionView = null;
        } else {
            selectionView = (SelectionView) scope.getAbility(SelectionView.class);
            ScopeChecker.checkAbility(selectionView, SelectionView.class);
        }
        AbilityHost scope2 = selectorSearchPageAssem.getScope();
        if (scope2 == null) {
            searchBarControl = null;
        } else {
            searchBarControl = (SearchBarControl) scope2.getAbility(SearchBarControl.class);
            ScopeChecker.checkAbility(searchBarControl, SearchBarControl.class);
        }
        AbilityHost scope3 = selectorSearchPageAssem.getScope();
        if (scope3 == null) {
            clickCallback = null;
        } else {
            clickCallback = (ClickCallback) scope3.getAbility(ClickCallback.class);
            ScopeChecker.checkAbility(clickCallback, ClickCallback.class);
        }
        AbilityHost scope4 = selectorSearchPageAssem.getScope();
        if (scope4 == null) {
            contactListView = null;
        } else {
            contactListView = (ContactListView) scope4.getAbility(ContactListView.class);
            ScopeChecker.checkAbility(contactListView, ContactListView.class);
        }
        AbilityHost scope5 = selectorSearchPageAssem.getScope();
        if (scope5 != null) {
            cellRepository2 = (CellRepository) scope5.getAbility(CellRepository.class);
        }
        return AdServiceSingletons.createSelectorVM(selectionView, searchBarControl, clickCallback, contactListView, cellRepository2);
    }

    /**
     * Assembles the same five abilities as body 5, taken from a SelectorSearchPageContainerAssem
     * through getContactSelectorScope.
     */
    public static final Object invoke$8(AObjectS376S0100000_14 aObjectS376S0100000_14) {
        SelectionView selectionView;
        SearchBarControl searchBarControl;
        ClickCallback clickCallback;
        ContactListView contactListView;
        SelectorSearchPageContainerAssem selectorSearchPageContainerAssem = (SelectorSearchPageContainerAssem) aObjectS376S0100000_14.$tmp0;
        PropertyRef<Object>[] delegatedProperties = SelectorSearchPageContainerAssem.delegatedProperties;
        AbilityHost contactSelectorScope = selectorSearchPageContainerAssem.getContactSelectorScope();
        CellRepository cellRepository2 = null;
        if (contactSelectorScope == null) {
            selectionView = null;
        } else {
            selectionView = (SelectionView) contactSelectorScope.getAbility(SelectionView.class);
            ScopeChecker.checkAbility(selectionView, SelectionView.class);
        }
        AbilityHost contactSelectorScope2 = selectorSearchPageContainerAssem.getContactSelectorScope();
        if (contactSelectorScope2 == null) {
            searchBarControl = null;
        } else {
            searchBarControl = (SearchBarControl) contactSelectorScope2.getAbility(SearchBarControl.class);
            ScopeChecker.checkAbility(searchBarControl, SearchBarControl.class);
        }
        AbilityHost contactSelectorScope3 = selectorSearchPageContainerAssem.getContactSelectorScope();
        if (contactSelectorScope3 == null) {
            clickCallback = null;
        } else {
            clickCallback = (ClickCallback) contactSelectorScope3.getAbility(ClickCallback.class);
            ScopeChecker.checkAbility(clickCallback, ClickCallback.class);
        }
        AbilityHost contactSelectorScope4 = selectorSearchPageContainerAssem.getContactSelectorScope();
        if (contactSelectorScope4 == null) {
            contactListView = null;
        } else {
            contactListView = (ContactListView) contactSelectorScope4.getAbility(ContactListView.class);
            ScopeChecker.checkAbility(contactListView, ContactListView.class);
        }
        AbilityHost contactSelectorScope5 = selectorSearchPageContainerAssem.getContactSelectorScope();
        if (contactSelectorScope5 != null) {
            cellRepository2 = (CellRepository) contactSelectorScope5.getAbility(CellRepository.class);
        }
        return AdServiceSingletons.createSelectorVM(selectionView, searchBarControl, clickCallback, contactListView, cellRepository2);
    }

    /**
     * Builds a SelectorTabContactListVM from three lookups on a SelectorTabContactListAssem.
     * CellRepository and ContactSource2 come from the host found for ContactSelectorFragmentScope,
     * cached in contentPageScope. StatusListener2 comes from a host found for
     * ContactSelectorFragmentScope or SelectorContentPageContainerScope, cached in selectorScope.
     * All three searches share the scopeCache entry.
     */
    public static final Object invoke$9(AObjectS376S0100000_14 aObjectS376S0100000_14) {
        ContactSource2 contactSource2;
        StatusListener2 statusListener2;
        SelectorTabContactListAssem selectorTabContactListAssem = (SelectorTabContactListAssem) aObjectS376S0100000_14.$tmp0;
        // When contentPageScope is empty, this step reuses or resolves scopeCache, runs the search
        // and stores the host. The ContactSource2 step below then reads it back from the field.
        AbilityHost abilityHost = selectorTabContactListAssem.contentPageScope;
        if (abilityHost == null) {
            SearchTreeEntry searchTreeEntry = selectorTabContactListAssem.scopeCache;
            if (searchTreeEntry == null) {
                searchTreeEntry = ScopeChecker.resolveScope(selectorTabContactListAssem);
                selectorTabContactListAssem.scopeCache = searchTreeEntry;
            }
            abilityHost = ScopeChecker.findAbilityHost(searchTreeEntry, new Class[]{ContactSelectorFragmentScope.class});
            selectorTabContactListAssem.contentPageScope = abilityHost;
        }
        // CellRepository is read without a checkAbility step and is null when no host was found.
        CellRepository cellRepository = abilityHost == null ? null : (CellRepository) abilityHost.getAbility(CellRepository.class);
        // Reads contentPageScope again. After a successful first lookup this takes the else branch
        // and reads ContactSource2 straight from the cached host. The search runs a second time
        // here only when the first one stored null.
        AbilityHost abilityHost2 = selectorTabContactListAssem.contentPageScope;
        if (abilityHost2 == null) {
            SearchTreeEntry searchTreeEntry2 = selectorTabContactListAssem.scopeCache;
            if (searchTreeEntry2 == null) {
                searchTreeEntry2 = ScopeChecker.resolveScope(selectorTabContactListAssem);
                selectorTabContactListAssem.scopeCache = searchTreeEntry2;
            }
            abilityHost2 = ScopeChecker.findAbilityHost(searchTreeEntry2, new Class[]{ContactSelectorFragmentScope.class});
            selectorTabContactListAssem.contentPageScope = abilityHost2;
            // If the second search also finds nothing, ContactSource2 is null too, so the VM can
            // receive null for both the repository and the source.
            if (abilityHost2 == null) {
                contactSource2 = null;
            } else {
                contactSource2 = (ContactSource2) abilityHost2.getAbility(ContactSource2.class);
            }
        } else {
            contactSource2 = (ContactSource2) abilityHost2.getAbility(ContactSource2.class);
        }
        // selectorScope is a separate cache from contentPageScope because its search accepts two
        // scope classes. It can therefore hold a different host.
        AbilityHost abilityHost3 = selectorTabContactListAssem.selectorScope;
        if (abilityHost3 == null) {
            SearchTreeEntry searchTreeEntry3 = selectorTabContactListAssem.scopeCache;
            if (searchTreeEntry3 == null) {
                searchTreeEntry3 = ScopeChecker.resolveScope(selectorTabContactListAssem);
                selectorTabContactListAssem.scopeCache = searchTreeEntry3;
            }
            // The found host is stored before its StatusListener2 is read. A null result gives a
            // null listener, while a found host has its listener passed through checkAbility.
            abilityHost3 = ScopeChecker.findAbilityHost(searchTreeEntry3, new Class[]{ContactSelectorFragmentScope.class, SelectorContentPageContainerScope.class});
            selectorTabContactListAssem.selectorScope = abilityHost3;
            if (abilityHost3 == null) {
                statusListener2 = null;
            } else {
                statusListener2 = (StatusListener2) abilityHost3.getAbility(StatusListener2.class);
                ScopeChecker.checkAbility(statusListener2, StatusListener2.class);
            }
        } else {
            statusListener2 = (StatusListener2) abilityHost3.getAbility(StatusListener2.class);
            ScopeChecker.checkAbility(statusListener2, StatusListener2.class);
        }
        // Arguments go in the order repository, source, listener. Body 17 builds the same VM type
        // but passes a SelectorStatusVM as the third argument.
        return new SelectorTabContactListVM(cellRepository, contactSource2, statusListener2);
    }

    /**
     * Assembles the same five abilities as body 5, taken from a SelectorSearchBarAssem's getScope.
     */
    public static final Object invoke$10(AObjectS376S0100000_14 aObjectS376S0100000_14) {
        SelectionView selectionView;
        SearchBarControl searchBarControl;
        ClickCallback clickCallback;
        ContactListView contactListView;
        SelectorSearchBarAssem selectorSearchBarAssem = (SelectorSearchBarAssem) aObjectS376S0100000_14.$tmp0;
        AbilityHost scope = selectorSearchBarAssem.getScope();
        CellRepository cellRepository2 = null;
        if (scope == null) {
            selectionView = null;
        } else {
            selectionView = (SelectionView) scope.getAbility(SelectionView.class);
            ScopeChecker.checkAbility(selectionView, SelectionView.class);
        }
        AbilityHost scope2 = selectorSearchBarAssem.getScope();
        if (scope2 == null) {
            searchBarControl = null;
        } else {
            searchBarControl = (SearchBarControl) scope2.getAbility(SearchBarControl.class);
            ScopeChecker.checkAbility(searchBarControl, SearchBarControl.class);
        }
        AbilityHost scope3 = selectorSearchBarAssem.getScope();
        if (scope3 == null) {
            clickCallback = null;
        } else {
            clickCallback = (ClickCallback) scope3.getAbility(ClickCallback.class);
            ScopeChecker.checkAbility(clickCallback, ClickCallback.class);
        }
        AbilityHost scope4 = selectorSearchBarAssem.getScope();
        if (scope4 == null) {
            contactListView = null;
        } else {
            contactListView = (ContactListView) scope4.getAbility(ContactListView.class);
            ScopeChecker.checkAbility(contactListView, ContactListView.class);
        }
        AbilityHost scope5 = selectorSearchBarAssem.getScope();
        if (scope5 != null) {
            cellRepository2 = (CellRepository) scope5.getAbility(CellRepository.class);
        }
        return AdServiceSingletons.createSelectorVM(selectionView, searchBarControl, clickCallback, contactListView, cellRepository2);
    }

    /**
     * Calls createSelectorVM with five view-models the SelectorContainerAssem provides, not with
     * scope abilities. The order is selected list, confirm widget, search bar, search page and
     * content-page container, and the getters run only when invoke is called.
     */
    public static final Object invoke$11(AObjectS376S0100000_14 aObjectS376S0100000_14) {
        SelectorContainerAssem selectorContainerAssem = (SelectorContainerAssem) aObjectS376S0100000_14.$tmp0;
        return AdServiceSingletons.createSelectorVM(selectorContainerAssem.getSelectorSelectedListVM(), selectorContainerAssem.getSelectorConfirmWidgetVM(), selectorContainerAssem.getSearchBarVM(), selectorContainerAssem.getSearchPageVm(), selectorContainerAssem.getContentPageContainerVM());
    }

    /**
     * Builds a SelectorContentPageContainerVM from the container's search bar VM and selected-list
     * VM. The search bar getter runs before the selected-list getter.
     */
    public static final Object invoke$12(AObjectS376S0100000_14 aObjectS376S0100000_14) {
        SelectorContainerAssem selectorContainerAssem = (SelectorContainerAssem) aObjectS376S0100000_14.$tmp0;
        SelectorSearchBarVM selectorSearchBarVM = selectorContainerAssem.getSearchBarVM();
        SelectorSelectedListVM selectorSelectedListVM = selectorContainerAssem.getSelectorSelectedListVM();
        return new SelectorContentPageContainerVM(selectorSearchBarVM, selectorSelectedListVM);
    }

    /**
     * Builds a SelectorSearchPageVM around the container's SelectorStatusVM. Body 6 builds the
     * same type from a StatusListener2 taken from a scope.
     */
    public static final Object invoke$13(AObjectS376S0100000_14 aObjectS376S0100000_14) {
        SelectorStatusVM selectorStatusVM = ((SelectorContainerAssem) aObjectS376S0100000_14.$tmp0).getSelectorStatusVM();
        return new SelectorSearchPageVM(selectorStatusVM);
    }

    /**
     * Assembles the same five abilities as body 5, taken from a
     * SelectorContentPageContainerAssem's getScope.
     */
    public static final Object invoke$14(AObjectS376S0100000_14 aObjectS376S0100000_14) {
        SelectionView selectionView;
        SearchBarControl searchBarControl;
        ClickCallback clickCallback;
        ContactListView contactListView;
        SelectorContentPageContainerAssem selectorContentPageContainerAssem = (SelectorContentPageContainerAssem) aObjectS376S0100000_14.$tmp0;
        PropertyRef<Object>[] delegatedProperties = SelectorContentPageContainerAssem.delegatedProperties;
        AbilityHost scope = selectorContentPageContainerAssem.getScope();
        CellRepository cellRepository2 = null;
        if (scope == null) {
            selectionView = null;
        } else {
            selectionView = (SelectionView) scope.getAbility(SelectionView.class);
            ScopeChecker.checkAbility(selectionView, SelectionView.class);
        }
        AbilityHost scope2 = selectorContentPageContainerAssem.getScope();
        if (scope2 == null) {
            searchBarControl = null;
        } else {
            searchBarControl = (SearchBarControl) scope2.getAbility(SearchBarControl.class);
            ScopeChecker.checkAbility(searchBarControl, SearchBarControl.class);
        }
        AbilityHost scope3 = selectorContentPageContainerAssem.getScope();
        if (scope3 == null) {
            clickCallback = null;
        } else {
            clickCallback = (ClickCallback) scope3.getAbility(ClickCallback.class);
            ScopeChecker.checkAbility(clickCallback, ClickCallback.class);
        }
        AbilityHost scope4 = selectorContentPageContainerAssem.getScope();
        if (scope4 == null) {
            contactListView = null;
        } else {
            contactListView = (ContactListView) scope4.getAbility(ContactListView.class);
            ScopeChecker.checkAbility(contactListView, ContactListView.class);
        }
        AbilityHost scope5 = selectorContentPageContainerAssem.getScope();
        if (scope5 != null) {
            cellRepository2 = (CellRepository) scope5.getAbility(CellRepository.class);
        }
        return AdServiceSingletons.createSelectorVM(selectionView, searchBarControl, clickCallback, contactListView, cellRepository2);
    }

    /**
     * Builds a SelectorContentPageContainerVM from ClickCallback and SelectionView, as body 4
     * does, but on a SelectorContentPageContainerAssem. A null scope again gives null for both.
     */
    public static final Object invoke$15(AObjectS376S0100000_14 aObjectS376S0100000_14) {
        ClickCallback clickCallback;
        SelectorContentPageContainerAssem selectorContentPageContainerAssem = (SelectorContentPageContainerAssem) aObjectS376S0100000_14.$tmp0;
        PropertyRef<Object>[] delegatedProperties = SelectorContentPageContainerAssem.delegatedProperties;
        AbilityHost scope = selectorContentPageContainerAssem.getScope();
        SelectionView selectionView2 = null;
        if (scope == null) {
            clickCallback = null;
        } else {
            clickCallback = (ClickCallback) scope.getAbility(ClickCallback.class);
            ScopeChecker.checkAbility(clickCallback, ClickCallback.class);
        }
        AbilityHost scope2 = selectorContentPageContainerAssem.getScope();
        if (scope2 != null) {
            selectionView2 = (SelectionView) scope2.getAbility(SelectionView.class);
            ScopeChecker.checkAbility(selectionView2, SelectionView.class);
        }
        return new SelectorContentPageContainerVM(clickCallback, selectionView2);
    }

    /**
     * Assembles the same five abilities as body 5, taken from a SelectorSelectedContactCell
     * through getContactSelectorScope.
     */
    public static final Object invoke$16(AObjectS376S0100000_14 aObjectS376S0100000_14) {
        SelectionView selectionView;
        SearchBarControl searchBarControl;
        ClickCallback clickCallback;
        ContactListView contactListView;
        SelectorSelectedContactCell selectorSelectedContactCell = (SelectorSelectedContactCell) aObjectS376S0100000_14.$tmp0;
        PropertyRef<Object>[] delegatedProperties = SelectorSelectedContactCell.delegatedProperties;
        AbilityHost contactSelectorScope = selectorSelectedContactCell.getContactSelectorScope();
        CellRepository cellRepository2 = null;
        if (contactSelectorScope == null) {
            selectionView = null;
        } else {
            selectionView = (SelectionView) contactSelectorScope.getAbility(SelectionView.class);
            ScopeChecker.checkAbility(selectionView, SelectionView.class);
        }
        AbilityHost contactSelectorScope2 = selectorSelectedContactCell.getContactSelectorScope();
        if (contactSelectorScope2 == null) {
            searchBarControl = null;
        } else {
            searchBarControl = (SearchBarControl) contactSelectorScope2.getAbility(SearchBarControl.class);
            ScopeChecker.checkAbility(searchBarControl, SearchBarControl.class);
        }
        AbilityHost contactSelectorScope3 = selectorSelectedContactCell.getContactSelectorScope();
        if (contactSelectorScope3 == null) {
            clickCallback = null;
        } else {
            clickCallback = (ClickCallback) contactSelectorScope3.getAbility(ClickCallback.class);
            ScopeChecker.checkAbility(clickCallback, ClickCallback.class);
        }
        AbilityHost contactSelectorScope4 = selectorSelectedContactCell.getContactSelectorScope();
        if (contactSelectorScope4 == null) {
            contactListView = null;
        } else {
            contactListView = (ContactListView) contactSelectorScope4.getAbility(ContactListView.class);
            ScopeChecker.checkAbility(contactListView, ContactListView.class);
        }
        AbilityHost contactSelectorScope5 = selectorSelectedContactCell.getContactSelectorScope();
        if (contactSelectorScope5 != null) {
            cellRepository2 = (CellRepository) contactSelectorScope5.getAbility(CellRepository.class);
        }
        return AdServiceSingletons.createSelectorVM(selectionView, searchBarControl, clickCallback, contactListView, cellRepository2);
    }

    /**
     * Builds a SelectorTabContactListVM for a ContactSelectorTabFragment. CellRepository and
     * ContactSource2 come from getAbilityScope without a checkAbility step, and the third argument
     * is the fragment's own SelectorStatusVM.
     */
    public static final Object invoke$17(AObjectS376S0100000_14 aObjectS376S0100000_14) {
        CellRepository cellRepository;
        ContactSource2 contactSource;
        ContactSelectorTabFragment contactSelectorTabFragment = (ContactSelectorTabFragment) aObjectS376S0100000_14.$tmp0;
        String str = ContactSelectorTabFragment._pnsPageId;
        AbilityHost abilityScope = contactSelectorTabFragment.getAbilityScope();
        if (abilityScope == null) {
            cellRepository = null;
        } else {
            cellRepository = (CellRepository) abilityScope.getAbility(CellRepository.class);
        }
        // getAbilityScope is read once per ability. A null result at either read leaves only that
        // argument null.
        AbilityHost abilityScope2 = contactSelectorTabFragment.getAbilityScope();
        if (abilityScope2 == null) {
            contactSource = null;
        } else {
            contactSource = (ContactSource2) abilityScope2.getAbility(ContactSource2.class);
        }
        // The status VM comes from the fragment itself, not from the ability scope, so it is
        // passed even when both scope lookups returned null.
        SelectorStatusVM selectorStatusVM3 = contactSelectorTabFragment.getSelectorStatusVM3();
        return new SelectorTabContactListVM(cellRepository, contactSource, selectorStatusVM3);
    }

    /**
     * Builds a MessageRequestListVM for a MessageRequestFragment from the ChatListCallback2 of the
     * host found for MessageRequestActivityScope.
     */
    public static final Object invoke$18(AObjectS376S0100000_14 aObjectS376S0100000_14) {
        ChatListCallback2 chatListCallback2;
        MessageRequestFragment messageRequestFragment = (MessageRequestFragment) aObjectS376S0100000_14.$tmp0;
        // hostCache keeps the found host between calls. While it is null the search runs, reusing
        // scopeCache for the resolved entry.
        AbilityHost abilityHost2 = messageRequestFragment.hostCache;
        if (abilityHost2 == null) {
            SearchTreeEntry searchTreeEntry = messageRequestFragment.scopeCache;
            if (searchTreeEntry == null) {
                searchTreeEntry = ScopeChecker.resolveScope(messageRequestFragment);
                messageRequestFragment.scopeCache = searchTreeEntry;
            }
            // The result is stored at once, even when it is null. A failed search is therefore
            // repeated on the next call, while a found host is reused. ChatListCallback2 is read
            // without a checkAbility step.
            abilityHost2 = ScopeChecker.findAbilityHost(searchTreeEntry, new Class[]{MessageRequestActivityScope.class});
            messageRequestFragment.hostCache = abilityHost2;
            if (abilityHost2 == null) {
                chatListCallback2 = null;
            } else {
                chatListCallback2 = (ChatListCallback2) abilityHost2.getAbility(ChatListCallback2.class);
            }
        } else {
            chatListCallback2 = (ChatListCallback2) abilityHost2.getAbility(ChatListCallback2.class);
        }
        return new MessageRequestListVM(chatListCallback2);
    }

    /**
     * Runs the same lookup as body 18 on a MessageRequestTopBarAssem, with sectionHolder caching
     * the host and scopeCache caching the entry. It also returns a MessageRequestListVM.
     */
    public static final Object invoke$19(AObjectS376S0100000_14 aObjectS376S0100000_14) {
        ChatListCallback2 chatListCallback2;
        MessageRequestTopBarAssem messageRequestTopBarAssem = (MessageRequestTopBarAssem) aObjectS376S0100000_14.$tmp0;
        AbilityHost abilityHost2 = messageRequestTopBarAssem.sectionHolder;
        if (abilityHost2 == null) {
            SearchTreeEntry searchTreeEntry = messageRequestTopBarAssem.scopeCache;
            if (searchTreeEntry == null) {
                searchTreeEntry = ScopeChecker.resolveScope(messageRequestTopBarAssem);
                messageRequestTopBarAssem.scopeCache = searchTreeEntry;
            }
            abilityHost2 = ScopeChecker.findAbilityHost(searchTreeEntry, new Class[]{MessageRequestActivityScope.class});
            messageRequestTopBarAssem.sectionHolder = abilityHost2;
            if (abilityHost2 == null) {
                chatListCallback2 = null;
            } else {
                chatListCallback2 = (ChatListCallback2) abilityHost2.getAbility(ChatListCallback2.class);
            }
        } else {
            chatListCallback2 = (ChatListCallback2) abilityHost2.getAbility(ChatListCallback2.class);
        }
        // With no host, the VM is built around a null ChatListCallback2 instead of the method
        // failing.
        return new MessageRequestListVM(chatListCallback2);
    }
}
