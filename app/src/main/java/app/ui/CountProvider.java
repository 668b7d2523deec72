package app.ui;

/**
 * Single-method source of an item count.
 */
public interface CountProvider {
    int getCount();
}
