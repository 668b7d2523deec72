/*
 * Abstract rule for combining a previously loaded page result with a newly loaded one.
 */
package app.ui;

public abstract class MergePolicy {
    public abstract PageResult merge(PageResult previous, PageResult current);
}
