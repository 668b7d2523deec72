/*
 * Contract for a request that takes a string and a SendMsgWithAttachmentCoroutine and returns
 * Object.
 */
package app.ui;

public interface RequestApi {
    Object request(String str, SendMsgWithAttachmentCoroutine c2);
}
