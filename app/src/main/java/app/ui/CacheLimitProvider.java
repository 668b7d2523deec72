/*
 * Supplies an integer limit through a single getter method.
 */
package app.ui;

public interface CacheLimitProvider {
    
    int getLimit();
}
