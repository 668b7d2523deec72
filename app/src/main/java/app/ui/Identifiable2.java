/*
 * Contract requiring getId, with INSTANCE referring to the IdentifiableSingleton object.
 */
package app.ui;

public interface Identifiable2 {
    public static final IdentifiableSingleton INSTANCE = IdentifiableSingleton.INSTANCE;

    public abstract String getId();
}
