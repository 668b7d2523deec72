package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS181S0000000_7

class CompressPathCache {
    val storage: DeferredValue2 = LazyFactory2.create(AFwS181S0000000_7.`get$arr$`(489))

    fun put(originalPath: String, compressPath: String) {
        TaskLog.log(StringBuilderUtils.buildString(
            StringBuilderUtils.newStringBuilder()
                .append("TemplateMediaCompressCache put: originalPath=")
                .append(originalPath)
                .append(", compressPath=")
                .append(compressPath)
        ))
        (storage.getValue() as Keva).storeString(originalPath, compressPath)
    }
}
