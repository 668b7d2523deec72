/*
 * Supplies a single string through getEnterFrom, with the value chosen by each implementer.
 */
package app.ui;

public interface DraftEnterFromProvider {

    public abstract String getEnterFrom();
}
