/*
 * Sets the disclaimer's pid for the selected page on a pid ability looked up from the host,
 * caching that ability after the first successful lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.ability.pid.IPidAbility;
import com.ss.android.ugc.aweme.commercialize.model.AdDisclaimer;

import java.util.List;

public final class PidDisclaimerListener implements PageSelectionListener2 {
    public IPidAbility pidAbility;
    public final AbilityHost abilityHost;
    public final AdDisclaimer disclaimer;

    public PidDisclaimerListener(AbilityHost host, AdDisclaimer adDisclaimer) {
        abilityHost = host;
        disclaimer = adDisclaimer;
    }

    @Override
    public final void onPageSelected(int index) {
        List<String> pidList = disclaimer.getPidList();
        if (pidList == null) return;
        // A missing pid list or a null pid for this index leaves the current pid as it is.
        String pid = (String) ListUtils10.getOrNull(index, pidList);
        if (pid == null) return;

        IPidAbility ability = pidAbility;
        // A failed lookup is not cached, so the next selection tries again.
        if (ability == null) {
            ability = AbilityResolver.getAbility(abilityHost, IPidAbility.class, null);
            if (ability == null) return;
            pidAbility = ability;
        }
        ability.setPid(pid);
    }

    @Override
    public final void onRefresh() {
    }
}
