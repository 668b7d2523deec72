/*
 * Callable reference bound to one FullWidthEffectCarouselComponent that forwards three arguments
 * to that component's bindUrl method. The constructor registers arity 3, the receiver, the owner
 * class, the name and the signature. invoke casts its arguments to String, UrlModel and
 * ColumnScopeHolder, calls bindUrl on the stored receiver and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.model.UrlModel;
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthEffectCarouselComponent;

import kotlin.Unit;

public final class BindUrlReference extends FunctionReferenceBase implements ThreeArgCallback {
    public BindUrlReference(FullWidthEffectCarouselComponent component) {
        super(3, (Object) component, FullWidthEffectCarouselComponent.class, "bindUrl", "bindUrl(Ljava/lang/String;Lcom/ss/android/ugc/effectmanager/common/model/UrlModel;Lcom/facebook/drawee/view/DraweeHolder;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        UrlModel urlModel = (UrlModel) obj2;
        ColumnScopeHolder columnScopeHolder = (ColumnScopeHolder) obj3;
        ((FullWidthEffectCarouselComponent) this.receiver).bindUrl(str, urlModel, columnScopeHolder);
        return Unit.INSTANCE;
    }
}
