/*
 * Runs one of several unrelated zero-argument callbacks, selected by the index $t fixed at
 * construction, against the single object held in l0. Some cases start observing draft migration
 * results, return shared page configurations, or refresh a profile video list. Six cases build
 * bulletin view models by finding an ability on the nearest BulletinFragmentScope host, and they
 * cache the tree entry and the host back onto the owning object. The remaining cases drive
 * location-permission prompts by notifying listeners, writing a flag and logging. No state is
 * shared between cases beyond the fields of the object each one casts l0 to.
 */
package Y;

import app.ui.AbilityHost;
import app.ui.BarOptionsFactory;
import app.ui.BulletinCommentEventHandler;
import app.ui.BulletinEmojiViewDetailData;
import app.ui.BulletinPollVoteDetailSource;
import app.ui.DeferredValue2;
import app.ui.DialogAction6;
import app.ui.HostActivity;
import app.ui.Logger21;
import app.ui.LocationController3;
import app.ui.LocationPermissionContext;
import app.ui.PageConfigHolder;
import app.ui.PermissionRequestData;
import app.ui.PermissionResultData;
import app.ui.ProfileAwemeAdapter;
import app.ui.ScopeChecker;
import app.ui.SearchTreeEntry;
import app.ui.SystemPermissionRequester;

import com.bytedance.i18n.location.control.SystemPermissionPromoter$lifecycleWatcher$2$1;
import com.ss.android.ugc.aweme.account.login.ui.MusCountryListActivity;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinEmojiDetailListFragment;
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope;
import com.ss.android.ugc.aweme.inbox.bulletin.comment.BulletinCommentSheetFragment;
import com.ss.android.ugc.aweme.inbox.bulletin.comment.assem.BulletinCommentKeyboardPanelAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.comment.assem.BulletinCommentSheetAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.comment.powercell.BulletinCommentSheetCell;
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentActionViewModel;
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinEmojiDetailContentCell;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinPollVoteDetailContentCell;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiDetailListViewModel;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollVoteDetailListViewModel;
import com.ss.android.ugc.aweme.services.draft.AVDraftMigrateService;
import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl;
import com.ss.android.ugc.trill.language.view.AppLanguageListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The constructor's index alone selects the case, so renumbering or reordering cases changes what
 * every existing instance runs.
 */
public class AObjectS383S0100000_22 implements Function0 {
    /**
     * Case selector, set once: values 0 to 21 pick a case, and any other value falls to default
     * and yields null.
     */
    public final int $t;
    /**
     * Each case casts this to the type it expects, so a mismatched index and object throws
     * ClassCastException, and a null value throws NullPointerException in every case that
     * dereferences it.
     */
    public Object l0;

    /**
     * Neither argument is checked here; a wrong pairing only surfaces when invoke runs.
     */
    public AObjectS383S0100000_22(Object l0, int i) {
        this.$t = i;
        this.l0 = l0;
    }

