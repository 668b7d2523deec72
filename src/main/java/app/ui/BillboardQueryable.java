/*
 * Tag interface whose query takes a ChooseImageContinuation and returns an untyped result.
 */
package app.ui;

public interface BillboardQueryable extends BillboardTag {
    Object query(ChooseImageContinuation continuation);
}
