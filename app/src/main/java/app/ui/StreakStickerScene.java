/*
 * Scene that keeps the DI container passed to its constructor and returns it from getDiContainer.
 * When its view is created, it inflates a single layout without attaching it to the parent, stores
 * the result in contentView and returns it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.tiktok.lite.R;

public final class StreakStickerScene extends Scene implements DiContainerOwner {

    public final DiContainer di;

    public View contentView;

    public ViewPropertyAnimator contentAnimator;

    public StreakStickerScene(DiContainer di) {
        super();
        this.di = di;
    }

    @Override
    public final DiContainer getDiContainer() {
        return this.di;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is not added to the parent here; the caller decides
        // where it goes.
        View view = ViewUtils5.inflate(inflater, R.layout.dcf, parent, false);
        this.contentView = view;
        return view == null ? null : view;
    }
}
