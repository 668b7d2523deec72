/*
 * Holds the biz_template_data_parse flag in a Kotlin lazy, computed on first getValue.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BizTemplateDataParseHolder {
    public static final Lazy value = LazyKt.lazy(new BizTemplateDataParseSupplier());
}
