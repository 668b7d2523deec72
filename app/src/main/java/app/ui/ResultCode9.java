/*
 * Pairs each request or socket outcome with a numeric code and a short message, with success being
 * 1 and "request:ok". Socket failures take 21300 to 21304, URL and domain checks and timeout take
 * 21100 to 21103, a bad parameter is 20001 and an internal error is 10401.
 */
package app.ui;

public enum ResultCode9 {

    SUCCESS(1, "request:ok"),
    INVALID_PARAM(20001, "invalid param"),
    INTERNAL_ERROR(10401, "internal error"),
    TIMEOUT(21103, "request time out"),
    INVALID_DOMAIN(21100, "url not in domain list"),
    INVALID_URL(21101, "url is invalid"),
    SOCKET_NOT_OPEN(21300, "socket is not open"),
    SOCKET_NOT_EXIST(21301, "socket does not exist"),
    SOCKET_SEND_FAIL(21302, "socket send fail"),
    SOCKET_CLOSE_FAIL(21303, "socket close fail"),
    SOCKET_CREATE_FAIL(21304, "socket create fail");

    public final int code;

    public final String msg;

    ResultCode9(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public static final ResultCodeCompanion Companion = new ResultCodeCompanion();
}
