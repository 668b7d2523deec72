/*
 * Property accessor for response on PaidContentCollectionListState. get casts its argument and
 * returns the field; ResponseProperty has the same code.
 */
package app.ui;

import X._18oh;

public final class PaidCollectionResponseProperty extends _18oh {
    public static final PaidCollectionResponseProperty INSTANCE = new PaidCollectionResponseProperty();

    public PaidCollectionResponseProperty() {
        super(PaidContentCollectionListState.class, "response", "getResponse()Lcom/ss/android/ugc/aweme/model/PaidCollectionListResponse;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PaidContentCollectionListState) obj).response;
    }
}
