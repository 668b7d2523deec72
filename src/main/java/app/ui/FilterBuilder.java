/*
 * Turns an AdjustParam into a segment filter: an HSL filter carrying a color type and optional
 * hue, saturation and lightness for HSL adjustments, or a plain filter carrying an intensity
 * otherwise. Both branches attach a resource node built the same way and tagged with a key from
 * EffectKeyParser.buildKey over the resource id and panel name. Both also record the name of the
 * param's addFrom as an extra before returning.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter;
import com.bytedance.ies.nle.editor_jni.NLESegmentHSLFilter;
import com.bytedance.ies.nle.editor_jni.NLEStringFloatPair;

/**
 * 滤镜/调节构建器
 * 负责根据 AdjustParam 创建不同类型的 NLESegmentFilter
 */
public final class FilterBuilder {

    public static final int DEFAULT_INDEX = 0;

    /**
     * 创建滤镜或HSL调节
     * 根据 adjustType 创建不同类型的 Filter，HSL 参数缺失时返回 null
     */
    public static NLESegmentFilter createFilter(AdjustParam param) {
        NLESegmentFilter filter;

        if (param.adjustType == AdjustType.HSL) {
            // Without an hslParam no HSL filter can be built, so callers must handle a null
            // result.
            if (param.hslParam == null) {
                return null;
            }
            NLESegmentHSLFilter segmentHSLFilter = new NLESegmentHSLFilter();
            filter = segmentHSLFilter;
            ColorType3 colorType = param.hslParam.color;
            // Calling colorType.swigValue() requires hslParam.color to be non-null.
            NLEEditorJniJNI.NLESegmentHSLFilter_setColorType(segmentHSLFilter.LJ, segmentHSLFilter, colorType.swigValue());
            NLEResourceNode adjustResourceNode = new NLEResourceNode();
            adjustResourceNode.LJIIJ(param.adjustType.getNleName());
            adjustResourceNode.LJIIIIZZ(param.filterPath);
            adjustResourceNode.LJIIJJI(EffectLevel.AMAZING);
            adjustResourceNode.LJIIL(ResourceType3.FILTER);
            //通过这个 key 可以获取到 panel name 和 resource id
            adjustResourceNode.setExtra("biz_res_id",
                    EffectKeyParser.buildKey(param.resourceId, param.panelName));
            filter.LJIIJ(adjustResourceNode);
            filter.LJIIJJI(NLEEditorJniJNI.NLEFilterName_getHSL());
            // Each HSL component is applied only when present; a null component keeps whatever
            // value the new filter already holds.
            Double hue = param.hslParam.hue;
            if (hue != null) {
                NLEEditorJniJNI.NLESegmentHSLFilter_setHue(segmentHSLFilter.LJ, segmentHSLFilter, hue.doubleValue());
            }
            Double saturation = param.hslParam.saturation;
            if (saturation != null) {
                NLEEditorJniJNI.NLESegmentHSLFilter_setSaturation(segmentHSLFilter.LJ, segmentHSLFilter, saturation.doubleValue());
            }
            Double lightness = param.hslParam.lightness;
            if (lightness != null) {
                NLEEditorJniJNI.NLESegmentHSLFilter_setLightness(segmentHSLFilter.LJ, segmentHSLFilter, lightness.doubleValue());
            }
        } else {
            filter = new NLESegmentFilter();
            NLEResourceNode filterResourceNode = new NLEResourceNode();
            filterResourceNode.LJIIJ(param.adjustType.getNleName());
            filterResourceNode.LJIIIIZZ(param.filterPath);
            filterResourceNode.LJIIJJI(EffectLevel.AMAZING);
            filterResourceNode.LJIIL(ResourceType3.FILTER);
            filterResourceNode.setExtra("biz_res_id",
                    EffectKeyParser.buildKey(param.resourceId, param.panelName));
            filter.LJIIJ(filterResourceNode);
            // Types with an adjust-params name store their intensity as a named float pair; the
            // filter name then becomes COMBINE_ADJUST's NLE name when the type uses the combine
            // package, and the type's own name otherwise.
            if (param.adjustType.getAdjustParamsName() != null) {
                NLEStringFloatPair filterSet = new NLEStringFloatPair();
                filterSet.LIZLLL(param.adjustType.getAdjustParamsName());
                filterSet.LJ(param.intensity);
                filter.LIZLLL(filterSet);
                filter.LJIIJJI(param.adjustType.getUseCombinePackage() ? AdjustType.COMBINE_ADJUST.getNleName() : param.adjustType.getNleName());
            } else {
                // Without a params name, the intensity is set directly on the filter.
                filter.LJIIL(param.intensity);
                filter.LJIIJJI(param.adjustType.getNleName());
            }
            // isGlobal is only read in this branch, so an HSL filter gets no apply-target type.
            if (param.isGlobal) {
                NLEEditorJniJNI.NLESegmentFilter_setApplyTargetType(filter.LIZJ, filter, 2);
            }
        }
        // Because addFrom.name() is called here, a null addFrom throws NullPointerException.
        filter.setExtra("adjust_filter_add_from", param.addFrom.name());

        return filter;
    }
}
