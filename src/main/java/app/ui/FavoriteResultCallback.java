/*
 * Reports the outcome of a template fetch to MvEventReporter, with time elapsed since startTime,
 * the category, paging values and mob params, from both the error and the success callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FavoriteResultCallback implements TemplateListener2 {
    public final long startTime;
    public final Function0<TemplateCategoryData> categorySupplier;
    public final TemplateTabMobParams mobParams;
    public final boolean preload;
    public final int offset;
    public final int count;
    /**
     * Argument order differs from field order: offset, count, startTime, mobParams, category
     * supplier, preload.
     */
    public FavoriteResultCallback(int i, int i2, long j, TemplateTabMobParams templateTabMobParams, Function0 function0, boolean z) {
        super();
        this.startTime = j;
        this.categorySupplier = function0;
        this.mobParams = templateTabMobParams;
        this.preload = z;
        this.offset = i;
        this.count = i2;
    }
    @Override // TemplateListener2
    public final void onResult(Object obj) {
        // Anything but a TemplateErrorInfo throws ClassCastException; a REFRESH_SAME error is
        // reported with the success flag true, every other type with false.
        TemplateErrorInfo templateErrorInfo = (TemplateErrorInfo) obj;
        boolean areEqual = templateErrorInfo.type==ErrorType6.REFRESH_SAME;
        MvEventReporter.INSTANCE.reportFetchTemplates(areEqual, templateErrorInfo.code, templateErrorInfo.message, AutoCutLauncher.elapsedSince(this.startTime), this.categorySupplier.invoke(), this.preload, this.offset, this.count, this.mobParams.shootWay, this.mobParams.source, templateErrorInfo.logId);
    }
    @Override // TemplateListener2
    public final void onSuccess(TemplateTabFetchTemplateResultExtra templateTabFetchTemplateResultExtra, List list) {
        // Success reports code 0 and a null message and puts listKey where onResult puts logId;
        // the category supplier runs at report time, not at construction.
        MvEventReporter.INSTANCE.reportFetchTemplates(true, 0, null, AutoCutLauncher.elapsedSince(this.startTime), this.categorySupplier.invoke(), this.preload, this.offset, this.count, this.mobParams.shootWay, this.mobParams.source, templateTabFetchTemplateResultExtra.listKey);
    }
}
