/*
 * Handles clicks on the activity content header in two steps. It first closes the enclosing page
 * if the assem's fragment exposes an IFragmentContainerAbility. It then passes the assem's page
 * source text to the action handler service. The routing step runs whether or not a fragment or
 * ability was found.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.activity.assem.SubSpaceActivityContentAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.commonui.fragmentcontainer.IFragmentContainerAbility;

public final class ActivityHeaderClickListener implements View.OnClickListener {
    public final SubSpaceActivityContentAssem assembly;

    public ActivityHeaderClickListener(SubSpaceActivityContentAssem assembly) {
        this.assembly = assembly;
    }

    @Override
    public final void onClick(View v) {
        Fragment findFragment = FragmentUtils2.findFragment(assembly);
        if (findFragment != null) {
            // The ability is looked up in the scope of the found fragment. If no ability is
            // registered, the page stays open and only the routing below happens.
            IFragmentContainerAbility owner = AbilityRegistry.getAbility(
                    AbilityScope.forFragment(findFragment, null), IFragmentContainerAbility.class, null);

            if (owner != null) {
                owner.finishPage();
            }
        }

        IActionHandlerService service = ServiceLocator26.get(IActionHandlerService.class);
        Context context = assembly.getContext();
        PageSource pageSource = assembly.getPageSource();
        // When the assem has no page source, the service receives null instead of a text.
        service.handle(context, pageSource != null ? pageSource.text : null);
    }
}
