/*
 * Focus listener that restores the input hint when no photos are attached. On any focus change,
 * gained or lost, it checks the hint flag on BottomInputAssem. It then looks through the assem's
 * current input view for a photo layout. Only when that layout reports an empty photo list does it
 * set the assem's hint text, ellipsized at the end, on the input view passed in at construction.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.bottombox.BottomInputAssem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;

import java.util.List;

public final class InputFocusHintListener implements View.OnFocusChangeListener {
    public final BottomInputAssem bottomInputAssem;
    public final TakoInputView inputView;

    public InputFocusHintListener(BottomInputAssem bottomInputAssem, TakoInputView inputView) {
        this.bottomInputAssem = bottomInputAssem;
        this.inputView = inputView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (this.bottomInputAssem.isFocusHintEnabled()) {
            TakoInputView inputView = this.bottomInputAssem.inputView;
            if (inputView != null) {
                PhotoDisplayView photoLayout = inputView.getPhotoDisplayLayout();
                if (photoLayout != null) {
                    List<BaseImage> photos = photoLayout.getDisplayPhotoList();
                    // A null list leaves the hint untouched; only a non-null empty list triggers
                    // it.
                    if (photos != null && photos.isEmpty()) {
                        this.inputView.getInputView().setHintTextWithEndEllipsize(this.bottomInputAssem.getHintText());
                    }
                }
            }
        }
    }
}
