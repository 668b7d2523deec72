/*
 * Four-argument function bound to TemplateListViewActionImpl under the name notifyPlayTime. invoke
 * unboxes the index and duration and casts the asset and category. Instead of calling
 * notifyPlayTime directly, it packs them with the receiver into a PlayTimeNotifier handed to
 * runWithState.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

import kotlin.Unit;

/**
 * Function reference for notifyPlayTime(index, MixAsset, TemplateCategoryData, long).
 */
public final class PlayTimeRef extends FunctionReferenceBase implements QuadFunction {
    public PlayTimeRef(TemplateListViewActionImpl recv) {
        super(4, recv, TemplateListViewActionImpl.class, "notifyPlayTime", "notifyPlayTime(ILcom/ss/android/ugc/aweme/tools/mvtemplate/core/MixAsset;Lcom/ss/android/ugc/aweme/tools/mvtemplate/core/TemplateCategoryData;J)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int index = ((Number) p1).intValue();
        MixAsset asset = (MixAsset) p2;
        TemplateCategoryData category = (TemplateCategoryData) p3;
        // longValue accepts any numeric box, so an Integer 1200 becomes 1200L.
        long duration = ((Number) p4).longValue();

        TemplateListViewActionImpl recv = (TemplateListViewActionImpl) this.receiver;
        recv.runWithState(new PlayTimeNotifier(index, asset, category, duration, recv));
        return Unit.INSTANCE;
    }
}
