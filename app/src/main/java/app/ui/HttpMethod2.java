/*
 * Two HTTP request methods, GET and POST, with GET at ordinal zero.
 */
package app.ui;

public enum HttpMethod2 {
    GET,
    POST
}
