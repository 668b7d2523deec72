/*
 * Mutable holder for ret that builds a ResultBody only when ret is non-null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ResultBodyBuilder extends Message.Builder<ResultBody, ResultBodyBuilder> {
    public Boolean ret;

    @Override
    public ResultBody build() {
        if (this.ret != null) {
            return new ResultBody(this.ret, buildUnknownFields());
        }
        EmptyListHolder.missingRequiredFields(this.ret, "ret");
        // If the missing-field call returns, throw null raises a NullPointerException, so build
        // never returns with ret unset.
        throw null;
    }
}
