/*
 * Supplies three CoroutineContextHolder values, named primary, secondary and tertiary.
 */
package app.ui;

public interface ContentSource {
    CoroutineContextHolder getPrimary();

    CoroutineContextHolder getSecondary();

    CoroutineContextHolder getTertiary();
}
