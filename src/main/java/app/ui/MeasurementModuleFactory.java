/*
 * Builds the measurement section data for a product page. It picks entries from the module's
 * measurement and model-info maps, and returns null when the module is missing or when it has no
 * matching measurement, no matching model info and no specs. Otherwise it bundles the module's
 * units, sale property ids, specs, the chosen entries, the see-more text, the base info's size
 * guide, the flag and the module itself into MeasurementModuleData.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.MeasurementDimensionList;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PackedModelInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpProductMeasurementModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBase;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide;

import java.util.Map;

public final class MeasurementModuleFactory {
    // Uses the first of the given keys that is present in each map; a present null key yields no entry.
    public static final MeasurementModuleData buildMeasurementModule(ProductPackStruct productPackStruct, String[] strArr, Boolean isSizeGuideMapEnabled) {
        MeasurementDimensionList measurementDimensionList;
        PackedModelInfo packedModelInfo;
        SizeGuide sizeGuide;
        PdpProductMeasurementModule pdpProductMeasurementModule = productPackStruct.pdpProductMeasurementModule;
        if (pdpProductMeasurementModule == null) {
            return null;
        }
        Map<String, MeasurementDimensionList> measurements = pdpProductMeasurementModule.measurements;
        if (measurements != null) {
            // Candidates are tried in array order, and the search stops at the first key the map
            // contains. With keys ["s1","s2"] and a map holding only "s2", the value for "s2" is
            // used. strArr must be non-null whenever a map is present.
            int length = strArr.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    measurementDimensionList = null;
                    break;
                }
                String str = strArr[i];
                if (!measurements.containsKey(str)) {
                    i++;
                    continue;
                }
                measurementDimensionList = str != null ? measurements.get(str) : null;
                break;
            }
        } else {
            measurementDimensionList = null;
        }
        // Model infos are searched separately with the same candidates, so the two results may
        // come from different keys.
        Map<String, PackedModelInfo> modelInfos = pdpProductMeasurementModule.modelInfos;
        if (modelInfos != null) {
            int length2 = strArr.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length2) {
                    packedModelInfo = null;
                    break;
                }
                String str2 = strArr[i2];
                if (!modelInfos.containsKey(str2)) {
                    i2++;
                    continue;
                }
                packedModelInfo = str2 != null ? modelInfos.get(str2) : null;
                break;
            }
        } else {
            packedModelInfo = null;
        }
        // Specs alone are enough to build the data. Null is returned only when all three are null.
        if (measurementDimensionList == null && packedModelInfo == null && pdpProductMeasurementModule.specs == null) {
            return null;
        }
        // Missing base info leaves the size guide null rather than aborting.
        ProductBase productBase = productPackStruct.baseInfo;
        if (productBase != null) {
            sizeGuide = productBase.sizeGuide;
        } else {
            sizeGuide = null;
        }
        return new MeasurementModuleData(pdpProductMeasurementModule.defaultUnits, pdpProductMeasurementModule.colorSalePropId, pdpProductMeasurementModule.sizeSalePropId, pdpProductMeasurementModule.specs, measurementDimensionList, packedModelInfo, pdpProductMeasurementModule.seeMoreText, sizeGuide, isSizeGuideMapEnabled, pdpProductMeasurementModule);
    }
}
