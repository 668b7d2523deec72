/*
 * Routes a debounced click by kind: kind 0 finds the shoot ability of the fragment hosting a
 * music-shoot assem and starts a single-song shoot, kind 1 binds a template description's favorite
 * view model to its fragment and toggles its bookmark view, and other kinds go to the superclass
 * handler.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.detail.prefab.ability.ShootAbility;
import com.ss.android.ugc.aweme.music.v2.assem.MusicShootAssem;
import com.ss.android.ugc.aweme.template.assem.TemplateDescAssem;

public class AssemClickListener extends DebouncedClickListener15 {
    /**
     * Set once; 0 needs a MusicShootAssem as assembly and 1 a TemplateDescAssem, or the cast in
     * the handler throws ClassCastException.
     */
    public final int kind;
    public Object assembly;

    public AssemClickListener(MusicShootAssem musicShootAssem, int kind) {
        super(500, true);
        this.kind = kind;
        assembly = musicShootAssem;
    }

    public AssemClickListener(TemplateDescAssem templateDescAssem, int kind) {
        super(0, 3);
        this.kind = kind;
        assembly = templateDescAssem;
    }

    public static final void shootOnClick(AssemClickListener assemClickListener, View view) {
        ShootAbility shootAbility;
        Fragment fragment = FragmentUtils.getFragment((MusicShootAssem) assemClickListener.assembly);
        // Nothing happens if the fragment, or the ability found through its host, is null.
        if (fragment != null && (shootAbility = AbilityLookup.find(FragmentAbilityHost.getHost(fragment, null), ShootAbility.class, null)) != null) {
            shootAbility.startSingleSongShoot();
        }
    }

    public static final void templateDescOnClick(AssemClickListener assemClickListener, View view) {
        Fragment it = FragmentUtils.getFragment((TemplateDescAssem) assemClickListener.assembly);
        // Only the binding needs the fragment; the bookmark toggle below runs even when no
        // fragment is found.
        if (it != null) {
            ((TemplateDescAssem) assemClickListener.assembly).getFavoriteVM().bindFragment(it);
        }
        CollectToggleView collectToggleView = ((TemplateDescAssem) assemClickListener.assembly).bookmarkImage;
        if (collectToggleView != null) {
            collectToggleView.toggle();
        }
    }

    @Override
    public final void onSingleClick(View view) {
        switch (kind) {
            case 0:
                shootOnClick(this, view);
                return;
            case 1:
                templateDescOnClick(this, view);
                return;
            default:
                super.onSingleClick(view);
                return;
        }
    }
}
