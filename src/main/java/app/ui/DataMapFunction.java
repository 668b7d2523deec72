/*
 * Maps a parameter map to template data for rendering. When built with spark data enabled and the
 * captured patch has non-blank raw data, it builds spark data from the captured patch and params.
 * It uses the loader's spark context if the loader has a spark view. Otherwise it converts the
 * incoming map directly to template data.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.zenlafen.tasm.TemplateData;
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;

public final class DataMapFunction<T, R> implements ResultMapper4 {
    public final boolean useSparkData;
    public final DynamicPatch patch;
    public final ParamMap4<String, Object> params;
    public final BaseLoader loader;

    public DataMapFunction(boolean useSparkData, DynamicPatch dynamicPatch, ParamMap4<String, Object> paramMap4, BaseLoader baseLoader) {
        this.useSparkData = useSparkData;
        this.patch = dynamicPatch;
        this.params = paramMap4;
        this.loader = baseLoader;
    }

    @Override
    public final Object apply(Object obj) {
        ParamMap4 paramMap4 = (ParamMap4) obj;
        // In this branch the incoming map is ignored and the captured params are used instead.
        if (this.useSparkData && StringUtils.isNotBlank(this.patch.getRawData())) {
            DynamicPatch dynamicPatch = this.patch;
            ParamMap4<String, Object> paramMap42 = this.params;
            SparkView sparkView = this.loader.sparkView;
            // A loader without a spark view passes a null context rather than failing here.
            SparkContext sparkContext = sparkView != null ? sparkView.getSparkContext() : null;
            return PatchDataBuilder2.buildSparkData(dynamicPatch, paramMap42, sparkContext);
        }
        return TemplateData.LJI(paramMap4);
    }
}
