/*
 * Fragment that inflates layout e0c as its root view and makes the qwt view inside it clickable,
 * routing clicks to a DispatchClickListener bound to this fragment.
 */
package app.ui;

import lambdas.DispatchClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class EditPreviewPageFragment extends BaseFragment2<PreviewPageState, PreviewPageArgs> {
    public View previewView;

    @Override
    public final ViewGroup onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return (ViewGroup) ViewUtils5.inflate(layoutInflater, R.layout.e0c, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View rootView, Bundle bundle) {
        super.onViewCreated(rootView, bundle);
        // Looked up in mView, not in the rootView argument; if qwt is missing, previewView stays
        // null and each later step is skipped.
        View findViewById = mView.findViewById(R.id.qwt);
        this.previewView = findViewById;
        if (findViewById != null) {
            findViewById.findViewById(R.id.mp5);
        }
        View view = this.previewView;
        if (view != null) {
            view.findViewById(R.id.title);
        }
        View view2 = this.previewView;
        if (view2 != null) {
            ViewUtils5.setClickListener(new DispatchClickListener(this, 32), view2);
        }
    }
}
