/*
 * Configures the image element: the constructor looks up a report tag from the element's tag name,
 * then derives a load-optimization flag and an optional HIGH load priority from two settings
 * beans. The two UI factory methods pass the report tag, the host context's page id and these
 * flags into the image UIs they create. The shadow node factory returns a plain AutoSizeImage and
 * takes none of these values.
 */
package app.ui;

import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.ui.LynxFlattenUI;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.zenlafen.tasm.image.AutoSizeImage;
import com.ss.android.ugc.aweme.ecommerce.ab.EcomCommonOptimizeConfigBean;
import com.ss.android.ugc.aweme.ecommerce.ab.EcomImagePriorityConfigBean;
import com.ss.android.ugc.aweme.ecommerce.ab.EcomSparkReportConfig;
import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageAdaptSizeGlobalBean;
import com.ss.android.ugc.aweme.ecommerce.ui.EcomFlattenUIImage;
import com.ss.android.ugc.aweme.ecommerce.ui.EcomUIImage;

import java.util.LinkedHashMap;

import lynxhost.LynxHostContext;

public final class EcomImageBehavior extends LynxElementBase {
    public final boolean flattenEnabled;
    public final String reportTag;
    public final boolean loadOptEnabled;
    public final LoadPriority priority;

    @Override
    public final ShadowNode createShadowNode() {
        return new AutoSizeImage();
    }

    @Override
    public final LynxFlattenUI createFlattenUI(LynxHostContext lynxContext) {
        // The flattened UI also gets flattenEnabled; a null context gives a null page id instead
        // of failing.
        return new EcomFlattenUIImage(lynxContext, this.reportTag, lynxContext != null ? lynxContext.pageId : null, this.flattenEnabled, this.loadOptEnabled, this.priority);
    }

    @Override
    public final LynxUI<?> createUI(LynxHostContext lynxContext) {
        // Same arguments as the flattened UI except flattenEnabled, which the regular UI does not
        // take.
        return new EcomUIImage(lynxContext, this.reportTag, lynxContext != null ? lynxContext.pageId : null, this.loadOptEnabled, this.priority);
    }

    public EcomImageBehavior(String tagName, boolean baseFlagFirst, boolean baseFlagSecond, boolean flattenEnabled) {
        // The base class always gets the fixed name "image" and false as its last flag; tagName
        // serves only as the report-tag lookup key.
        super("image", baseFlagFirst, baseFlagSecond, false);
        this.flattenEnabled = flattenEnabled;
        EcomSparkReportConfig.EcomSparkReportConfigData sparkConfig = EcomSparkReportConfig.config;
        // reportTag is null when tagName has no entry in keyMap; the cast requires keyMap to be a
        // LinkedHashMap at runtime.
        this.reportTag = (String) ((LinkedHashMap) EcomSparkReportConfig.keyMap).get(tagName);
        EcomImageAdaptSizeGlobalBean adaptConfig = ImageAdaptConfig.adaptSizeConfig;
        // Reading adaptSizeConfig runs ImageAdaptConfig's static initializer on first use, which
        // loads that setting.
        EcomCommonOptimizeConfigBean loadOptConfig = ImageAdaptConfig.adaptSizeConfig.imageElementLoadOpt;
        // Optimization is off when the imageElementLoadOpt bean is absent; otherwise the bean
        // decides per report tag, including a null tag.
        this.loadOptEnabled = loadOptConfig != null ? loadOptConfig.isOptimized(this.reportTag) : false;
        EcomImagePriorityConfigBean priorityConfig = ImagePriorityConfig.config;
        EcomCommonOptimizeConfigBean highPriorityConfig = ImagePriorityConfig.config.pagePriorityHigh;
        LoadPriority highPriority;
        // Priority is HIGH when pagePriorityHigh is configured and optimizes this report tag, and null otherwise.
        if (highPriorityConfig != null && highPriorityConfig.isOptimized(this.reportTag)) {
            highPriority = LoadPriority.HIGH;
        } else {
            highPriority = null;
        }
        // A null priority reaches both UI constructors unchanged for tags that are not opted in.
        this.priority = highPriority;
    }
}
