/*
 * Extends a value holder with a flag telling whether its value was loaded synchronously.
 */
package app.ui;

public interface FontResultState extends ValueHolder2<Object> {
    boolean isSyncLoaded();
}
