/*
 * Two-getter contract that exposes a string name and a string value.
 */
package app.ui;

public interface QueryParam {

    String getName();

    String getValue();
}
