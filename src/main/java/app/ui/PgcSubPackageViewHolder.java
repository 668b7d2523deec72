/*
 * Binds the ability text line of a PGC package item. The line is hidden first, and a
 * StatusTextBinder is then registered for the page ability's events.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.ss.android.ugc.tiktok.lite.R;

public final class PgcSubPackageViewHolder extends ItemViewHolder19 {
    public final ScalableTextView2 abilityView;

    public PgcSubPackageViewHolder(View view) {
        super(view);
        abilityView = (ScalableTextView2) view.findViewById(R.id.h01);
    }

    @Override
    public final void bind(PrivilegeItem p) {
        SearchTreeEntry entry = ((ItemPackageSubscriptionBase) p).state;
        ISubPackagePageAbility ability = null;
        if (entry != null) {
            ability = AbilityRegistry.getAbility(entry, ISubPackagePageAbility.class, null);
            if (ability != null) {
                ability.getPageState();
            }
        }
        ScalableTextView2 view = abilityView;
        if (view != null) {
            // Hidden up front so that the line stays gone until the observer updates it.
            LiveUtilsKt.setGone(view);
        }
        if (ability != null) {
            ability.observeEvents(new StatusTextBinder(this));
        }
    }
}
