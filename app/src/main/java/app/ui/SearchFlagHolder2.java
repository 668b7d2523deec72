/*
 * Holds one mutable static Boolean, which is null until assigned.
 */
package app.ui;

public final class SearchFlagHolder2 {

    public static Boolean cachedFlag;

}
