/*
 * Captures the details of one template load and writes them as event parameters. When invoked with
 * an EventParamsBuilder, it adds each value under a fixed key and returns that same builder. The
 * constructor declares an arity of one, and the input must be an EventParamsBuilder or the cast
 * fails.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TemplateEventParams extends Lambda implements Function1 {
    public final String templateId;
    public final int templateType;
    public final Boolean isCache;
    public final String templateInterface;
    public final boolean hasError;
    public final String errorMsg;

    public TemplateEventParams(String templateId, int templateType, Boolean isCache, String templateInterface, boolean hasError, String errorMsg) {
        super(1);
        this.templateId = templateId;
        this.templateType = templateType;
        this.isCache = isCache;
        this.templateInterface = templateInterface;
        this.hasError = hasError;
        this.errorMsg = errorMsg;
    }

    @Override
    public final Object invoke(Object input) {
        EventParamsBuilder f = (EventParamsBuilder) input;
        String templateId = this.templateId;
        // Throws NullPointerException here when the input is null, before any key is written.
        f.getClass();
        f.putSanitized("tt_template_id", templateId);
        f.putInt(templateType, "tt_template_type");
        Boolean cache = isCache;
        // When the cache flag is unknown (null), "is_cache" is left out entirely; otherwise true
        // is written as 1 and false as 0.
        if (cache != null) {
            f.putInt(cache.booleanValue() ? 1 : 0, "is_cache");
        }
        f.putSanitized("template_interface", templateInterface);
        // error_code is written only as 1 or 0 and does not encode which error occurred.
        f.putInt(hasError ? 1 : 0, "error_code");
        // The message is only reported when the flag is set
        String errorText;
        // For example, hasError=false with errorMsg "timeout" still writes an empty error_msg, and
        // hasError=true with a null message also writes an empty string.
        if (!hasError || (errorText = errorMsg) == null) {
            errorText = "";
        }
        f.putSanitized("error_msg", errorText);
        return f;
    }
}
