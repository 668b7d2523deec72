/*
 * Scene fragment for an opacity-panel header. It applies a fixed theme on construction and
 * inflates its layout without attaching it to the parent. It binds a click listener to one child
 * view only when that view exists.
 */
package app.ui;

import Y.EditorClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class EditorFragment extends BaseSceneFragment<AdjustOpacityPanelHeaderSceneState, AdjustOpacityPanelHeaderSceneActions> {
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.dpo);
        // The null check skips binding when the inflated layout lacks this view.
        if (findViewById != null) {
            ViewUtils.bindClick(new EditorClickListener(this, 67), findViewById);
        }
    }

    public EditorFragment() {
        setTheme(R.style.x2);
    }

    @Override
    public final ViewGroup onCreateView_2(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return (ViewGroup) ViewUtils.inflate(layoutInflater, R.layout.c0k, viewGroup, false);
    }
}
