/*
 * Holder for four mutable stream address strings, each null until assigned.
 */
package app.ui;

public final class StreamUrls {
    public String primaryPushStream;
    public String secondaryPushStream;
    public String tertiaryPushStream;
    public String quaternaryPushStream;
}
