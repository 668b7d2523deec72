/*
 * Exposes the mediaWindow getter of SeaPdpMainState as a Kotlin one-argument property reference;
 * the descriptor string names the getter and its SeaPdpMediaWindow return type.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * PropertyReference for SeaPdpMainState.mediaWindow.
 */
public final class MediaWindowProperty extends PropertyReference1Impl {
    public static final MediaWindowProperty INSTANCE = new MediaWindowProperty();

    public MediaWindowProperty() {
        super(SeaPdpMainState.class, "mediaWindow", "getMediaWindow()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/SeaPdpMediaWindow;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // Reads the field straight from the given state; the receiver must be a SeaPdpMainState.
        return ((SeaPdpMainState) receiver).getMediaWindow();
    }
}
