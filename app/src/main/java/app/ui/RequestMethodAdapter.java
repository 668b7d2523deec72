/*
 * Wire adapter for RequestMethod3 that resolves integers through RequestMethod3.fromValue, so only
 * 0 and 1 resolve.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class RequestMethodAdapter extends EnumAdapter<RequestMethod3> {

    public RequestMethodAdapter() {
        super(RequestMethod3.class);
    }

    @Override
    public RequestMethod3 fromValue(int i) {
        return RequestMethod3.fromValue(i);
    }
}
