/*
 * Four-argument callback that sets the assem's category label, when the view exists, from the same
 * string resource. Only the second argument, read as a OneShot, is inspected.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SpacePostCategoryAssem;

import kotlin.Unit;

public final class PostCategoryTextUpdater extends LambdaBase implements FourArgCallback {
    public final SpacePostCategoryAssem assem;
    public PostCategoryTextUpdater(SpacePostCategoryAssem spacePostCategoryAssem) {
        super(4);
        this.assem = spacePostCategoryAssem;
    }
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        OneShot oneShot = (OneShot) obj2;
        // The early return is taken when the one-shot or its content is null and the view model's
        // space config is absent or disabled. Every other case falls through to the identical
        // label update below.
        if ((oneShot != null ? oneShot.content : null) == null) {
            SpaceConfig spaceConfig = this.assem.getViewModel().spaceConfig;
            if (spaceConfig == null || !spaceConfig.isEnabled()) {
                TextWidget textView = this.assem.categoryTextView;
                if (textView != null) {
                    textView.setText(ResourceHelper.getString(com.ss.android.ugc.tiktok.lite.R.string.prl));
                }
                return Unit.INSTANCE;
            }
        }
        TextWidget textView = this.assem.categoryTextView;
        if (textView != null) {
            textView.setText(ResourceHelper.getString(com.ss.android.ugc.tiktok.lite.R.string.prl));
        }
        return Unit.INSTANCE;
    }
}
