/*
 * Builds a NoticeAssemState for the notice assem when its fragment is a NoticeTabFragment,
 * bundling the fragment with the assem's tab-change and scroll-switch managers.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.uikit.base.AbsFragment;
import com.bytedance.tiktok.homepage.mainpagefragment.notification.NoticeAssem;
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager;
import com.ss.android.ugc.aweme.main.TabChangeManager;

import kotlin.jvm.functions.Function0;

public final class NoticeFragmentAbilityLazy extends LambdaBase implements Function0 {
    public final NoticeAssem assem;

    public NoticeFragmentAbilityLazy(NoticeAssem noticeAssem) {
        super(0);
        this.assem = noticeAssem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Fragment fragment = FragmentUtils2.getFragment(this.assem);
        // Any other fragment, or none, gives null; on a match, both managers' lazy values are
        // forced here.
        if (!(fragment instanceof NoticeTabFragment)) {
            return null;
        }
        return new NoticeAssemState((AbsFragment) fragment, (TabChangeManager) this.assem.tabChangeManagerLazy.getValue(), (ScrollSwitchStateManager) this.assem.scrollSwitchLazy.getValue());
    }
}
