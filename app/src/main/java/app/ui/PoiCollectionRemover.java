/*
 * Single-method callback contract: an implementer carries out its removal whenever remove is
 * called.
 */
package app.ui;

public interface PoiCollectionRemover {
    void remove();
}
