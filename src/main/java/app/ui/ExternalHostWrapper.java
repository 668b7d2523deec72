/*
 * HostWrapper that returns the fixed host entry and external flag it was given.
 */
package app.ui;

public final class ExternalHostWrapper implements HostWrapper {

    public final SearchTreeEntry host;
    public final boolean external;

    public ExternalHostWrapper(final SearchTreeEntry host, final boolean external) {
        this.host = host;
        this.external = external;
    }

    @Override
    public final SearchTreeEntry getHost() {
        return this.host;
    }

    @Override
    public final boolean isExternal() {
        return this.external;
    }
}
