/*
 * One-argument function object that returns the URL of the given AnchorParams5 unchanged,
 * including null; a null argument throws.
 */
package app.ui;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class AnchorParamsSelector2 extends Lambda<String> implements Function1<AnchorParams5, String> {

    public AnchorParamsSelector2() {
        super(1);
    }

    @Override
    public String invoke(AnchorParams5 param) {
        return param.getUrl();
    }
}
