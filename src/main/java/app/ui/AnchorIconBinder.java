/*
 * Loads an anchor's icon into a fixed image view when invoked as a one-argument Kotlin function.
 * The argument's icon is turned into an image request, the request is bound to the stored view,
 * and ViewUtils5.display runs it.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnchorIconBinder extends LambdaBase implements Function1 {

    public final SmartImageView imageView;

    public AnchorIconBinder(SmartImageView smartImageView) {
        super(1);
        this.imageView = smartImageView;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The argument must be an AnchorCommonStruct; any other object throws ClassCastException
        // before a request is built.
        ImageRequestBuilder request = ImageRequestFactory4.createRequest(ImageUrlModelsKt.toImageUrlModel(((AnchorCommonStruct) obj).getIcon()));
        request.imageView = this.imageView;
        ViewUtils5.display(request);
        return Unit.INSTANCE;
    }
}
