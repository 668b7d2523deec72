/*
 * Names three socket event kinds; the constructor takes a wire string but does not keep it.
 */
package app.ui;

/**
 * Socket 事件类型。
 */
public enum SocketEventType {

    SEND("send"),

    CLOSE("close"),

    UNKNOWN("unknown");

    SocketEventType(String wireValue) {
    }
}
