/*
 * Serves as a zero-argument factory with three bodies chosen by dispatchIndex. Body 0 builds the
 * poll-vote detail list view model after finding its data source through the assem's scope. Body 0
 * caches both the scope entry and the ability host on the assem for later calls. Body 1 builds the
 * settings-child view model from the fragment's deferred profile view model. Body 2 builds an
 * identity string for a view node.
 */
package Y;

import app.ui.DeferredValue2;
import app.ui.StringBuilderUtils;
import app.ui.SearchTreeEntry;
import app.ui.AbilityHost;
import app.ui.ViewNode3;
import app.ui.ScopeChecker;
import app.ui.BulletinPollVoteDetailSource;

import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope;
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinPollVoteDetailListAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinSettingsChildFragment;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollVoteDetailListViewModel;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinSettingsChildViewModel;

import kotlin.jvm.functions.Function0;

public class AObjectS364S0100000_2 implements Function0 {
    public final int dispatchIndex;
    public Object target;

    public AObjectS364S0100000_2(Object target, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.target = target;
    }

    public static final Object invoke$0(AObjectS364S0100000_2 lambda) {
        BulletinPollVoteDetailListAssem assem = (BulletinPollVoteDetailListAssem) lambda.target;
        BulletinPollVoteDetailSource bulletinSource;
        AbilityHost abilityHost = assem.pollListCallback;
        // The cached host on the assem is used when present; otherwise the scope entry is resolved
        // (and cached) and the host is looked up.
        if (abilityHost == null) {
            SearchTreeEntry scopeEntry = assem.pollListAbility;
            if (scopeEntry == null) {
                scopeEntry = ScopeChecker.getScopeEntry(assem);
                assem.pollListAbility = scopeEntry;
            }
            abilityHost = ScopeChecker.findAbilityHost(scopeEntry, new Class[] {BulletinFragmentScope.class});
            // The lookup result is stored even when null, so a later call with no host repeats the
            // lookup.
            assem.pollListCallback = abilityHost;
            if (abilityHost == null) {
                // Without a host the view model is created with a null source rather than failing.
                bulletinSource = null;
            } else {
                BulletinPollVoteDetailSource ability2 = (BulletinPollVoteDetailSource) abilityHost.getAbility(BulletinPollVoteDetailSource.class);
                ScopeChecker.checkAbility(ability2, BulletinPollVoteDetailSource.class);
                bulletinSource = ability2;
            }
        } else {
            // With a cached host the source is read directly, skipping the scope search.
            BulletinPollVoteDetailSource ability3 = (BulletinPollVoteDetailSource) abilityHost.getAbility(BulletinPollVoteDetailSource.class);
            ScopeChecker.checkAbility(ability3, BulletinPollVoteDetailSource.class);
            bulletinSource = ability3;
        }
        return new BulletinPollVoteDetailListViewModel(bulletinSource);
    }

    public static final Object invoke$1(AObjectS364S0100000_2 lambda) {
        BulletinSettingsChildFragment fragment = (BulletinSettingsChildFragment) lambda.target;
        String pageId = BulletinSettingsChildFragment._pnsPageId;
        // Reading the deferred holder yields the shared profile view model, which is passed into
        // the new child view model.
        BulletinProfileViewModel profileViewModel = (BulletinProfileViewModel) ((DeferredValue2) fragment.profileViewModelHolder).getValue();
        return new BulletinSettingsChildViewModel(profileViewModel);
    }

    public static final Object invoke$2(AObjectS364S0100000_2 lambda) {
        ViewNode3 node3 = (ViewNode3) lambda.target;
        // getClass gives the runtime class, so a subclass of ViewNode3 contributes its own simple
        // name.
        String simpleName = node3.getClass().getSimpleName();
        StringBuilder append = StringBuilderUtils.newBuilder().append(simpleName).append('_');
        // The result is "SimpleName_hashCode"; for example, class ViewNode3 with hash 12345 gives
        // "ViewNode3_12345".
        return StringBuilderUtils.release(append.append(node3.hashCode()));
    }

    @Override
    public final Object invoke() {
        switch (dispatchIndex) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
        }
        return null;
    }
}
