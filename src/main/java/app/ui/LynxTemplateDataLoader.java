/*
 * Produces the TemplateData for a preloaded Lynx template when invoked as a Function0. It prefers
 * the cached string. A LOCAL_CACHE_DATA source combines it with preload data, and any other source
 * builds data through PatchDataBuilder with default and template-specific params. If that yields
 * nothing, it builds from params alone, or else uses an empty TemplateData. Every result then gets
 * its preload flags set.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.hybrid.spark.SparkContext;
import com.zenlafen.tasm.TemplateData;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class LynxTemplateDataLoader extends LambdaBase implements Function0 {

    public final String cachedData;

    public final Map<String, Object> params;

    public final TemplateDataSource dataSource;

    public final String templateId;

    public final SparkContext sparkContext;

    public final String preloadData;

    public LynxTemplateDataLoader(String str, Map<String, ? extends Object> map, TemplateDataSource
            templateDataSource, String str2, SparkContext sparkContext, String str3) {
        super(0);
        this.cachedData = str;
        this.params = (Map<String, Object>) map;
        this.dataSource = templateDataSource;
        this.templateId = str2;
        this.sparkContext = sparkContext;
        this.preloadData = str3;
    }

    @Override
    public final Object invoke() {
        TemplateData templateData = null;
        if (this.cachedData != null) {
            // For LOCAL_CACHE_DATA, the result stays null when preloadData is empty or when
            // TemplateData.LJII returns null for the cached string. The params-based fallback
            // below then runs.
            if (this.dataSource == TemplateDataSource.LOCAL_CACHE_DATA) {
                // local cache data is only used together with preload data
                TemplateData cached = TemplateData.LJII(this.cachedData);
                if (!TextUtils.isEmpty(this.preloadData) && cached != null) {
                    cached.LJIJJLI(TemplateData.LJII(this.preloadData));
                    templateData = cached;
                }
            } else {
                // Default params are combined with template-specific params through
                // MapUtilsKt.plus, and a null params is treated as empty.
                templateData = PatchDataBuilder.loadTemplateData(templateId, cachedData, MapUtilsKt.plus(SearchPreLayoutManager.defaultParams, SearchPreLayoutManager.buildParams(templateId, params != null ? params : MapUtilsKt.emptyMap())), this.sparkContext);
            }
        }
        if (templateData == null) {
            if (params != null) {
                // The fallback passes an empty cached string, so data comes only from params. With
                // no params at all, an empty TemplateData keeps the value non-null for the flag
                // writes below.
                templateData = PatchDataBuilder.loadTemplateData(templateId, "", MapUtilsKt.plus(SearchPreLayoutManager.defaultParams, SearchPreLayoutManager.buildParams(templateId, params)), this.sparkContext);
            } else {
                templateData = new TemplateData();
            }
        }
        templateData.LJIILIIL("hitPreload", Boolean.TRUE);
        templateData.LJIILIIL("isPreload", Boolean.TRUE);
        templateData.LJIILIIL("isReload", Boolean.FALSE);
        // Every result is marked hitPreload and isPreload and not isReload. isEmptyData is true
        // only for the EMPTY_DATA source.
        templateData.LJIILIIL("isEmptyData", Boolean.valueOf(this.dataSource == TemplateDataSource.EMPTY_DATA));
        return templateData;
    }
}
