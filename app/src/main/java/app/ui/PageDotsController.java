/*
 * A setter contract for page dot count, dot size, maximum count and variant.
 */
package app.ui;

public interface PageDotsController {
    void setCount(int count);

    void setDotSize(int size);

    void setMaxCount(int maxCount);

    void setVariant(int variant);
}
