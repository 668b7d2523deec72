/*
 * Declares one operation that turns a list into a list of the same element type.
 */
package app.ui;

import java.util.List;

public interface ListTransformer2<T> {
    List<T> transform(List<T> list);
}
