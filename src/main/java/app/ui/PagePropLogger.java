/*
 * Deferred message builder. invoke returns the tag, a newline, "prop: " followed by the page
 * prop's string form, and a trailing newline.
 */
package app.ui;

import com.bytedance.android.btm.api.PageProp;

import kotlin.jvm.functions.Function0;

public final class PagePropLogger extends BaseLambda<Object> implements Function0<Object> {

    public final String tag;
    public final PageProp pageProp;

    public PagePropLogger(PageProp pageProp,String tag) {
        super(0);
        this.tag  = tag ;
        this.pageProp = pageProp;

    }

    @Override
    public final Object invoke() {
        // For example, tag "open" gives "open", a newline, "prop: " followed by the prop's text,
        // and a newline.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.tag).append("\nprop: ").append(this.pageProp).append('\n'));
    }

}
