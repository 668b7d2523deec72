/*
 * Interface that exposes one boolean flag through a single getter.
 */
package app.ui;

public interface SearchFlagHolder {

    boolean getFlag();
}
