/*
 * Base for named header values: subclasses set headerName and compute getValue.
 */
package app.ui;

public abstract class HeaderEntry {

    public String headerName = "";

    public abstract String getValue();
}
