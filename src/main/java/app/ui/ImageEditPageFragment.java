/*
 * Fragment hosting an image edit page built from live photo preview args. After the activity is
 * created, it computes the preview rect from the args' rect. It then pads the view's top by the
 * rect's top and sizes the view with width -1 and the rect's height.
 */
package app.ui;

import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class ImageEditPageFragment extends BaseFragment2<LivePhotoPreviewArgs, Unit> {
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        int i = EditLayoutUtils.topOffset;
        RectF computePreviewRect = EditLayoutUtils.computePreviewRect(((LivePhotoPreviewArgs) getArgsHolder().value).previewRect);
        ViewPaddingUtils.updatePadding(this.mView, null, (int) computePreviewRect.top, null, null, false, 29);
        ViewHelper3.setViewSize(-1, (int) computePreviewRect.height(), this.mView);
    }

    @Override
    public final ViewGroup onCreateView_2(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return (ViewGroup) ViewUtils5.inflate(layoutInflater, R.layout.e0i, viewGroup, false);
    }
}
