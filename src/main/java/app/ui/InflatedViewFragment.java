/*
 * Scene whose view comes from one fixed layout resource, inflated into the given parent without
 * being attached to it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class InflatedViewFragment extends SceneHost6 {
    @Override
    public final ViewGroup onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The cast requires the layout's root to be a ViewGroup, or it throws ClassCastException.
        return (ViewGroup) ViewUtils5.inflate(layoutInflater, R.layout.eu9, viewGroup, false);
    }
}
