/*
 * Empty final class; instances carry no data and have no behavior.
 */
package app.ui;

public final class SearchMarkerB {
    public SearchMarkerB(){}
}
