/*
 * Contract for a set-like string store with membership test, insert and removal.
 */
package app.ui;

public interface SearchStringStore {
    boolean contains(String str);
    void add(String str);
    void remove(String str);
}
