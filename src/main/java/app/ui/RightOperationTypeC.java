/*
 * Stateless singleton for one right-side operation type; readResolve returns INSTANCE, so a
 * deserialized copy resolves to the shared object and identity checks still hold.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VORightOperationType;

public final class RightOperationTypeC implements VORightOperationType {

    public static final RightOperationTypeC INSTANCE = new RightOperationTypeC();

    private final Object readResolve() {
        return INSTANCE;
    }
}