    @Override
    public final Object invoke() {
        // Return values differ by case: some return null, some Unit.INSTANCE, and the factory
        // cases return a new view model or a shared page config, so callers must not rely on one
        // result type.
        switch (this.$t) {
            case 0:
                HostActivity owner = (HostActivity) this.l0;
                // The service lookup may yield null, and then the call ends without registering
                // any observer.
                AVDraftMigrateService aVDraftMigrateService = PluggableExtentionKt.pluggableSpi(AVDraftMigrateService.class);
                if (aVDraftMigrateService == null) {
                    return null;
                }
                // The activity is handed over as the owner for the migration result observation;
                // the case still returns null.
                aVDraftMigrateService.observeM2DraftMigrationResult(owner);
                return null;
            case 1:
                BarOptionsFactory barOptionsFactory = (BarOptionsFactory) this.l0;
                String pageId = MusCountryListActivity._pnsPageId;
                // The getClass call throws NullPointerException when the factory is null, so the
                // shared config is only returned for a non-null factory.
                barOptionsFactory.getClass();
                // The same static config object is returned on every call, not a copy.
                return PageConfigHolder.countryListPage;
            case 2:
                if (((AwemeListFragmentImpl) this.l0).isMyProfile) {
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 3:
                AwemeListFragmentImpl awemeListFragmentImpl = (AwemeListFragmentImpl) this.l0;
                // Only a displayState other than 1 triggers a refresh; for example, displayState 0
                // refreshes with reason "fresh_click_show_error", while 1 returns without any
                // call.
                if (awemeListFragmentImpl.displayState != 1) {
                    awemeListFragmentImpl.refreshList("fresh_click_show_error", false, false);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 4:
                ((AwemeListFragmentImpl) this.l0).refreshList("fresh_aweme_collection_state_change", false, false);
                return null;
            case 5:
                // Resolves the ability from the enclosing BulletinFragmentScope, caching the tree entry and host on the owner.
                BulletinCommentSheetFragment bulletinCommentSheetFragment = (BulletinCommentSheetFragment) this.l0;
                // A cached host skips the tree search; only a null field triggers the lookup
                // below.
                AbilityHost sheetFragmentHost = bulletinCommentSheetFragment.parentAbility;
                BulletinCommentEventHandler sheetFragmentHandler;
                if (sheetFragmentHost == null) {
                    // The tree entry is cached separately from the host, so it is computed at most
                    // once even when the host search keeps failing.
                    SearchTreeEntry sheetFragmentEntry = bulletinCommentSheetFragment.treeEntry;
                    if (sheetFragmentEntry == null) {
                        sheetFragmentEntry = ScopeChecker.treeEntryOf(bulletinCommentSheetFragment);
                        bulletinCommentSheetFragment.treeEntry = sheetFragmentEntry;
                    }
                    // The host is written back even when the search returns null, so a failed
                    // search leaves the field null and is repeated on the next invoke.
                    sheetFragmentHost = ScopeChecker.findHost(sheetFragmentEntry, new Class[]{BulletinFragmentScope.class});
                    bulletinCommentSheetFragment.parentAbility = sheetFragmentHost;
                    if (sheetFragmentHost == null) {
                        // With no scope host found, a null handler is passed to the view model
                        // constructor.
                        sheetFragmentHandler = null;
                    } else {
                        sheetFragmentHandler = (BulletinCommentEventHandler) sheetFragmentHost.getAbility(BulletinCommentEventHandler.class);
                        // The fetched ability is passed to ScopeChecker.checkAbility together with
                        // the type it was requested as.
                        ScopeChecker.checkAbility(sheetFragmentHandler, BulletinCommentEventHandler.class);
                    }
                } else {
                    // Only the host is cached; the handler is fetched from it again and checked on
                    // every invoke.
                    sheetFragmentHandler = (BulletinCommentEventHandler) sheetFragmentHost.getAbility(BulletinCommentEventHandler.class);
                    ScopeChecker.checkAbility(sheetFragmentHandler, BulletinCommentEventHandler.class);
                }
                // Every invoke builds a new view model; nothing here reuses an earlier one.
                return new BulletinCommentActionViewModel(sheetFragmentHandler);
            case 6:
                ((ProfileAwemeAdapter) this.l0).delegate.refreshCount();
                return null;
            case 7:
                // Same lookup as case 5, but the host is cached in the assem's panelState field
                // and the entry in its treeEntry field.
                BulletinCommentKeyboardPanelAssem bulletinCommentKeyboardPanelAssem = (BulletinCommentKeyboardPanelAssem) this.l0;
                AbilityHost keyboardPanelHost = bulletinCommentKeyboardPanelAssem.panelState;
                BulletinCommentEventHandler keyboardPanelHandler;
                if (keyboardPanelHost == null) {
                    SearchTreeEntry keyboardPanelEntry = bulletinCommentKeyboardPanelAssem.treeEntry;
                    if (keyboardPanelEntry == null) {
                        keyboardPanelEntry = ScopeChecker.treeEntryOf(bulletinCommentKeyboardPanelAssem);
                        bulletinCommentKeyboardPanelAssem.treeEntry = keyboardPanelEntry;
                    }
                    keyboardPanelHost = ScopeChecker.findHost(keyboardPanelEntry, new Class[]{BulletinFragmentScope.class});
                    bulletinCommentKeyboardPanelAssem.panelState = keyboardPanelHost;
                    if (keyboardPanelHost == null) {
                        keyboardPanelHandler = null;
                    } else {
                        keyboardPanelHandler = (BulletinCommentEventHandler) keyboardPanelHost.getAbility(BulletinCommentEventHandler.class);
                        ScopeChecker.checkAbility(keyboardPanelHandler, BulletinCommentEventHandler.class);
                    }
                } else {
                    keyboardPanelHandler = (BulletinCommentEventHandler) keyboardPanelHost.getAbility(BulletinCommentEventHandler.class);
                    ScopeChecker.checkAbility(keyboardPanelHandler, BulletinCommentEventHandler.class);
                }
                return new BulletinCommentActionViewModel(keyboardPanelHandler);
            case 8:
                // Unlike the scope-lookup cases, the view model is built from the comment list
                // view model, obtained through the DeferredValue2 getValue call on the assem's
                // commentListViewModel field.
                BulletinCommentListViewModel listViewModel = (BulletinCommentListViewModel) ((DeferredValue2) ((BulletinCommentSheetAssem) this.l0).commentListViewModel).getValue();
                return new BulletinCommentActionViewModel(listViewModel);
            case 9:
                // Same lookup as case 5, with the cell's abilityHost and treeEntry fields as the
                // caches.
                BulletinCommentSheetCell bulletinCommentSheetCell = (BulletinCommentSheetCell) this.l0;
                AbilityHost sheetCellHost = bulletinCommentSheetCell.abilityHost;
                BulletinCommentEventHandler sheetCellHandler;
                if (sheetCellHost == null) {
                    SearchTreeEntry sheetCellEntry = bulletinCommentSheetCell.treeEntry;
                    if (sheetCellEntry == null) {
                        sheetCellEntry = ScopeChecker.treeEntryOf(bulletinCommentSheetCell);
                        bulletinCommentSheetCell.treeEntry = sheetCellEntry;
                    }
                    sheetCellHost = ScopeChecker.findHost(sheetCellEntry, new Class[]{BulletinFragmentScope.class});
                    bulletinCommentSheetCell.abilityHost = sheetCellHost;
                    if (sheetCellHost == null) {
                        sheetCellHandler = null;
                    } else {
                        sheetCellHandler = (BulletinCommentEventHandler) sheetCellHost.getAbility(BulletinCommentEventHandler.class);
                        ScopeChecker.checkAbility(sheetCellHandler, BulletinCommentEventHandler.class);
                    }
                } else {
                    sheetCellHandler = (BulletinCommentEventHandler) sheetCellHost.getAbility(BulletinCommentEventHandler.class);
                    ScopeChecker.checkAbility(sheetCellHandler, BulletinCommentEventHandler.class);
                }
                return new BulletinCommentActionViewModel(sheetCellHandler);
            case 10:
                // Same lookup pattern, but the ability requested and checked is
                // BulletinEmojiViewDetailData, and the result feeds an emoji detail list view
                // model.
                BulletinEmojiDetailContentCell bulletinEmojiDetailContentCell = (BulletinEmojiDetailContentCell) this.l0;
                AbilityHost emojiCellHost = bulletinEmojiDetailContentCell.abilityHost;
                BulletinEmojiViewDetailData emojiCellData;
                if (emojiCellHost == null) {
                    SearchTreeEntry emojiCellEntry = bulletinEmojiDetailContentCell.treeEntry;
                    if (emojiCellEntry == null) {
                        emojiCellEntry = ScopeChecker.treeEntryOf(bulletinEmojiDetailContentCell);
                        bulletinEmojiDetailContentCell.treeEntry = emojiCellEntry;
                    }
                    emojiCellHost = ScopeChecker.findHost(emojiCellEntry, new Class[]{BulletinFragmentScope.class});
                    bulletinEmojiDetailContentCell.abilityHost = emojiCellHost;
                    if (emojiCellHost == null) {
                        emojiCellData = null;
                    } else {
                        emojiCellData = (BulletinEmojiViewDetailData) emojiCellHost.getAbility(BulletinEmojiViewDetailData.class);
                        ScopeChecker.checkAbility(emojiCellData, BulletinEmojiViewDetailData.class);
                    }
                } else {
                    emojiCellData = (BulletinEmojiViewDetailData) emojiCellHost.getAbility(BulletinEmojiViewDetailData.class);
                    ScopeChecker.checkAbility(emojiCellData, BulletinEmojiViewDetailData.class);
                }
                return new BulletinEmojiDetailListViewModel(emojiCellData);
            case 11:
                BulletinPollVoteDetailContentCell bulletinPollVoteDetailContentCell = (BulletinPollVoteDetailContentCell) this.l0;
                // Here the host cache is the cell's contentListener field, and the ability
                // requested is BulletinPollVoteDetailSource.
                AbilityHost pollCellHost = bulletinPollVoteDetailContentCell.contentListener;
                BulletinPollVoteDetailSource pollCellSource;
                if (pollCellHost == null) {
                    SearchTreeEntry pollCellEntry = bulletinPollVoteDetailContentCell.treeEntry;
                    if (pollCellEntry == null) {
                        pollCellEntry = ScopeChecker.treeEntryOf(bulletinPollVoteDetailContentCell);
                        bulletinPollVoteDetailContentCell.treeEntry = pollCellEntry;
                    }
                    pollCellHost = ScopeChecker.findHost(pollCellEntry, new Class[]{BulletinFragmentScope.class});
                    bulletinPollVoteDetailContentCell.contentListener = pollCellHost;
                    if (pollCellHost == null) {
                        pollCellSource = null;
                    } else {
                        pollCellSource = (BulletinPollVoteDetailSource) pollCellHost.getAbility(BulletinPollVoteDetailSource.class);
                        ScopeChecker.checkAbility(pollCellSource, BulletinPollVoteDetailSource.class);
                    }
                } else {
                    pollCellSource = (BulletinPollVoteDetailSource) pollCellHost.getAbility(BulletinPollVoteDetailSource.class);
                    ScopeChecker.checkAbility(pollCellSource, BulletinPollVoteDetailSource.class);
                }
                return new BulletinPollVoteDetailListViewModel(pollCellSource);
            case 12:
                // Fragment counterpart of case 10: identical lookup and result type, cached on the
                // fragment's abilityHost and treeEntry.
                BulletinEmojiDetailListFragment bulletinEmojiDetailListFragment = (BulletinEmojiDetailListFragment) this.l0;
                AbilityHost emojiFragmentHost = bulletinEmojiDetailListFragment.abilityHost;
                BulletinEmojiViewDetailData emojiFragmentData;
                if (emojiFragmentHost == null) {
                    SearchTreeEntry emojiFragmentEntry = bulletinEmojiDetailListFragment.treeEntry;
                    if (emojiFragmentEntry == null) {
                        emojiFragmentEntry = ScopeChecker.treeEntryOf(bulletinEmojiDetailListFragment);
                        bulletinEmojiDetailListFragment.treeEntry = emojiFragmentEntry;
                    }
                    emojiFragmentHost = ScopeChecker.findHost(emojiFragmentEntry, new Class[]{BulletinFragmentScope.class});
                    bulletinEmojiDetailListFragment.abilityHost = emojiFragmentHost;
                    if (emojiFragmentHost == null) {
                        emojiFragmentData = null;
                    } else {
                        emojiFragmentData = (BulletinEmojiViewDetailData) emojiFragmentHost.getAbility(BulletinEmojiViewDetailData.class);
                        ScopeChecker.checkAbility(emojiFragmentData, BulletinEmojiViewDetailData.class);
                    }
                } else {
                    emojiFragmentData = (BulletinEmojiViewDetailData) emojiFragmentHost.getAbility(BulletinEmojiViewDetailData.class);
                    ScopeChecker.checkAbility(emojiFragmentData, BulletinEmojiViewDetailData.class);
                }
                return new BulletinEmojiDetailListViewModel(emojiFragmentData);
            case 13:
                // Each call wraps the permission context in a new lifecycle watcher instance.
                return new SystemPermissionPromoter$lifecycleWatcher$2$1((LocationPermissionContext) this.l0);
            case 14:
                ((LocationPermissionContext) this.l0).listener.onRequest(new PermissionRequestData(DialogAction6.OpenSettings));
                Logger21.log("LocationController", "promote: dialog show");
                return Unit.INSTANCE;
            case 15:
                ((LocationController3) this.l0).listener.onRequest(PermissionRequestData.defaultRequest);
                return Unit.INSTANCE;
            case 16:
                ((LocationController3) this.l0).listener.onRequest(PermissionRequestData.defaultRequest);
                return Unit.INSTANCE;
            case 17:
                SystemPermissionRequester systemPermissionRequester = (SystemPermissionRequester) this.l0;
                // The log line is written whether or not a callback is set; the callback is
                // optional and skipped when null.
                Logger21.log("LocationController", "requestPermissions(new): rationale cover dialog shown");
                Function1<? super String, Unit> function1 = systemPermissionRequester.onDialogShown;
                if (function1 != null) {
                    // The tag "rationale_cover" lets the same callback tell this dialog apart from
                    // case 18's "rationale_dialog".
                    function1.invoke("rationale_cover");
                }
                return Unit.INSTANCE;
            case 18:
                SystemPermissionRequester systemPermissionRequester2 = (SystemPermissionRequester) this.l0;
                Logger21.log("LocationController", "requestPermissions(new): rationale dialog shown");
                Function1<? super String, Unit> function12 = systemPermissionRequester2.onDialogShown;
                if (function12 != null) {
                    function12.invoke("rationale_dialog");
                }
                return Unit.INSTANCE;
            case 19:
                LocationController3 locationController3 = (LocationController3) this.l0;
                Logger21.log("LocationController", "promoteInAppPermission above S: OK");
                // The granted flag is stored before the listener hears the granted result, so
                // anything the listener reads from storage during onResult already sees true.
                locationController3.storage.set(true);
                locationController3.listener.onResult(PermissionResultData.grantedResult);
                return Unit.INSTANCE;
            case 20:
                ((SystemPermissionRequester) this.l0).listener.onRequest(new PermissionRequestData(DialogAction6.OpenSettings));
                Logger21.log("LocationController", "requestPermissions(new): Open Settings dialog shown");
                return Unit.INSTANCE;
            case 21:
                AppLanguageListFragment appLanguageListFragment = (AppLanguageListFragment) this.l0;
                String str = AppLanguageListFragment._pnsPageId;
                // The getClass calls throw NullPointerException on a null fragment; otherwise the
                // shared language-list page config is returned.
                appLanguageListFragment.getClass();
                PageConfigHolder.Companion.getClass();
                return PageConfigHolder.languageListPage;
            default:
                // Unknown indexes do nothing and yield null.
                return null;
        }
    }
}
