/*
 * The two steps of fetching a header size: waiting, then done.
 */
package app.ui;

public enum HeaderSizeState {
    GET_HEADER_SIZE_WAIT,
    GET_HEADER_SIZE_DONE;

    private HeaderSizeState() {}
}
