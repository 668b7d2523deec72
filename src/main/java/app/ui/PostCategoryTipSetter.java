/*
 * Four-argument callback that writes the R.string.prl text onto the SpacePostCategoryAssem's tip
 * button, skipping the write when the button is null. Only the second argument is read, as a
 * OneShot. When its value is null the view model's presenter is checked, yet the active and
 * inactive paths set the same text and both return Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SpacePostCategoryAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class PostCategoryTipSetter
        extends LambdaBase
        implements FourArgCallback {

    public final SpacePostCategoryAssem assem;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // A null OneShot is handled the same as one holding a null value.
        OneShot it = (OneShot) p2;
        if ((it != null ? it.value : null) == null) {
            SpaceFeedPresenter presenter = this.assem.getViewModel().presenter;
            if (presenter == null || !presenter.isActive()) {
                LoadingIconButton btn = this.assem.tipButton;
                if (btn != null) {
                    btn.setText(DisplayUtils3.getStringResource(R.string.prl));
                }
                return Unit.INSTANCE;
            }
        }
        LoadingIconButton btn = this.assem.tipButton;
        if (btn != null) {
            btn.setText(DisplayUtils3.getStringResource(R.string.prl));
        }
        return Unit.INSTANCE;
    }

    public PostCategoryTipSetter(SpacePostCategoryAssem spacePostCategoryAssem) {
        super(4);
        this.assem = spacePostCategoryAssem;
    }
}
