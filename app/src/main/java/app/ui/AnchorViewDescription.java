/*
 * Zero-argument function object that builds a text description of an anchor view's width, height
 * and JSON params only when invoked, so the string is not formatted until a caller asks for it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class AnchorViewDescription extends Lambda implements Function0 {
    public final JSONObject params;
    public final int width;
    public final int height;

    public AnchorViewDescription(int width, int height, JSONObject params) {
        super(0);
        this.width = width;
        this.height = height;
        this.params = params;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        // For width 100 and height 50 this yields "AnchorView: (width: 100), (height: 50),
        // (params: ...)", with params in JSONObject string form.
        return StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("AnchorView: (width: ").append(this.width)
                        .append("), (height: ").append(this.height)
                        .append("), (params: ").append(this.params)
                        .append(')')
        );
    }
}
