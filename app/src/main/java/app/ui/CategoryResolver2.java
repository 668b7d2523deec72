/*
 * Implementations return a bucket name, or an empty string to drop the row.
 */
package app.ui;

/**
 * 把内存监控的分区决议为用于分析的分区
 */
public interface CategoryResolver2 {

    String resolve(String outCategory, String inCategory);

}
