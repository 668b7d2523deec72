/*
 * A fragment that inflates the intro layout, requires its action button, and keeps both in a
 * binding. After the activity is created, it attaches a click listener bound to this fragment to
 * that button. onCreateView_2 must run before onActivityCreated; if binding is still null, no
 * listener is attached.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.click.PoiClickListener;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class ProfileIntroFragment extends BaseFragment2<Unit, IntroCompletionHolder> {
    public ProfileIntroBinding binding;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ProfileIntroBinding profileIntroBinding = this.binding;
        // A null binding means no view has been created yet, so the click setup is skipped without
        // error.
        if (profileIntroBinding != null) {
            IntroActionButton actionButton = profileIntroBinding.actionButton;
            ViewUtils5.setClickListener(new PoiClickListener(this, 39), actionButton);
        }
    }

    public final ViewGroup onCreateView_2(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the inflated view is not added to viewGroup; the caller
        // attaches the returned root.
        View view = ViewUtils5.inflate(layoutInflater, R.layout.kt, viewGroup, false);
        IntroActionButton actionButton = (IntroActionButton) ViewFinder.findChildViewById(R.id.cdl, view);
        // A missing button fails at once, with the ID's resource name in the message, instead of
        // failing later when the button is used.
        if (actionButton == null) {
            String resourceName = view.getResources().getResourceName(R.id.cdl);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root is cast to ConstraintLayout, so a layout with a different root type
        // throws ClassCastException here.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        this.binding = new ProfileIntroBinding(constraintLayout, actionButton);
        return constraintLayout;
    }
}
