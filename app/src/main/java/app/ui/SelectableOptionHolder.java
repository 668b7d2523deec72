/*
 * Contract for an object that exposes an Integer level and can be reset.
 */
package app.ui;

public interface SelectableOptionHolder {

    Integer getLevel();

    void reset();
}
