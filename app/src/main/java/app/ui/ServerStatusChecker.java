/*
 * Checks a response status: status_code 0 maps to Unit, and any other code throws a
 * RuntimeException with the message server error.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import kotlin.Unit;

public final class ServerStatusChecker<T, R> implements Mapper {
    public static final ServerStatusChecker INSTANCE = new ServerStatusChecker<BaseResponse, Unit>();

    @Override
    public final Object apply(Object response) {
        if (((BaseResponse) response).status_code == 0) {
            return Unit.INSTANCE;
        }
        throw new RuntimeException("server error");
    }
}
