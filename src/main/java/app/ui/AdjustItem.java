/*
 * Abstract base for stroke adjustment entries, where each concrete subclass must report its
 * adjustment type.
 */
package app.ui;

public abstract class AdjustItem {

    public abstract AdjustType2 getType();
}
