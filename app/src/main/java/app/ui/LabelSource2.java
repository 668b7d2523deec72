/*
 * Describes a label source as two strings, a key and a tag.
 */
package app.ui;

public interface LabelSource2 {
    String getKey();

    String getTag();
}
