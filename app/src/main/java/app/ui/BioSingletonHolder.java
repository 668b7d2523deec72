/*
 * Holds one eagerly created instance of a class with no members.
 */
package app.ui;

public final class BioSingletonHolder {
    public static final BioSingletonHolder instance = new BioSingletonHolder();
}
