/*
 * Interface with no methods, implemented here by SimplifyPlayerHolder.
 */
package app.ui;

public interface PlayerWrapper4 {
}
