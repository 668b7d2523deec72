/*
 * One-argument function object that, when invoked with an ImageLoadListener13, passes the stored
 * loaded flag, image URL and extra JSON to its onImageLoaded and returns Unit. An argument of
 * another type fails the cast with ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ImageLoadedInvoker extends LambdaBase implements Function1 {
    public final JSONObject extraInfo;
    public final String imageUrl;
    public final boolean loaded;

    public ImageLoadedInvoker(JSONObject jSONObject, String str, boolean z) {
        super(1);
        this.loaded = z;
        this.imageUrl = str;
        this.extraInfo = jSONObject;
    }

    @Override
    public final Object invoke(Object obj) {
        ((ImageLoadListener13) obj).onImageLoaded(this.loaded, this.imageUrl, this.extraInfo);
        return Unit.INSTANCE;
    }
}
