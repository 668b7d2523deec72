/*
 * QuadFunction registered as TemplateListViewActionImpl.notifyPlayTime. invoke converts its four
 * boxed arguments and does not call notifyPlayTime itself. It builds a PlayTimeNotifier from them
 * and the receiver and passes that to runWithState.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

import kotlin.Unit;

/**
 * Function reference for notifyPlayTime(index, MixAsset, TemplateCategoryData, long).
 */
public final class PlayTimeRefCopy extends FunctionReferenceBase implements QuadFunction {
    public PlayTimeRefCopy(TemplateListViewActionImpl recv) {
        super(4, recv, TemplateListViewActionImpl.class, "notifyPlayTime", "notifyPlayTime(ILcom/ss/android/ugc/aweme/tools/mvtemplate/core/MixAsset;Lcom/ss/android/ugc/aweme/tools/mvtemplate/core/TemplateCategoryData;J)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int index = ((Number) p1).intValue();
        MixAsset asset = (MixAsset) p2;
        TemplateCategoryData category = (TemplateCategoryData) p3;
        // Any Number works for the duration; a Long 2500 stays 2500 and an Integer 2500 widens to
        // 2500L.
        long duration = ((Number) p4).longValue();

        TemplateListViewActionImpl recv = (TemplateListViewActionImpl) this.receiver;
        recv.runWithState(new PlayTimeNotifier(index, asset, category, duration, recv));
        return Unit.INSTANCE;
    }
}
