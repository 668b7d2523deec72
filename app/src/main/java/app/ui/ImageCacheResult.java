/*
 * Empty abstract base type that CheckImageInCacheResult extends; it declares no members.
 */
package app.ui;

public abstract class ImageCacheResult {

}
