/*
 * Observable of product pack structs whose subscribeActual ignores the observer, so subscribers
 * are sent no signal.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;

public final class EmptyPackStructSource extends Observable4<ProductPackStruct> {
    @Override // app.ui.Observable4
    public final void subscribeActual(RxObserver<? super ProductPackStruct> observer) {
    }
}
