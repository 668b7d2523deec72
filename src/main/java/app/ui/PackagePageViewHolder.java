/*
 * Holds one package-subscription row and decides at bind time whether its layout shows. bind reads
 * the item's state, looks up ISubPackagePageAbility through AbilityRegistry and reads the page
 * type from the ability's page state. On the package page the layout is hidden; otherwise a
 * PgcSubscriberCountBinder wrapping this holder is registered to observe page state.
 * adjustSectionConstraints is a static helper that rewrites a layout's constraints from a second
 * text's visibility.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.ss.android.ugc.tiktok.lite.R;

public final class PackagePageViewHolder extends ItemViewHolder19 {
    public final AvatarView6 titleView;
    public final ScalableTextView2 primaryText;
    public final ScalableTextView2 secondaryText;
    public final ConstraintLayout pageLayout;

    public PackagePageViewHolder(View view) {
        super(view);
        // findViewById returns null when an id is absent from the inflated view, so each of these
        // fields can be null; bind checks pageLayout before using it.
        this.titleView = (AvatarView6) view.findViewById(R.id.b9_);
        this.primaryText = (ScalableTextView2) view.findViewById(R.id.rh1);
        this.secondaryText = (ScalableTextView2) view.findViewById(R.id.vwo);
        this.pageLayout = (ConstraintLayout) view.findViewById(R.id.asy);
    }

    // Re-positions the first text view depending on whether the second one is gone.
    public static final void adjustSectionConstraints(ConstraintLayout constraintLayout, ScalableTextView2 scalableTextView2, ScalableTextView2 scalableTextView22) {
        ConstraintSetBuilder constraintSetBuilder = new ConstraintSetBuilder();
        // The builder starts from the layout's current constraints, and only the first text's
        // alpha and top connection are changed before applyTo writes them back.
        constraintSetBuilder.cloneFrom(constraintLayout);
        // 8 is View.GONE: when the second text is gone the first gets alpha 0.5 and offset 0,
        // otherwise alpha 0 and an offset of 10 dp converted to pixels.
        if (scalableTextView22.getVisibility() == 8) {
            constraintSetBuilder.setAlpha(0.5f, scalableTextView2.getId());
            constraintSetBuilder.connect(scalableTextView2.getId(), 3, 0);
        } else {
            constraintSetBuilder.setAlpha(0.0f, scalableTextView2.getId());
            constraintSetBuilder.connect(scalableTextView2.getId(), 3, (int) DisplayUtils3.dpToPx(10.0f));
        }
        constraintSetBuilder.applyTo(constraintLayout);
    }

    @Override
    public void bind(PrivilegeItem privilegeItem) {
        // The cast assumes every bound item is an ItemPackageSubscriptionBase; any other
        // PrivilegeItem throws ClassCastException here.
        SearchTreeEntry searchTreeEntry = ((ItemPackageSubscriptionBase) privilegeItem).state;
        // The page type stays null unless the state, the ability and its page state are all
        // present, so any missing link falls through to the else-if branch.
        PageType18 pageType18 = null;
        ISubPackagePageAbility iSubPackagePageAbility;
        if (searchTreeEntry != null) {
            iSubPackagePageAbility = (ISubPackagePageAbility) AbilityRegistry.getAbility(searchTreeEntry, ISubPackagePageAbility.class, null);
            if (iSubPackagePageAbility != null) {
                PackagePageState pageState = iSubPackagePageAbility.getPageState();
                if (pageState != null) {
                    pageType18 = pageState.pageType;
                }
            }
        } else {
            iSubPackagePageAbility = null;
        }
        // On the package page itself the layout is hidden; elsewhere a binder is handed to the ability.
        if (pageType18 == PageType18.PACKAGE_PAGE) {
            ConstraintLayout constraintLayout2 = this.pageLayout;
            if (constraintLayout2 != null) {
                LiveUtilsKt.setGone(constraintLayout2);
            }
        } else if (iSubPackagePageAbility != null) {
            iSubPackagePageAbility.observePageState(new PgcSubscriberCountBinder(this));
        }
    }
}
