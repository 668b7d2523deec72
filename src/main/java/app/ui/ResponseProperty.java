/*
 * Property accessor for response on PaidContentCollectionListState. get casts the argument and
 * returns the field directly.
 */
package app.ui;

import X._18oh;

public final class ResponseProperty extends _18oh {
    public static final ResponseProperty INSTANCE = new ResponseProperty();

    public ResponseProperty() {
        super(PaidContentCollectionListState.class, "response", "getResponse()Lcom/ss/android/ugc/aweme/model/PaidCollectionListResponse;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PaidContentCollectionListState) obj).response;
    }
}
