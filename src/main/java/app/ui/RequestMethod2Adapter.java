/*
 * Lets Wire decode RequestMethod2: EnumAdapter reads the integer value and this override resolves
 * it via RequestMethod2.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class RequestMethod2Adapter extends EnumAdapter<RequestMethod2> {
    public RequestMethod2Adapter() {
        super(RequestMethod2.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final RequestMethod2 fromValue(int i) {
        return RequestMethod2.fromValue(i);
    }
}
