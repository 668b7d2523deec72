package app.ui;

import com.zenlafen.tasm.TemplateData;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 简单说明：持有视图与 runtime 的来源，以及 String -> TemplateData 的映射表。
 */
public final class BulletinRuntimeHolder {
    /** 简单说明：视图与 runtime 的来源。 */
    public final BulletinRuntimeSource runtime;
    /** 简单说明：TemplateData 映射表。 */
    public final Map<String, TemplateData> templateDataMap;

    /** 简单说明：创建对象并注入依赖。 */
    public BulletinRuntimeHolder(BulletinRuntimeProvider runtime) {
        this.runtime = runtime;
        // LinkedHashMap keeps template data entries in insertion order, and the map starts empty.
        this.templateDataMap = new LinkedHashMap<>();
    }
}
